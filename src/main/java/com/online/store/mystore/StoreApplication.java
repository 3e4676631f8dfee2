/*
 * Saves the application Context in static fields, its own and UserSession's, when the process
 * starts, so code without a Context can reach it. Both stay null until onCreate runs.
 */
package com.online.store.mystore;

import android.app.Application;
import android.content.Context;

import com.online.store.mystore.common.UserSession;

public class StoreApplication extends Application {
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        UserSession.appContext = appContext;
    }
}
