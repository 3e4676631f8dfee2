/*
 * Wires the five TextView fields of an investment-list view holder to views found by id in its
 * item layout, and clears them again on unbind. ButterKnife.bind on the holder creates this
 * binder, so the constructor runs once per holder; unbind may run only once, because a second call
 * throws.
 */
package com.online.store.mystore.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class HomeInvestmentAdapter$MyViewHolder_ViewBinding<T extends HomeInvestmentAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeInvestmentAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name goes into that error message.
        target.profitNum = Utils.findRequiredViewAsType(source, R.id.profit_num, "field 'profitNum'", TextView.class);
        target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
        target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.profitNum = null;
        target.investmentTitle = null;
        target.cycle = null;
        target.num = null;
        target.price = null;

        this.target = null;
    }
}
