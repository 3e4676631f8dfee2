// Stand-in for RxTools' device helper (obfuscated name `n`): screen width.
package com.vondear.rxtools;

import android.content.Context;

public class n {

    /** Screen width in pixels. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
