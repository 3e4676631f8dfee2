/*
 * Assigns the six view fields of a bill row holder from views found by id in the row, and sets
 * them back to null on unbind. The constructor must run before the adapter reads the fields, and
 * unbind throws IllegalStateException if it is called a second time.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class MyBillAdapter$MyViewHolder_ViewBinding<T extends MyBillAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyBillAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another class, e.g. pic must be an ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.receivePrice = Utils.findRequiredViewAsType(source, R.id.receive_price, "field 'receivePrice'", TextView.class);
    target.earnings = Utils.findRequiredViewAsType(source, R.id.earnings, "field 'earnings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.investmentTitle = null;
    target.time = null;
    target.orderNum = null;
    target.receivePrice = null;
    target.earnings = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
