/*
 * Stand-in for okhttputils' Callback<T> (obfuscated com.zhy.b.a.b.b): a(Response, id) parses the response on the
 * OkHttp thread (parseNetworkResponse), b(result, id) gets that result on the main thread (onResponse), and
 * a(call, exception, id) gets a failure on the main thread (onError).
 */
package com.zhy.b.a.b;

import okhttp3.Call;
import okhttp3.Response;

public abstract class b<T> {

    public abstract T a(Response response, int id) throws Exception;

    public abstract void a(Call call, Exception e, int id);

    public abstract void b(T response, int id);
}
