/*
 * Assigns the five view fields of a selectable address row from views found by id, and sets them
 * back to null on unbind. The constructor must run before the adapter uses the fields, and a
 * second unbind throws IllegalStateException.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class MyDealAddressAdapter$MyViewHolder_ViewBinding<T extends MyDealAddressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyDealAddressAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'name'", TextView.class);
    target.mTvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'mTvDefaultAddress'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'address'", TextView.class);
    // The divider is typed as plain View, so this lookup only requires the id to exist, with no
    // class check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.mTvDefaultAddress = null;
    target.phone = null;
    target.address = null;
    target.mViewDivider = null;

    this.target = null;
  }
}
