/*
 * Connects RegisterActivity's annotated fields to views under a layout root and routes clicks on
 * the code and submit buttons to onViewClicked. The constructor fills every field with a required
 * lookup and keeps the two clickable views. That lets unbind detach their listeners. unbind clears
 * the fields, the listeners and finally the target, so a second call throws.
 */
package com.online.store.mystore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View getVerificationCodeView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and names
    // the field in the message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    View view;
    // The view is fetched once and serves both as the field and as the click source. The listener
    // passes it on so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    // A debouncing listener ignores clicks that arrive before the re-enable step posted by the
    // previous click has run on the main thread. That state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_VerificationCode, "field 'editVerificationCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editPasswordAgin = Utils.findRequiredViewAsType(source, R.id.edit_password_agin, "field 'editPasswordAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.clause = Utils.findRequiredViewAsType(source, R.id.clause, "field 'clause'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.editUserPhone = null;
    target.getVerificationCode = null;
    target.editVerificationCode = null;
    target.editPassword = null;
    target.editPasswordAgin = null;
    target.register = null;
    target.checkbox = null;
    target.clause = null;
    target.linBottom = null;

    // Removing the listeners stops clicks from calling into the activity after its fields have
    // been set to null.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
