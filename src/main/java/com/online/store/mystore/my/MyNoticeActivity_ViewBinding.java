/*
 * Binds the views of MyNoticeActivity's layout onto its fields and later clears them. The
 * constructor looks up each of the six views by id under the given source view and stores it in
 * the matching package-visible field of target. unbind sets those fields back to null. The
 * constructor has to run before the activity touches its title, tab, radio group or pager fields,
 * and unbind can run only once per binding.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class MyNoticeActivity_ViewBinding<T extends MyNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time rather than later.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab_0, "field 'tab0'", RadioButton.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
    target.myNoticeRadioGroup = Utils.findRequiredViewAsType(source, R.id.my_notice_RadioGroup, "field 'myNoticeRadioGroup'", RadioGroup.class);
    target.myNoticeViewpager = Utils.findRequiredViewAsType(source, R.id.my_notice_viewpager, "field 'myNoticeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.tab0 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.myNoticeRadioGroup = null;
    target.myNoticeViewpager = null;

    this.target = null;
  }
}
