/*
 * Binds FragmentNotice's mXRecyclerContentLayout to the view with id bill_XRecyclerContentLayout.
 * unbind nulls that field and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;

public class FragmentNotice_ViewBinding<T extends FragmentNotice> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentNotice_ViewBinding(T target, View source) {
    this.target = target;

    // This view must be in the inflated layout, fragment_bill; if it is missing or is not an
    // XRecyclerContentLayout, this call throws.
    target.mXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.bill_XRecyclerContentLayout, "field 'mXRecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerContentLayout = null;

    this.target = null;
  }
}
