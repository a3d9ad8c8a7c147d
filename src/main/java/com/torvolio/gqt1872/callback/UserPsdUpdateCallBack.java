/*
 * Abstract BaseCallback subclass; PsdUpdateUserType is only a type parameter name, and the
 * constructor just forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class UserPsdUpdateCallBack<PsdUpdateUserType> extends BaseCallback<PsdUpdateUserType> {
	public UserPsdUpdateCallBack(Activity context) {
		super(context);
	}

}
