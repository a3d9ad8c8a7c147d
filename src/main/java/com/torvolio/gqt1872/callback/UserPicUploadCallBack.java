/*
 * Abstract BaseCallback subclass; inside it User names the type parameter, not any model class,
 * and the constructor forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class UserPicUploadCallBack<User> extends BaseCallback<User> {
	public UserPicUploadCallBack(Activity context) {
		super(context);
	}

}
