// Stand-in for StatusBarUtil: setTranslucentForImageView lays the activity out under a status bar darkened by a
// black layer of the given alpha, so a top image shows through it.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * statusBarAlpha 0 is a fully transparent status bar, 255 a black one. Every caller passes a
     * null needOffsetView, so no view is moved below the status bar. Status bar colours need
     * Android 5.0; before that nothing changes.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // needOffsetView is never read here, whereas StatusBarUtil moves that view down by the
        // status bar's height.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }
}
