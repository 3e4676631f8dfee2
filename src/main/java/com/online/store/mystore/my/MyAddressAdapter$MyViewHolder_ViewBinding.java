/*
 * Wires the six view fields of an address-list row holder to views found by id in a row view, and
 * sets them back to null on unbind. The constructor must run first, and unbind works only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class MyAddressAdapter$MyViewHolder_ViewBinding<T extends MyAddressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyAddressAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another class, so a layout mismatch fails as soon as the holder is made.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.defaultAddressCheck = Utils.findRequiredViewAsType(source, R.id.default_address_check, "field 'defaultAddressCheck'", ImageView.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    target.tvDeleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.phone = null;
    target.address = null;
    target.defaultAddressCheck = null;
    target.tvEditAddress = null;
    target.tvDeleteAddress = null;

    // Clearing the target last is what marks the binding as released, which the null check at the
    // top of unbind relies on.
    this.target = null;
  }
}
