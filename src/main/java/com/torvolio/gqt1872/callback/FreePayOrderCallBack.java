/*
 * Abstract generic BaseCallback subclass whose constructor only forwards the Activity to
 * BaseCallback.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class FreePayOrderCallBack<T> extends BaseCallback<T> {
	public FreePayOrderCallBack(Activity context) {
		super(context);
	}
}
