/*
 * Binds the title bar and the list container of MyHuoDongActivity to its fields. unbind clears
 * both fields, and a second call throws because target is already null.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

/**
 * Neither view has a click listener, so only the target needs to be kept between binding and
 * unbinding.
 */
public class MyHuoDongActivity_ViewBinding<T extends MyHuoDongActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyHuoDongActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
        target.huodongXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.huodong_XRecyclerContentLayout, "field 'huodongXRecyclerContentLayout'", XRecyclerContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitle = null;
        target.huodongXRecyclerContentLayout = null;

        this.target = null;
    }
}
