/*
 * Abstract generic BaseCallback subclass whose constructor does nothing but forward the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class OrderCallBack<T> extends BaseCallback<T> {
	public OrderCallBack(Activity context) {
		super(context);
	}

}
