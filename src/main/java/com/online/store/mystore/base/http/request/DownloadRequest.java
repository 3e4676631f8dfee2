/*
 * Builds a plain GET from the url and parameters. It swaps the caller's callback for one that
 * streams a successful body to the chosen file, then passes on a response whose body reads back
 * from that file. The setters return this, so file, progress, url and params chain together.
 * Failures of the call or of the write both reach the caller's onFailure.
 */
package com.online.store.mystore.base.http.request;

import com.online.store.mystore.base.http.body.ProgressResponseBody;
import com.online.store.mystore.base.http.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * A GET whose response body is written to file, with the progress going to the ProgressCallback when one is set.
 * The callback then gets the response with its body read from that file. A response with a non-2xx status is
 * handed on as it came, and nothing is written.
 */
public class DownloadRequest extends HttpRequest<DownloadRequest> {

    private File file;
    private ProgressCallback progress;

    /**
     * file must be set before execute, since the wrapped callback writes to it on OkHttp's thread.
     */
    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest progress(ProgressCallback progress) {
        this.progress = progress;
        return this;
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(urlWithParams()).tag(tag).build();
    }

    @Override
    protected Callback wrap(final Callback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    callback.onResponse(call, response);
                    return;
                }
                ResponseBody body = response.body();
                // The try-with-resources closes the file sink even when the write fails; a failed
                // write ends in onFailure, and onResponse is not called.
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(new ProgressResponseBody(body, progress).source());
                } catch (IOException e) {
                    callback.onFailure(call, e);
                    return;
                } finally {
                    // The network response is closed in every case, since the caller gets a fresh
                    // body in its place.
                    response.close();
                }
                // The new body's length is the file's size, so a 2048-byte download gives
                // contentLength 2048; its content type is the server's.
                ResponseBody saved = ResponseBody.create(body.contentType(), file.length(),
                        Okio.buffer(Okio.source(file)));
                callback.onResponse(call, response.newBuilder().body(saved).build());
            }
        };
    }
}
