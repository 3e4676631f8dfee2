// Stand-in for UMeng share's UMShareAPI. Sharing is a service that is not rebuilt: no share goes through
// another app, so there are no results to finish and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }

    /**
     * This is empty, whereas UMeng's routes a share app's reply back to the share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
