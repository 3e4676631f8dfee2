/*
 * Stand-in for XDroid's status-bar helper, under a plain name as its real one is not known here: setColor(activity,
 * color) colours the activity's status bar (Android 5.0 and later; earlier versions have no status-bar colour).
 */
package cn.droidlover.xdroid.kit;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarKit {

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
