/*
 * Abstract BaseCallback subclass; CityType is only a type parameter name, and the constructor
 * forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class CitiesCallBack<CityType> extends BaseCallback<CityType> {
	public CitiesCallBack(Activity context) {
		super(context);
	}
}
