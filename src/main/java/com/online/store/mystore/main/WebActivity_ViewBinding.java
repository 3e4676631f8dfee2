/*
 * Fills WebActivity's WebView and title fields from a layout root, and unbind clears them; neither
 * view gets a listener here.
 */
package com.online.store.mystore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has another type.
    target.dialogWeb = Utils.findRequiredViewAsType(source, R.id.dialog_web, "field 'dialogWeb'", WebView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogWeb = null;
    target.commonTitle = null;

    this.target = null;
  }
}
