/*
 * Binds the title bar field of VideoViewDialogActivity to the view with id common_titles when
 * constructed, and clears it on unbind. A second unbind throws IllegalStateException, because
 * target is set to null after the first.
 */
package com.online.store.mystore.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.ReformCommonTitles;

public class VideoViewDialogActivity_ViewBinding<T extends VideoViewDialogActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VideoViewDialogActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with a message naming the field if the view is missing or has another type.
        target.mCommonTitles = Utils.findRequiredViewAsType(source, R.id.common_titles, "field 'mCommonTitles'", ReformCommonTitles.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommonTitles = null;

        this.target = null;
    }
}
