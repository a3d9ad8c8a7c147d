/*
 * Abstract BaseCallback subclass; CityType is only a type parameter name, and the constructor just
 * forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class CourseCitiesCallBack<CityType> extends BaseCallback<CityType> {
	public CourseCitiesCallBack(Activity context) {
		super(context);
	}
}
