/*
 * Stand-in for okhttputils' Callback<T>: parseNetworkResponse(Response, id) parses the response on the OkHttp thread,
 * onResponse(result, id) gets that result on the main thread, and onError(call, exception, id) gets a failure on the
 * main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
