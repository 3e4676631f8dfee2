/*
 * Stand-in for okhttputils' PostFormBuilder (obfuscated com.zhy.b.a.a.a_2): url a(String), params a(Map), and a()
 * builds the call, a POST with the params as an application/x-www-form-urlencoded body.
 */
package com.zhy.b.a.a;

import com.zhy.b.a.c.h;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class a_2 {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    /** url(String) */
    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    /** params(Map) */
    public a_2 a(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    /** build() */
    public h a() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new h(new Request.Builder().url(url).post(form.build()).build());
    }
}
