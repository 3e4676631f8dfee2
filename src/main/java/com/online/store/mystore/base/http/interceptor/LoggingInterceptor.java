/*
 * Writes one debug log entry per request before the call goes on, so it appears even when the call
 * fails. It then writes one entry per response or failure and returns the response untouched.
 */
package com.online.store.mystore.base.http.interceptor;

import android.util.Log;

import com.online.store.mystore.util.RequestUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request (method, url, text body) and its response (status, url, time taken, text body). Bodies that
 * are not text, a download's for example, are left out; the response body is peeked, so the caller still reads
 * all of it.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestLog = "--> " + request.method() + " " + request.url();
        // Both null checks come first because isText reads the media type without checking it; a
        // body with no content type is never printed.
        if (request.body() != null && request.body().contentType() != null
                && RequestUtils.isText(request.body().contentType())) {
            requestLog += "\n" + RequestUtils.getBodyString(request);
        }
        Log.d(TAG, requestLog);

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
            // The exception is rethrown after logging so the caller's failure handling still runs.
            throw e;
        }
        // nanoTime differences are in nanoseconds; dividing by 1,000,000 gives whole milliseconds,
        // so 2,500,000 ns logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // The url is taken from the response's own request, which after a redirect can differ from
        // the one logged above.
        String responseLog = "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)";
        ResponseBody body = response.body();
        MediaType contentType = body == null ? null : body.contentType();
        if (contentType != null && RequestUtils.isText(contentType)) {
            responseLog += "\n" + response.peekBody(Long.MAX_VALUE).string();
        }
        Log.d(TAG, responseLog);
        return response;
    }
}
