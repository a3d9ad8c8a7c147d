/*
 * Abstract BaseCallback subclass; UuidModelType is only a type parameter name, and the constructor
 * forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class UuidCallBack<UuidModelType> extends BaseCallback<UuidModelType> {
	public UuidCallBack(Activity context) {
		super(context);
	}

}
