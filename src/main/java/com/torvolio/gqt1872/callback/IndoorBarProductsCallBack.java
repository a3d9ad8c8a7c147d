/*
 * Abstract BaseCallback subclass; IndoorBarProductType is only a type parameter name, and the
 * constructor just forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class IndoorBarProductsCallBack<IndoorBarProductType> extends BaseCallback<IndoorBarProductType> {
	public IndoorBarProductsCallBack(Activity context) {
		super(context);
	}
}
