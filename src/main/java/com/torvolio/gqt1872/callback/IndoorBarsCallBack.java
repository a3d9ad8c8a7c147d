/*
 * Abstract BaseCallback subclass; IndoorBarsType is only a type parameter name, and the
 * constructor forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class IndoorBarsCallBack<IndoorBarsType> extends BaseCallback<IndoorBarsType> {
	public IndoorBarsCallBack(Activity context) {
		super(context);
	}
}
