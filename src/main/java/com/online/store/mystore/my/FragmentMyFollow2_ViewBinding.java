/*
 * Binds a FragmentMyFollow2's followXRecyclerContentLayout field to the view with id
 * follow_XRecyclerContentLayout under the given source view. unbind clears that field again and
 * drops the target.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;

public class FragmentMyFollow2_ViewBinding<T extends FragmentMyFollow2> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentMyFollow2_ViewBinding(T target, View source) {
    this.target = target;

    target.followXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.follow_XRecyclerContentLayout, "field 'followXRecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followXRecyclerContentLayout = null;

    this.target = null;
  }
}
