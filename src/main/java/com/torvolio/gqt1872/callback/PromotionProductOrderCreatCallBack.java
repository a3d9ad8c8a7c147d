/*
 * Abstract generic BaseCallback subclass; usable only through a subclass, and its constructor just
 * passes the given Activity to BaseCallback.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class PromotionProductOrderCreatCallBack<T> extends BaseCallback<T> {
	public PromotionProductOrderCreatCallBack(Activity context) {
		super(context);
	}
}
