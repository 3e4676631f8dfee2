/*
 * Binds the billXRecyclerContentLayout field of a FragmentBill to its view and sets it to null on
 * unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;

public class FragmentBill_ViewBinding<T extends FragmentBill> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentBill_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails right away if the layout has no view with this id, instead of leaving the
    // field null.
    target.billXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.bill_XRecyclerContentLayout, "field 'billXRecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only this field is cleared; the target reference is dropped just after, which makes any
    // further unbind fail.
    target.billXRecyclerContentLayout = null;

    this.target = null;
  }
}
