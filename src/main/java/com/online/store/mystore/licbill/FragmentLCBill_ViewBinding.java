/*
 * Connects FragmentLCBill to its view: the constructor looks up bill_XRecyclerContentLayout in the
 * root view, requires it to be an XRecyclerContentLayout and stores it in the fragment, and unbind
 * sets that field back to null, throwing IllegalStateException if it runs a second time.
 */
package com.online.store.mystore.licbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;

public class FragmentLCBill_ViewBinding<T extends FragmentLCBill> implements Unbinder {
    protected T target;

    @UiThread
    public FragmentLCBill_ViewBinding(T target, View source) {


        this.target = target;

        target.billXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.bill_XRecyclerContentLayout, "field 'billXRecyclerContentLayout'", XRecyclerContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.billXRecyclerContentLayout = null;

        this.target = null;
    }
}
