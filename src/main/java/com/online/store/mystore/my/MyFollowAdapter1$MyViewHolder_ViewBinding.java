/*
 * Wires the nine view fields of the first follow list's row holder from an inflated row, and
 * releases them again. The constructor resolves each id inside source and casts it to ImageView or
 * TextView as the field declares. unbind sets the same nine fields to null, then drops target, and
 * throws on any later call.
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

public class MyFollowAdapter1$MyViewHolder_ViewBinding<T extends MyFollowAdapter1.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyFollowAdapter1$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with an exception that names the field,
    // so the row layout must contain all nine ids.
    target.ivDefaultPic = Utils.findRequiredViewAsType(source, R.id.iv_default_pic, "field 'ivDefaultPic'", ImageView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvPeroidDesc = Utils.findRequiredViewAsType(source, R.id.tv_peroid_desc, "field 'tvPeroidDesc'", TextView.class);
    target.tvResidueDesc = Utils.findRequiredViewAsType(source, R.id.tv_residue_desc, "field 'tvResidueDesc'", TextView.class);
    target.tvRatioDesc = Utils.findRequiredViewAsType(source, R.id.tv_ratio_desc, "field 'tvRatioDesc'", TextView.class);
    target.tvExpectDesc = Utils.findRequiredViewAsType(source, R.id.tv_expect_desc, "field 'tvExpectDesc'", TextView.class);
    target.tvInvestBtn = Utils.findRequiredViewAsType(source, R.id.tv_invest_btn, "field 'tvInvestBtn'", TextView.class);
    target.ivSellOut = Utils.findRequiredViewAsType(source, R.id.iv_sell_out, "field 'ivSellOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDefaultPic = null;
    target.tvTitleDesc = null;
    target.tvPriceDesc = null;
    target.tvPeroidDesc = null;
    target.tvResidueDesc = null;
    target.tvRatioDesc = null;
    target.tvExpectDesc = null;
    target.tvInvestBtn = null;
    target.ivSellOut = null;

    // Clearing target last is what makes the guard above trip on a repeated call.
    this.target = null;
  }
}
