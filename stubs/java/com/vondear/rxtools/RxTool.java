// Stand-in for RxTools' RxTool, of which the app uses the fast-click guard.
package com.vondear.rxtools;

import android.os.SystemClock;

public class RxTool {

    /** Far enough back that the first click always passes for any int window. */
    private static long lastClickTime = Integer.MIN_VALUE;

    /**
     * True when this click comes within millisecond of the last click that passed; such a click
     * does not restart the window.
     */
    public static boolean isFastClick(int millisecond) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < millisecond) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
