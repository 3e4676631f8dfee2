// Stand-in for RxTools' device helper RxDeviceTool: screen width.
package com.vondear.rxtools;

import android.content.Context;

public class RxDeviceTool {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
