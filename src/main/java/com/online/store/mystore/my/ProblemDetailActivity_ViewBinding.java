/*
 * Binds ProblemDetailActivity's web view, title bar and two text views to its fields, and clears
 * them on unbind. Each view is required, so a missing id or a wrong type throws during binding,
 * before loadDetail's callback can write to them.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class ProblemDetailActivity_ViewBinding<T extends ProblemDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.commonTitle = null;
    target.title = null;
    target.time = null;

    this.target = null;
  }
}
