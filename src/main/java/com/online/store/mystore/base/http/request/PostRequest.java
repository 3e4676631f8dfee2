/*
 * Builds a POST that sends the parameters as a url-encoded form, in the order they were added, to
 * the url as given; LoggingInterceptor prints such bodies as text.
 */
package com.online.store.mystore.base.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A POST request; the parameters go into a form body.
 */
public class PostRequest extends HttpRequest<PostRequest> {

    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).tag(tag).build();
    }
}
