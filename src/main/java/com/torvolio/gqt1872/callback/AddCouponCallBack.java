/*
 * Abstract generic BaseCallback subclass whose constructor only forwards the given Activity to
 * BaseCallback.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class AddCouponCallBack<T> extends BaseCallback<T> {
	public AddCouponCallBack(Activity context) {
		super(context);
	}

}
