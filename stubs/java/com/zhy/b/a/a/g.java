/*
 * Stand-in for okhttputils' GetBuilder (obfuscated com.zhy.b.a.a.g): url a(String), params a(Map), and a() builds the
 * call, a GET with the params appended to the URL's query (URL-encoded).
 */
package com.zhy.b.a.a;

import com.zhy.b.a.c.h;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class g {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    /** url(String) */
    public g a(String url) {
        this.url = url;
        return this;
    }

    /** params(Map) */
    public g a(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /** build() */
    public h a() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new h(new Request.Builder().url(builder.build()).get().build());
    }
}
