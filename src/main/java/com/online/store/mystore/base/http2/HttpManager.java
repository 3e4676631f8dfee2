/*
 * Static holder for the app's single OkHttpClient and its builder, plus factories for GET, POST
 * and download requests and a way to cancel calls by tag. The client is built lazily from the
 * shared builder with 20-second connect and write timeouts and a 30-second read timeout. Builder
 * changes such as enableLogging take effect only if they come before the first getClient call.
 */
package com.online.store.mystore.base.http2;

import com.online.store.mystore.base.http.request.DownloadRequest;
import com.online.store.mystore.base.http.request.GetRequest;
import com.online.store.mystore.base.http.request.PostRequest;
import com.online.store.mystore.base.http.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class HttpManager {

    private static OkHttpClient client;
    private static OkHttpClient.Builder builder;

    private static OkHttpClient createClient() {
        // Checks again under the lock, so two threads that both pass getClient's unlocked check
        // build only one client.
        synchronized (HttpManager.class) {
            if (client == null) {
                if (builder == null) {
                    builder = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS);
                }
                // A builder already set up through getBuilder is used here, keeping whatever
                // interceptors were added to it.
                client = builder.build();
            }
        }
        return client;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            return createClient();
        }
        return client;
    }

    public static OkHttpClient.Builder getBuilder() {
        if (builder == null) {
            builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
        }
        return builder;
    }

    /**
     * Replaces the built client; later changes to the builder do not reach it.
     */
    public static void setClient(OkHttpClient okClient) {
        client = okClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest().url(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest().url(url);
    }

    public static DownloadRequest download(String url) {
        return new DownloadRequest().url(url);
    }

    /**
     * Cancels calls whose request tag equals the given tag, queued ones first and then running
     * ones; a null tag throws.
     */
    public static void cancelRequests(Object tag) {
        Dispatcher dispatcher = HttpManager.getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }



    public static void enableLogging(boolean isDebug) {
        if (isDebug) {
            // Adding to the builder after the client is built has no effect on that client.
            HttpManager.getBuilder().addInterceptor(new LoggingInterceptor());
        }
    }
}
