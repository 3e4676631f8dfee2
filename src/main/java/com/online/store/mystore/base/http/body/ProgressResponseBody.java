/*
 * Wraps an OkHttp response body so that reading it reports download progress. source hands out one
 * buffered source around the body's own, and each read through it adds the bytes read to a running
 * count and passes that count, with the body's length, to the listener.
 */
package com.online.store.mystore.base.http.body;

import java.io.IOException;

import com.online.store.mystore.base.http.callback.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 响应body封装，用于监听响应过程中的进度
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressCallback listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback listener) {
        this.body = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated calls read the same stream and share one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytes = super.read(sink, byteCount);
                bytesRead += (bytes != -1) ? bytes : 0;    //读到末尾返回-1时不计入
                if (listener != null) {
                    // Also fires on the final read that returns -1, repeating the last count; an
                    // unknown length reaches the listener as -1.
                    listener.notifyProgress(bytesRead, body.contentLength());
                }

                return bytes;
            }
        };

    }
}
