/*
 * Abstract BaseCallback subclass; DrivingRangesType is just a type parameter name, and the
 * constructor only forwards the Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class DrivingRangesCallBack<DrivingRangesType> extends BaseCallback<DrivingRangesType> {
	public DrivingRangesCallBack(Activity context) {
		super(context);
	}
}
