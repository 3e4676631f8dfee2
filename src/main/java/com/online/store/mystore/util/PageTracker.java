/*
 * A single shared instance pairs each screen's resume with its next pause through a map of start
 * times, and logs the time between them. Screens must call onActivityResume and then
 * onActivityPause for an entry to be logged.
 */
package com.online.store.mystore.util;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-view tracker: notes when each screen is resumed and logs how long it stayed in front
 * when it is paused.
 */
public class PageTracker {

    private static final String TAG = "PageTracker";
    private static PageTracker instance;

    /**
     * Resume time of each screen in front, keyed by its class name.
     */
    private final Map<String, Long> resumeTimes = new HashMap<>();

    private PageTracker() {
    }

    /**
     * The instance is made lazily on first use; synchronized keeps two threads from making two
     * instances.
     */
    public static synchronized PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    public void onActivityResume(Activity activity) {
        // Entries are keyed by class, so two instances of one screen share an entry, and a later
        // resume overwrites the earlier time.
        resumeTimes.put(activity.getClass().getName(), SystemClock.elapsedRealtime());
        LogUtils.d(TAG, "page start " + activity.getClass().getSimpleName());
    }

    public void onActivityPause(Activity activity) {
        // remove both reads and clears the entry, so a pause without a matching resume, or a
        // second pause, logs nothing.
        Long resumedAt = resumeTimes.remove(activity.getClass().getName());
        if (resumedAt != null) {
            LogUtils.d(TAG, "page end " + activity.getClass().getSimpleName() + " after "
                    + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
        }
    }
}
