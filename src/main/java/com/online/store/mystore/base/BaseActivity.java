/*
 * Base activity that locks every screen to portrait, paints the status bar white, reports each
 * pause and resume to both PageTracker and the analytics agent, and hides the soft keyboard when a
 * touch lands where no view consumes it. Subclasses get isNetworkAvailable for checking
 * connectivity before they load data.
 */
package com.online.store.mystore.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import cn.droidlover.xdroid.kit.StatusBarKit;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.util.PageTracker;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtools.RxNetTool;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the concrete subclass name, so each screen that opens shows up in debug logs.
        LogUtils.d("BaseActivity", getClass().getSimpleName());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarKit.setColor(this, Color.parseColor("#FFFFFF"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.getInstance().onActivityPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        PageTracker.getInstance().onActivityResume(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 隐藏系统键盘
        if (MotionEvent.ACTION_DOWN == event.getAction() && getCurrentFocus() != null) {
            // A focused view that is not attached to a window has no token and is skipped.
            if (getCurrentFocus().getWindowToken() != null) {
                // The event is not passed to the superclass here; the result of the hide request
                // is returned instead.
                return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Whether a network is available; subclasses show their network error instead of loading
     * when it is not.
     */
    protected boolean isNetworkAvailable() {
        return RxNetTool.isNetworkAvailable(this);
    }
}
