/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo routes the
 * body's bytes through a forwarding sink that passes each chunk to the real sink, adds it to a
 * running count and tells the listener how many bytes of the total have gone out. Content type and
 * length come unchanged from the wrapped body.
 */
package com.online.store.mystore.base.http.body;

import java.io.IOException;

import com.online.store.mystore.base.http.callback.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 请求body封装，用于监听请求过程中的进度
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final ProgressCallback listener;
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody body, ProgressCallback listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // The wrapping sink is built on each call around the sink passed in, so a second write (a
        // retry) goes to its own sink and counts its progress from zero.
        this.sink = Okio.buffer(wrapSink(sink));
        body.writeTo(this.sink);
        // The buffered wrapper holds bytes until flushed; without this the last chunk would
        // neither reach the real sink nor be counted.
        this.sink.flush();

    }

    private Sink wrapSink(Sink sink) {


        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (totalBytes == 0) {//避免重复调用contentLength()
                    // An unknown length of -1 is kept, so it is not queried again and no progress
                    // is reported. A 2048-byte body written as two 1024-byte chunks gives the
                    // listener 1024 of 2048, then 2048 of 2048.
                    totalBytes = contentLength();

                }
                bytesWritten += byteCount;
                if (listener != null && totalBytes > 0) {
                    listener.notifyProgress(bytesWritten, totalBytes);
                }
            }
        };
    }
}
