/*
 * Stand-in for hongyang's okhttputils entry point OkHttpUtils: post() starts a form POST, get() a GET (see
 * RequestCall for how they run).
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
