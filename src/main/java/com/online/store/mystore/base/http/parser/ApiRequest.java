/*
 * Turns an OkHttp response into a value of the class given at construction, and keeps the
 * response's status for the caller to read after parse.
 */
package com.online.store.mystore.base.http.parser;

import com.online.store.mystore.base.http.GsonHolder;

import okhttp3.Response;

/**
 * Parses a response body into T: the text itself for String, otherwise the JSON read by Gson. The body is parsed
 * whatever the status, and getCode() gives the HTTP status of the response parsed last.
 */
public class ApiRequest<T> {

    private final Class<T> type;
    private int code;

    public ApiRequest(Class<T> type) {
        this.type = type;
    }

    public T parse(Response response) throws Exception {
        // The status is stored before the body is read, so getCode reports it even when reading or
        // parsing throws.
        code = response.code();
        // string() reads the whole body and closes it, so a response can be parsed only once.
        String body = response.body().string();
        if (type == String.class) {
            return (T) body;
        }
        return GsonHolder.getInstance().getGson().fromJson(body, type);
    }

    public int getCode() {
        return code;
    }
}
