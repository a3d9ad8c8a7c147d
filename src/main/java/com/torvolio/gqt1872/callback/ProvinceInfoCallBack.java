/*
 * Abstract BaseCallback subclass; ProvinceInfoType is only a type parameter name, and the
 * constructor just forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class ProvinceInfoCallBack<ProvinceInfoType> extends BaseCallback<ProvinceInfoType> {
	public ProvinceInfoCallBack(Activity context) {
		super(context);
	}

}
