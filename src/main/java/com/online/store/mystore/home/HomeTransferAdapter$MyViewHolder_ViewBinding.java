/*
 * Wires the seven view fields of a transfer-list view holder (two ImageViews, five TextViews) to
 * views found by id in its item layout, and clears them on unbind. It is created when
 * ButterKnife.bind runs on the holder. Each lookup throws if the id is missing or the view has the
 * wrong type.
 */
package com.online.store.mystore.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class HomeTransferAdapter$MyViewHolder_ViewBinding<T extends HomeTransferAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTransferAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
        target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.tvTransferBtn = Utils.findRequiredViewAsType(source, R.id.tv_transfer_btn, "field 'tvTransferBtn'", TextView.class);
        target.ivSellOut = Utils.findRequiredViewAsType(source, R.id.iv_sell_out, "field 'ivSellOut'", ImageView.class);
    }

    /**
     * Nulls all seven fields, then the target. Since the target is checked first, a second unbind
     * throws IllegalStateException instead of clearing twice.
     */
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

        this.target = null;
    }
}
