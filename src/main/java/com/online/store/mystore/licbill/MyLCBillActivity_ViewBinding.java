/*
 * Binds each annotated view of MyLCBillActivity on construction by looking it up by id in the
 * source view and storing it in the matching activity field. unbind clears those fields again and
 * drops the held activity.
 */
package com.online.store.mystore.licbill;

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

public class MyLCBillActivity_ViewBinding<T extends MyLCBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLCBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab_0, "field 'tab0'", RadioButton.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", RadioButton.class);
    target.myLcBillRadioGroup = Utils.findRequiredViewAsType(source, R.id.my_lc_bill_RadioGroup, "field 'myLcBillRadioGroup'", RadioGroup.class);
    target.myLcBillViewpager = Utils.findRequiredViewAsType(source, R.id.my_lc_bill_viewpager, "field 'myLcBillViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.tab0 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.myLcBillRadioGroup = null;
    target.myLcBillViewpager = null;

    // Clearing the reference releases the activity and marks this binder as already used.
    this.target = null;
  }
}
