/*
 * Lets code on any thread report progress. notifyProgress posts each (current, total) pair to the
 * main looper, and onProgress then runs there in the order the pairs were posted.
 */
package com.online.store.mystore.base.http.callback;

import android.os.Handler;
import android.os.Looper;

public abstract class ProgressCallback {
    private static Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onProgress(long current, long total);

    public void notifyProgress(final long current,final long total){
        handler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(current,total);
            }
        });
    }
}
