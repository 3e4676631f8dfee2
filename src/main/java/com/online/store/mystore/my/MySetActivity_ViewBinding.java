/*
 * Binds MySetActivity's views and forwards clicks on six of them to its onViewClicked. For each
 * clickable view the constructor finds the required view under source and casts it into the
 * target's field where one exists. It also keeps a private reference and installs a debouncing
 * click listener. unbind reverses both steps: it nulls the target's fields, removes each listener
 * through the kept references, then drops those references. It may run only once.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  protected T target;

  /**
   * These references are held so unbind can detach the listeners. That includes user_phone_lin,
   * which has no field on the target.
   */
  private View userIdView;
  private View changePasswordView;
  private View changePayPasswordView;
  private View bindCardView;
  private View loginOutView;
  private View userPhoneLinView;

  /**
   * target is final because each anonymous listener captures it to call onViewClicked.
   */
  @UiThread
  public MySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    View view;
    // findRequiredView looks the view up without a type check, and castView then checks that it is
    // a TextView. A failure message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.user_ID, "field 'userID' and method 'onViewClicked'");
    target.userID = Utils.castView(view, R.id.user_ID, "field 'userID'", TextView.class);
    userIdView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_password, "field 'changePayPassword' and method 'onViewClicked'");
    target.changePayPassword = Utils.castView(view, R.id.change_pay_password, "field 'changePayPassword'", TextView.class);
    changePayPasswordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_card, "field 'bindCard' and method 'onViewClicked'");
    target.bindCard = Utils.castView(view, R.id.bind_card, "field 'bindCard'", TextView.class);
    bindCardView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // user_phone_lin has only a click binding, so no cast or target field is involved.
    view = Utils.findRequiredView(source, R.id.user_phone_lin, "method 'onViewClicked'");
    userPhoneLinView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind would otherwise call setOnClickListener on references already set to null,
    // so it throws here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.userPhone = null;
    target.userID = null;
    target.changePassword = null;
    target.changePayPassword = null;
    target.bindCard = null;
    target.loginOut = null;

    // Each listener holds target, so leaving one attached would keep the activity reachable from
    // its views.
    userIdView.setOnClickListener(null);
    userIdView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
    bindCardView.setOnClickListener(null);
    bindCardView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    userPhoneLinView.setOnClickListener(null);
    userPhoneLinView = null;

    // Clearing target last makes a later unbind hit the guard above.
    this.target = null;
  }
}
