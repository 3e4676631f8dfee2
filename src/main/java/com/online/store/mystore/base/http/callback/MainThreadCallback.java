/*
 * Adapts OkHttp's callback so that parsing happens on the thread that calls it, while every
 * outcome is posted to the main looper. A successful response goes to onSuccess with the parser's
 * code; a non-2xx response, or an exception thrown during parsing, goes to onError. onStart is an
 * empty hook for subclasses.
 */
package com.online.store.mystore.base.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.online.store.mystore.base.http.exception.HttpStatusException;
import com.online.store.mystore.base.http.parser.ApiRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class MainThreadCallback<T> implements Callback {
    /**
     * A single static Handler is created on the main looper when the class loads and is shared by
     * all instances.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private ApiRequest<T> parser;

    public MainThreadCallback(ApiRequest<T> parser) {
        if (parser == null){
            throw new IllegalArgumentException("Parser can't be null");
        }
        this.parser = parser;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onError(e);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            final T data = parser.parse(response);
            // The code is read from the parser after parse(), so it comes from the parser's state
            // rather than straight from the response.
            final int code = parser.getCode();
            // The body is parsed even for non-2xx responses, and the code the parser reports is
            // then wrapped in HttpStatusException.
            if (response.isSuccessful()){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(code,data);
                    }
                });
            }else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(new HttpStatusException(code));
                    }
                });
            }
        }catch (final Exception e){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onError(e);
                }
            });
        }
    }

    public void onStart(){

    }

    public abstract void onSuccess(int code,T data);

    public abstract void onError(Throwable e);
}
