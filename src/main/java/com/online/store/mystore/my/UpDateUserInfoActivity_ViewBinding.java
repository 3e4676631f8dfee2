/*
 * Binds UpDateUserInfoActivity's nickname field, submit button and title bar, and routes submit
 * clicks to onViewClicked through a debouncing listener. unbind nulls the three fields, removes
 * that listener through the kept submitView reference, and clears target so that a second call
 * throws.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class UpDateUserInfoActivity_ViewBinding<T extends UpDateUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after target.submit has been nulled.
   */
  private View submitView;

  @UiThread
  public UpDateUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The listener captures target, which is why the constructor parameter is final. Rapid repeat
    // taps are suppressed, so a quick double tap does not reach submitInfo twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editNickname = null;
    target.submit = null;
    target.commonTitle = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
