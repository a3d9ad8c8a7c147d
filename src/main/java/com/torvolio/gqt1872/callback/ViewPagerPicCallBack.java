/*
 * Abstract BaseCallback subclass; ViewPagerPicType is only a type parameter name, and the
 * constructor just forwards the given Activity.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class ViewPagerPicCallBack<ViewPagerPicType> extends BaseCallback<ViewPagerPicType> {
	public ViewPagerPicCallBack(Activity context) {
		super(context);
	}

}
