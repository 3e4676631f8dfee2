/*
 * A caller starts it through the static startActivityForResult with its own request code and the
 * permission names. The screen asks the system for those permissions at creation, then turns the
 * system's answer into one of two result codes for the caller's onActivityResult.
 */
package com.online.store.mystore.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Screen that asks for runtime permissions on behalf of the screen that started it, then closes
 * with PERMISSIONS_GRANTED (0) when every one was granted or PERMISSIONS_DENIED (1) otherwise.
 */
public class ManagerPermissions extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, ManagerPermissions.class);
        // The permissions travel as a String array extra that onCreate reads back.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving by any other way than the request's answer counts as denied.
        setResult(PERMISSIONS_DENIED);
        // After a re-creation the request made before is still open.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this,
                    getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starting from length > 0 makes an empty answer count as denied; the system gives an
        // empty answer when the request is interrupted. One denial among several also gives
        // PERMISSIONS_DENIED.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        // The request code is not checked, since this screen makes only the one request.
        setResult(allGranted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
