/*
 * Fills the activity's @BindView fields from a view tree and clears them again. The constructor
 * looks up each field's view by id inside source and assigns it with the declared type. unbind
 * nulls every field and then the target, so it can run only once, and a second call throws.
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

public class MyFollowActivity_ViewBinding<T extends MyFollowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFollowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab_0, "field 'tab0'", RadioButton.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
    target.billRadioGroup = Utils.findRequiredViewAsType(source, R.id.bill_RadioGroup, "field 'billRadioGroup'", RadioGroup.class);
    target.followViewpager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.tab0 = null;
    target.tab1 = null;
    target.billRadioGroup = null;
    target.followViewpager = null;

    this.target = null;
  }
}
