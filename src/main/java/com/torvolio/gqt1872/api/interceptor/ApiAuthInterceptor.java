/*
 * Request interceptor that ApiServices attaches to every call; it keeps the application, and
 * intercept leaves each request unchanged.
 */
package com.torvolio.gqt1872.api.interceptor;

import com.torvolio.gqt1872.app.MyApplication;

import retrofit.RequestInterceptor;

public class ApiAuthInterceptor implements RequestInterceptor {
	private MyApplication mApp;

	public ApiAuthInterceptor(MyApplication app) {
		this.mApp = app;
	}

	@Override
	public void intercept(RequestFacade request) {

	}
}
