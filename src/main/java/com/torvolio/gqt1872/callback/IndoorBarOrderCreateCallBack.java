/*
 * Abstract BaseCallback subclass; IndoorBarOrderType is only a type parameter name, and the
 * constructor just forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class IndoorBarOrderCreateCallBack<IndoorBarOrderType> extends BaseCallback<IndoorBarOrderType> {
	public IndoorBarOrderCreateCallBack(Activity context) {
		super(context);
	}
}
