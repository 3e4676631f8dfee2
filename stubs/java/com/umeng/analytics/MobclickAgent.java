// Stand-in for UMeng analytics' MobclickAgent. Analytics is a service that is not rebuilt: page starts and
// ends are recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
