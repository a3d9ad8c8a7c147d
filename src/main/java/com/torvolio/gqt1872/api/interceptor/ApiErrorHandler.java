/*
 * Error handler that returns the same RetrofitError it receives, so each failed call reports the
 * original error.
 */
package com.torvolio.gqt1872.api.interceptor;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class ApiErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        if(cause.getResponse() != null) {
            cause.getResponse().getStatus();
        }
        return cause;
    }
}
