/*
 * Abstract BaseCallback subclass; UserRegisterType is only a type parameter name, and the
 * constructor just forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class UserRegisterCallBack<UserRegisterType> extends BaseCallback<UserRegisterType> {
	public UserRegisterCallBack(Activity context) {
		super(context);
	}

}
