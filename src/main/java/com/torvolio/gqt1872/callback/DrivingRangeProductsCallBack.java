/*
 * Abstract BaseCallback subclass; DrivingRangeProductType is just the type parameter name, and the
 * constructor only forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class DrivingRangeProductsCallBack<DrivingRangeProductType> extends BaseCallback<DrivingRangeProductType> {
	public DrivingRangeProductsCallBack(Activity context) {
		super(context);
	}
}
