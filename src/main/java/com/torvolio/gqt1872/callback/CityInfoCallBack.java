/*
 * Abstract BaseCallback subclass; CityInfoType is only a type parameter, and the constructor just
 * forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class CityInfoCallBack<CityInfoType> extends BaseCallback<CityInfoType> {
	public CityInfoCallBack(Activity context) {
		super(context);
	}
}
