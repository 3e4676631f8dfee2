/*
 * Binds the fragment's search field and message icon to views found in the given root by id. The
 * lookup fails when either view is missing or of another type. unbind clears both fields and
 * releases the target.
 */
package com.online.store.mystore.investment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class InvestmentFragment_ViewBinding<T extends InvestmentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtSearchContainer = Utils.findRequiredViewAsType(source, R.id.et_search_container, "field 'mEtSearchContainer'", EditText.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchContainer = null;
    target.mIvMsg = null;

    this.target = null;
  }
}
