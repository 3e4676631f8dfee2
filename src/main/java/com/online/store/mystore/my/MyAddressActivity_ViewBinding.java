/*
 * Binds MyAddressActivity's title bar, recycler layout and add-address button to their views, and
 * routes taps on the button to onViewClicked. It keeps the button view in its own field so that
 * unbind can detach the click listener after nulling the activity's fields.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  private View addNewAddressView;

  @UiThread
  public MyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.addressXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.address_XRecyclerContentLayout, "field 'addressXRecyclerContentLayout'", XRecyclerContentLayout.class);
    // The button is looked up once as a plain View and then cast for the field, so one view gets
    // both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.add_new_address, "field 'addNewAddress' and method 'onViewClicked'");
    target.addNewAddress = Utils.castView(view, R.id.add_new_address, "field 'addNewAddress'", TextView.class);
    addNewAddressView = view;
    // DebouncingOnClickListener ignores further taps until the first one has been handled, so a
    // fast double tap opens add-address once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.addressXRecyclerContentLayout = null;
    target.addNewAddress = null;

    // Removing the listener drops its hold on target, since the listener calls
    // target.onViewClicked.
    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;

    this.target = null;
  }
}
