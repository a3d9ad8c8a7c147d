/*
 * Abstract BaseCallback subclass; SignType is a type parameter, and the constructor forwards the
 * Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class SignCallBack<SignType> extends BaseCallback<SignType> {
	public SignCallBack(Activity context) {
		super(context);
	}

}
