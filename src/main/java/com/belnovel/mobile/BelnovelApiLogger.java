package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.belnovel.common.BelnovelLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each upload API call and its answer's status (never headers or bodies, which hold the
 * user's token and readings).
 */
final class BelnovelApiLogger implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        BelnovelLog.d("--> " + request.method() + " " + request.url().encodedPath());
        Response response = chain.proceed(request);
        BelnovelLog.d("<-- " + response.code() + " " + request.url().encodedPath());
        return response;
    }
}
