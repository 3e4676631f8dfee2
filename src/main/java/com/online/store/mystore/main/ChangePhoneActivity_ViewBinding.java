/*
 * Binds ChangePhoneActivity's annotated fields to views found under the given root, and routes
 * clicks on the two get-code buttons and the submit button to the activity. The constructor looks
 * up each required view, casts it to the field's type and keeps the clickable ones in private
 * fields. unbind later clears the activity's fields and detaches those listeners. The constructor
 * must run before the activity touches any bound field, and unbind may run only once.
 */
package com.online.store.mystore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewGetVerificationCode1;

  private View viewGetVerificationCode2;

  private View viewSubmit;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so a layout mismatch surfaces here.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getVerificationCode_1, "field 'getVerificationCode1' and method 'onViewClicked'");
    target.getVerificationCode1 = Utils.castView(view, R.id.getVerificationCode_1, "field 'getVerificationCode1'", TextView.class);
    viewGetVerificationCode1 = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself after a
    // handled tap, so a fast double tap does not start two countdowns or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_VerificationCode, "field 'editVerificationCode'", EditText.class);
    target.editUserNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_new_phone, "field 'editUserNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVerificationCode_2, "field 'getVerificationCode2' and method 'onViewClicked'");
    target.getVerificationCode2 = Utils.castView(view, R.id.getVerificationCode_2, "field 'getVerificationCode2'", TextView.class);
    viewGetVerificationCode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editVerificationCode2 = Utils.findRequiredViewAsType(source, R.id.edit_VerificationCode_2, "field 'editVerificationCode2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit', method 'onViewClicked', and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // Submit has two @OnClick methods, so each click runs onViewClicked(View) first and then the
    // no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.editUserPhone = null;
    target.getVerificationCode1 = null;
    target.editVerificationCode = null;
    target.editUserNewPhone = null;
    target.getVerificationCode2 = null;
    target.editVerificationCode2 = null;
    target.submit = null;

    // Removing the listeners drops their references to target, which the constructor captured as
    // final.
    viewGetVerificationCode1.setOnClickListener(null);
    viewGetVerificationCode1 = null;
    viewGetVerificationCode2.setOnClickListener(null);
    viewGetVerificationCode2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
