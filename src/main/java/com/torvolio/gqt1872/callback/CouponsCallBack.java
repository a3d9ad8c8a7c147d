/*
 * Abstract generic BaseCallback subclass; its constructor passes the given Activity straight to
 * BaseCallback.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class CouponsCallBack<T> extends BaseCallback<T> {
	public CouponsCallBack(Activity context) {
		super(context);
	}

}
