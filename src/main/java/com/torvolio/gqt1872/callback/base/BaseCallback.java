/*
 * Abstract Retrofit callback that keeps the Activity given at construction in a public field and
 * leaves both success and failure for each subclass to implement.
 */
package com.torvolio.gqt1872.callback.base;

import android.app.Activity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 回调基类
 */
public abstract class BaseCallback<T> implements Callback<T>{

    public Activity mContext;

    /**
     * The context may be null; the fragments below pass null here.
     */
    public BaseCallback(Activity context) {
        this.mContext = context;
    }

    @Override
    public abstract void success(T model,Response response);

    @Override
    public abstract void failure(RetrofitError error);
}
