/*
 * Binds WelcomeActivity's countdown text and routes debounced taps on it to the no-argument
 * onViewClicked. unbind clears the field, detaches the listener and drops the target.
 */
package com.online.store.mystore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View countdownView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id throws here instead of leaving
    // countdownTv null.
    view = Utils.findRequiredView(source, R.id.Countdown_tv, "field 'countdownTv' and method 'onViewClicked'");
    target.countdownTv = Utils.castView(view, R.id.Countdown_tv, "field 'countdownTv'", TextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countdownTv = null;

    countdownView.setOnClickListener(null);
    countdownView = null;

    this.target = null;
  }
}
