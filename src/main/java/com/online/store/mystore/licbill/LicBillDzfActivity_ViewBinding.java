/*
 * Connects LicBillDzfActivity to its views: the constructor looks up every view field's id in the
 * source view, checks its type and stores it in the activity. It also attaches click listeners to
 * cancel_bill, pay_bill and cancel_bill_top, which all call onViewClicked. unbind reverses this by
 * nulling every field and detaching the three listeners, and it may run only once.
 */
package com.online.store.mystore.licbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class LicBillDzfActivity_ViewBinding<T extends LicBillDzfActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View cancelBillView;

    private View payBillView;

    private View cancelBillTopView;

    @UiThread
    public LicBillDzfActivity_ViewBinding(final T target, View source) {


        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so a mismatch shows up as soon as the page opens.
        target.LeftTime = Utils.findRequiredViewAsType(source, R.id.Left_time, "field 'LeftTime'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
        target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.singlePrice = Utils.findRequiredViewAsType(source, R.id.singlePrice, "field 'singlePrice'", TextView.class);
        target.claimNum = Utils.findRequiredViewAsType(source, R.id.claimNum, "field 'claimNum'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.orderNoTop = Utils.findRequiredViewAsType(source, R.id.orderNo_top, "field 'orderNoTop'", TextView.class);
        target.claimAmount = Utils.findRequiredViewAsType(source, R.id.claimAmount, "field 'claimAmount'", TextView.class);
        target.raisePrice = Utils.findRequiredViewAsType(source, R.id.raisePrice, "field 'raisePrice'", TextView.class);
        target.weighPrice = Utils.findRequiredViewAsType(source, R.id.weighPrice, "field 'weighPrice'", TextView.class);
        target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
        target.expectRate = Utils.findRequiredViewAsType(source, R.id.expectRate, "field 'expectRate'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.ProfitRate = Utils.findRequiredViewAsType(source, R.id.ProfitRate, "field 'ProfitRate'", TextView.class);
        View view;
        // For clickable views the lookup and the cast are done separately so the raw view can be
        // kept for unbind; the text names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.cancel_bill, "field 'cancelBill' and method 'onViewClicked'");
        target.cancelBill = Utils.castView(view, R.id.cancel_bill, "field 'cancelBill'", TextView.class);
        cancelBillView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not open two cancel dialogs or two pay screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the listener can reach it; the view passed along decides the
                // branch taken in onViewClicked by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_bill, "field 'payBill' and method 'onViewClicked'");
        target.payBill = Utils.castView(view, R.id.pay_bill, "field 'payBill'", TextView.class);
        payBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
        target.thisPayNum = Utils.findRequiredViewAsType(source, R.id.this_pay_num, "field 'thisPayNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_bill_top, "field 'cancelBillTop' and method 'onViewClicked'");
        target.cancelBillTop = Utils.castView(view, R.id.cancel_bill_top, "field 'cancelBillTop'", TextView.class);
        cancelBillTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.LeftTime = null;
        target.createTime = null;
        target.pic = null;
        target.investmentTitle = null;
        target.cycle = null;
        target.singlePrice = null;
        target.claimNum = null;
        target.orderNo = null;
        target.orderNoTop = null;
        target.claimAmount = null;
        target.raisePrice = null;
        target.weighPrice = null;
        target.orderAmount = null;
        target.expectRate = null;
        target.totalPrice = null;
        target.ProfitRate = null;
        target.cancelBill = null;
        target.payBill = null;
        target.commonTitle = null;
        target.thisPayNum = null;
        target.cancelBillTop = null;

        // Listeners are removed through the views kept in this object, since the activity's
        // matching fields were already set to null above.
        cancelBillView.setOnClickListener(null);
        cancelBillView = null;
        payBillView.setOnClickListener(null);
        payBillView = null;
        cancelBillTopView.setOnClickListener(null);
        cancelBillTopView = null;

        this.target = null;
    }
}
