/*
 * Base fragment whose subclasses build their content through createView: the layout is inflated
 * once and kept, initData runs only on the first call while initView runs on every call. The host
 * activity captured in onAttach is used for analytics pause and resume reports and for network
 * checks.
 */
package com.online.store.mystore.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.online.store.mystore.StoreApplication;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtools.RxNetTool;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected Activity activity;
    protected View rootView;
    private boolean initialized;

    /**
     * Detaching the kept view from its old parent lets it be returned again when the fragment's
     * view is recreated, since a view that has a parent cannot be added to another.
     */
    protected View createView(int layoutResID) {
        if (rootView == null) {
            // Falls back to the application context when the fragment has no activity yet.
            rootView = View.inflate(getActivity() == null ? StoreApplication.appContext : getActivity(), layoutResID, null);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        if (!initialized) {
            initData();
            initialized = true;
        }
        initView();
        return rootView;
    }

    protected abstract void initView();

    protected abstract void initData();

    public boolean isLazy() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(activity);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
    }

    protected boolean isNetworkAvailable() {
        return RxNetTool.isNetworkAvailable(activity);
    }
}
