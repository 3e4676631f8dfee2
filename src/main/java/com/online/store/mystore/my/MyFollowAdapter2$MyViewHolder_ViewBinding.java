/*
 * Assigns the seven view fields of the transfer follow row's holder from an inflated row, and
 * later releases them. The constructor finds each id inside source and casts it to the field's
 * type. unbind sets those seven fields to null, then clears target, so any second call throws.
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

public class MyFollowAdapter2$MyViewHolder_ViewBinding<T extends MyFollowAdapter2.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyFollowAdapter2$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the row layout lacks one of these ids, or holds a different view type there, binding
    // fails with an exception naming the field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
    target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvTransferBtn = Utils.findRequiredViewAsType(source, R.id.tv_transfer_btn, "field 'tvTransferBtn'", TextView.class);
    target.ivSellOut = Utils.findRequiredViewAsType(source, R.id.iv_sell_out, "field 'ivSellOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.investmentTitle = null;
    target.cycle = null;
    target.num = null;
    target.price = null;
    target.tvTransferBtn = null;
    target.ivSellOut = null;

    // Clearing target last arms the already-cleared guard above.
    this.target = null;
  }
}
