/*
 * Connects SelectPayModeActivity's fields to the views of its layout when built, and undoes that
 * in unbind. Every lookup is required, so a layout missing one of these ids fails here. The quoted
 * text names the field or method in that failure.
 */
package com.online.store.mystore.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

/**
 * Binds the title bar and the three text views of the pay screen; tv_alipay forwards clicks to
 * onViewClicked and is kept so unbind can detach it.
 */
public class SelectPayModeActivity_ViewBinding<T extends SelectPayModeActivity> implements Unbinder {
  protected T target;

  private View tvAlipayView;

  @UiThread
  public SelectPayModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_no, "field 'tvPayOrderNo'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onViewClicked'");
    tvAlipayView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not ask for two order strings.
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
    // unbind may be called once; the target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.tvPayName = null;
    target.tvPayOrderNo = null;
    target.tvPayMoney = null;

    // The listener is removed so the view no longer holds the activity once the binding is
    // cleared.
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;

    this.target = null;
  }
}
