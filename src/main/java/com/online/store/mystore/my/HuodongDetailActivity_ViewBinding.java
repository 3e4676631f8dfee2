/*
 * Binds HuodongDetailActivity's four views (title bar, content text, image container and WebView)
 * to its fields by id, and nulls all four on unbind. Each lookup throws if its view is missing or
 * has the wrong type, so a layout without one of these ids fails at bind time rather than later.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class HuodongDetailActivity_ViewBinding<T extends HuodongDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuodongDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imgLin = Utils.findRequiredViewAsType(source, R.id.img_lin, "field 'imgLin'", LinearLayout.class);
    target.webBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'webBase'", WebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.content = null;
    target.imgLin = null;
    target.webBase = null;

    this.target = null;
  }
}
