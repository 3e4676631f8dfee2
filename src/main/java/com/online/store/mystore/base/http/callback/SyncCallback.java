/*
 * Follows the same parse-and-dispatch rules as MainThreadCallback but posts nothing: onSuccess and
 * onError run directly on whatever thread OkHttp invokes the callback on. A non-2xx response
 * yields HttpStatusException carrying the parser's code, and a parse exception goes to onError.
 */
package com.online.store.mystore.base.http.callback;

import com.online.store.mystore.base.http.exception.HttpStatusException;
import com.online.store.mystore.base.http.parser.ApiRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class SyncCallback<T> implements Callback {


    private ApiRequest<T> parser;

    public SyncCallback(ApiRequest<T> parser) {
        if (parser == null){
            throw new IllegalArgumentException("Parser can't be null");
        }
        this.parser = parser;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            T data = parser.parse(response);
            int code = parser.getCode();
            if (response.isSuccessful()){
                onSuccess(code,data);
            }else {
                // The body has already been parsed at this point, so the code comes from the
                // parser, not necessarily the HTTP status.
                onError(new HttpStatusException(code));
            }
        }catch (Exception e){
            onError(e);
        }
    }

    public abstract void onSuccess(int code, T data);

    public abstract void onError(Throwable e);
}
