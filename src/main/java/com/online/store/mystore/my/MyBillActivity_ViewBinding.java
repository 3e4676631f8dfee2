/*
 * Assigns the seven view fields of the bill screen from views looked up by id in the source view,
 * and sets them back to null on unbind. unbind can run only once, since it clears target and a
 * second call throws.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class MyBillActivity_ViewBinding<T extends MyBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class, e.g. the title view must be a CommonTitle and the pager a ViewPager.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab_0, "field 'tab0'", RadioButton.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
    target.billViewpager = Utils.findRequiredViewAsType(source, R.id.bill_viewpager, "field 'billViewpager'", ViewPager.class);
    target.profitNum = Utils.findRequiredViewAsType(source, R.id.profit_num, "field 'profitNum'", TextView.class);
    target.totalExpenditure = Utils.findRequiredViewAsType(source, R.id.total_expenditure, "field 'totalExpenditure'", TextView.class);
    target.billRadioGroup = Utils.findRequiredViewAsType(source, R.id.bill_RadioGroup, "field 'billRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the last step of the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.tab0 = null;
    target.tab1 = null;
    target.billViewpager = null;
    target.profitNum = null;
    target.totalExpenditure = null;
    target.billRadioGroup = null;

    // Clearing this last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
