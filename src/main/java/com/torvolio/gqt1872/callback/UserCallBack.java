/*
 * Abstract BaseCallback subclass; LoginUserType is only a type parameter, and the constructor just
 * forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class UserCallBack<LoginUserType> extends BaseCallback<LoginUserType> {
	public UserCallBack(Activity context) {
		super(context);
	}

}
