/*
 * Abstract generic BaseCallback subclass whose constructor only hands the Activity to
 * BaseCallback.
 */
package com.torvolio.gqt1872.callback;

import android.app.Activity;

import com.torvolio.gqt1872.callback.base.BaseCallback;

public abstract class TeacherCallBack<T> extends BaseCallback<T> {
	public TeacherCallBack(Activity context) {
		super(context);
	}
}
