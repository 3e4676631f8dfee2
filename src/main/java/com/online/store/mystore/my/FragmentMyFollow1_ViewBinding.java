/*
 * Binds the followXRecyclerContentLayout field of a FragmentMyFollow1 to its view and sets it to
 * null on unbind. A second unbind throws IllegalStateException.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;

public class FragmentMyFollow1_ViewBinding<T extends FragmentMyFollow1> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentMyFollow1_ViewBinding(T target, View source) {
    this.target = target;

    // Looks the view up by its id and casts it; the lookup fails at bind time if the layout has no
    // such view.
    target.followXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.follow_XRecyclerContentLayout, "field 'followXRecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field first and then the target means a repeated unbind hits the null check
    // above.
    target.followXRecyclerContentLayout = null;

    this.target = null;
  }
}
