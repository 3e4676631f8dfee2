/*
 * Looks up the six views SelectShippingAddressActivity needs under the given root, stores each in
 * the activity's matching field, and on unbind nulls those fields and then the target. A missing
 * id or wrong view type fails in the constructor; a second unbind throws.
 */
package com.online.store.mystore.investment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;
import com.online.store.mystore.view.ReformCommonTitles;

public class SelectShippingAddressActivity_ViewBinding<T extends SelectShippingAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectShippingAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The title bar must be a ReformCommonTitles, since the activity calls its title and listener
    // methods.
    target.mCommonTitles = Utils.findRequiredViewAsType(source, R.id.common_titles, "field 'mCommonTitles'", ReformCommonTitles.class);
    target.mTvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'mTvConsignee'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mLlAddressFocusRoot = Utils.findRequiredViewAsType(source, R.id.ll_address_focus_root, "field 'mLlAddressFocusRoot'", LinearLayout.class);
    target.addressXRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.address_XRecyclerContentLayout, "field 'addressXRecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTitles = null;
    target.mTvConsignee = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mLlAddressFocusRoot = null;
    target.addressXRecyclerContentLayout = null;

    // Cleared last so the null check above rejects any later call.
    this.target = null;
  }
}
