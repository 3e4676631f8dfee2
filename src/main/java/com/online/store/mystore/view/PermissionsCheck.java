package com.online.store.mystore.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

public class PermissionsCheck {

    private final Context mContext;

    public PermissionsCheck(Context context) {
        // Keeps the application context so that holding this checker does not keep an Activity
        // alive.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Determine if the given permissions have not been granted.
     *
     * @param permissions permissions
     *
     * @return true if some has not been granted, false if all have been granted
     */
    public boolean lacksPermissions(@NonNull String... permissions) {
        boolean result = false;
        // Stops at the first permission that is denied. With no permissions passed, the loop never
        // runs and the result stays false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Determine if the given permission has not been granted.
     *
     * @param permission a permission
     *
     * @return true if not granted, false otherwise
     */
    private boolean lacksPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission)
                == PackageManager.PERMISSION_DENIED;
    }
}
