/*
 * Abstract generic BaseCallback subclass; the constructor does nothing beyond forwarding the
 * Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class DiscoveryCallBack<T> extends BaseCallback<T> {
	public DiscoveryCallBack(Activity context) {
		super(context);
	}
}
