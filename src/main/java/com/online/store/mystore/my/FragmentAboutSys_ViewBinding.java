/*
 * Binds the webBase field of a FragmentAboutSys to its WebView and clears that field again when
 * unbind is called. A second unbind throws.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class FragmentAboutSys_ViewBinding<T extends FragmentAboutSys> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentAboutSys_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up the view by id and casts it to WebView; the lookup fails if the inflated layout has
    // no view with that id.
    target.webBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'webBase'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webBase = null;

    this.target = null;
  }
}
