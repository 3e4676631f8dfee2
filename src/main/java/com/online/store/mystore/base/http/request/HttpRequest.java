/*
 * A request builder is configured through chained setters. execute then builds the OkHttp Request
 * from those fields, sends it asynchronously and returns the Call. Subclasses choose the method
 * and body in buildRequest, and may put their own callback in front of the caller's through wrap.
 */
package com.online.store.mystore.base.http.request;

import com.online.store.mystore.base.http.callback.MainThreadCallback;
import com.online.store.mystore.base.http2.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * What the request builders share: the url, the parameters, the tag HttpManager.cancelRequests looks for, and
 * execute, which runs the request on HttpManager's shared client.
 */
public abstract class HttpRequest<R extends HttpRequest<R>> {

    protected String url;
    /**
     * Insertion order is kept, so parameters appear in the query or form in the order they were
     * added; a repeated name replaces the value but keeps its first place.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    public R url(String url) {
        this.url = url;
        // The cast to R lets a subclass's setters chain, as in new GetRequest().url(u).param(a,
        // b), without losing the subclass type.
        return (R) this;
    }

    public R param(String name, String value) {
        params.put(name, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract Request buildRequest();

    /** The url with the parameters in its query. */
    protected HttpUrl urlWithParams() {
        // Parameters are encoded and appended to any query already in the url, so …/p?x=1 with
        // param a="b c" gives …/p?x=1&a=b%20c; HttpUrl.get rejects a malformed url with an
        // exception.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /** The OkHttp callback that stands between the call and the caller's callback: the caller's own here. */
    protected Callback wrap(Callback callback) {
        return callback;
    }

    /**
     * Calls a MainThreadCallback's onStart first (a DialogCallback shows its loading dialog there), then sends the
     * request; the callback gets the response on OkHttp's thread.
     */
    public Call execute(Callback callback) {
        if (callback instanceof MainThreadCallback) {
            ((MainThreadCallback<?>) callback).onStart();
        }
        // buildRequest runs here, so the request reflects whatever setters were called before
        // execute; each execute makes a new Call.
        Call call = HttpManager.getClient().newCall(buildRequest());
        call.enqueue(wrap(callback));
        return call;
    }
}
