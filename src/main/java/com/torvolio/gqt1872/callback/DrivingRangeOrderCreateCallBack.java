/*
 * Abstract generic BaseCallback subclass; it can only be used through a subclass, and its
 * constructor forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class DrivingRangeOrderCreateCallBack<T> extends BaseCallback<T> {
	public DrivingRangeOrderCreateCallBack(Activity context) {
		super(context);
	}
}
