/*
 * Wires the views of a LicBillEndTransferActivity layout into that activity's fields and releases
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each required
 * view under the given root, casts it and assigns it to the target. It also attaches debounced
 * click listeners to three views that forward to the target's onViewClicked handlers. Those three
 * views are kept in private fields as well, so unbind can still reach them after it has nulled the
 * target's fields. Construction comes first; unbind may then run only once, because a second call
 * finds the target cleared and throws.
 */
package com.online.store.mystore.licbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class LicBillEndTransferActivity_ViewBinding<T extends LicBillEndTransferActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the end of unbind, and unbind
   * uses its null state to detect a repeated call.
   */
  protected T target;

  /**
   * Same object as target.seeOldBill, held here because unbind nulls the target's field before it
   * removes this view's listener.
   */
  private View viewSeeOldBill;

  /**
   * Kept for unbind like viewSeeOldBill, so the lic_zs_title listener can still be removed.
   */
  private View viewLicZsTitle;

  /**
   * Kept for unbind like viewSeeOldBill, so the lic_cz_title listener can still be removed.
   */
  private View viewLicCzTitle;

  /**
   * Must run on the UI thread. Each required lookup searches source for its id and throws
   * IllegalStateException, quoting the field description, if the view is absent or not of the
   * stated class, so the layout under source has to contain every id used here. target is final
   * because the anonymous listeners below capture it.
   */
  @UiThread
  public LicBillEndTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    target.LeftTime = Utils.findRequiredViewAsType(source, R.id.Left_time, "field 'LeftTime'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.thisPayTitle = Utils.findRequiredViewAsType(source, R.id.this_pay_title, "field 'thisPayTitle'", TextView.class);
    target.thisPayNum = Utils.findRequiredViewAsType(source, R.id.this_pay_num, "field 'thisPayNum'", TextView.class);
    target.surplusPay = Utils.findRequiredViewAsType(source, R.id.surplus_pay, "field 'surplusPay'", TextView.class);
    target.expectProfit = Utils.findRequiredViewAsType(source, R.id.expect_Profit, "field 'expectProfit'", TextView.class);
    target.currentRate = Utils.findRequiredViewAsType(source, R.id.currentRate, "field 'currentRate'", TextView.class);
    target.sameTop = Utils.findRequiredViewAsType(source, R.id.same_top, "field 'sameTop'", LinearLayout.class);
    target.turnNum = Utils.findRequiredViewAsType(source, R.id.turnNum, "field 'turnNum'", TextView.class);
    target.backAmountZrz = Utils.findRequiredViewAsType(source, R.id.backAmount_zrz, "field 'backAmountZrz'", TextView.class);
    target.bak = Utils.findRequiredViewAsType(source, R.id.bak, "field 'bak'", TextView.class);
    target.shzOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.shz_orderRecyclerView, "field 'shzOrderRecyclerView'", RecyclerView.class);
    target.endApplyShz = Utils.findRequiredViewAsType(source, R.id.end_apply_shz, "field 'endApplyShz'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
    target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
    target.singlePrice = Utils.findRequiredViewAsType(source, R.id.singlePrice, "field 'singlePrice'", TextView.class);
    target.claimNum = Utils.findRequiredViewAsType(source, R.id.claimNum, "field 'claimNum'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNoTv'", TextView.class);
    target.claimAmount = Utils.findRequiredViewAsType(source, R.id.claimAmount, "field 'claimAmount'", TextView.class);
    target.raisePrice = Utils.findRequiredViewAsType(source, R.id.raisePrice, "field 'raisePrice'", TextView.class);
    target.weighPrice = Utils.findRequiredViewAsType(source, R.id.weighPrice, "field 'weighPrice'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    target.expectRate = Utils.findRequiredViewAsType(source, R.id.expectRate, "field 'expectRate'", TextView.class);
    target.billZsLin = Utils.findRequiredViewAsType(source, R.id.bill_zs_lin, "field 'billZsLin'", LinearLayout.class);
    target.orderNumTop = Utils.findRequiredViewAsType(source, R.id.order_num_top, "field 'orderNumTop'", TextView.class);
    target.orderStateTitle = Utils.findRequiredViewAsType(source, R.id.order_state_title, "field 'orderStateTitle'", TextView.class);
    target.backAmountTitle = Utils.findRequiredViewAsType(source, R.id.backAmount_title, "field 'backAmountTitle'", TextView.class);
    target.backAmountZrw = Utils.findRequiredViewAsType(source, R.id.backAmount_zrw, "field 'backAmountZrw'", TextView.class);
    target.orderStateW = Utils.findRequiredViewAsType(source, R.id.order_state_w, "field 'orderStateW'", TextView.class);
    target.linWM = Utils.findRequiredViewAsType(source, R.id.lin_w_m, "field 'linWM'", LinearLayout.class);
    target.linTurnZ = Utils.findRequiredViewAsType(source, R.id.lin_turn_z, "field 'linTurnZ'", LinearLayout.class);
    // For clickable views, lookup and cast are split: findRequiredView returns the plain View the
    // listener is registered on, and castView produces the typed field from the same object.
    view = Utils.findRequiredView(source, R.id.see_old_bill, "field 'seeOldBill' and method 'onViewClicked'");
    target.seeOldBill = Utils.castView(view, R.id.see_old_bill, "field 'seeOldBill'", TextView.class);
    viewSeeOldBill = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // still waiting to be re-enabled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener calls the no-argument onViewClicked overload, so that handler does not
        // receive the clicked view, unlike the two title listeners below.
        target.onViewClicked();
      }
    });
    target.expectProfitW = Utils.findRequiredViewAsType(source, R.id.expect_Profit_w, "field 'expectProfitW'", TextView.class);
    target.currentRateW = Utils.findRequiredViewAsType(source, R.id.currentRate_w, "field 'currentRateW'", TextView.class);
    target.wTop = Utils.findRequiredViewAsType(source, R.id.w_top, "field 'wTop'", LinearLayout.class);
    target.zsRecyclerView = Utils.findRequiredViewAsType(source, R.id.zs_RecyclerView, "field 'zsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lic_zs_title, "field 'licZsTitle' and method 'onViewClicked'");
    target.licZsTitle = Utils.castView(view, R.id.lic_zs_title, "field 'licZsTitle'", TextView.class);
    viewLicZsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // licZsTitle and licCzTitle share the onViewClicked(View) handler, which can tell them
        // apart only from the view argument v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lic_cz_title, "field 'licCzTitle' and method 'onViewClicked'");
    target.licCzTitle = Utils.castView(view, R.id.lic_cz_title, "field 'licCzTitle'", TextView.class);
    viewLicCzTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.czRecyclerView = Utils.findRequiredViewAsType(source, R.id.cz_RecyclerView, "field 'czRecyclerView'", RecyclerView.class);
    target.billCzLin = Utils.findRequiredViewAsType(source, R.id.bill_cz_lin, "field 'billCzLin'", LinearLayout.class);
    target.zsLookBackDetailRoot = Utils.findRequiredViewAsType(source, R.id.zs_look_back_detail_root, "field 'zsLookBackDetailRoot'", LinearLayout.class);
    target.czLookBackDetailRoot = Utils.findRequiredViewAsType(source, R.id.cz_look_back_detail_root, "field 'czLookBackDetailRoot'", LinearLayout.class);
    target.backAmountLin = Utils.findRequiredViewAsType(source, R.id.backAmount_lin, "field 'backAmountLin'", LinearLayout.class);
    target.shyFei = Utils.findRequiredViewAsType(source, R.id.shy_fei, "field 'shyFei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target is set to null as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity holds no views from this binding, and any of its code that
    // reads these fields sees null.
    target.commonTitle = null;
    target.LeftTime = null;
    target.createTime = null;
    target.thisPayTitle = null;
    target.thisPayNum = null;
    target.surplusPay = null;
    target.expectProfit = null;
    target.currentRate = null;
    target.sameTop = null;
    target.turnNum = null;
    target.backAmountZrz = null;
    target.bak = null;
    target.shzOrderRecyclerView = null;
    target.endApplyShz = null;
    target.pic = null;
    target.investmentTitle = null;
    target.cycle = null;
    target.singlePrice = null;
    target.claimNum = null;
    target.orderNoTv = null;
    target.claimAmount = null;
    target.raisePrice = null;
    target.weighPrice = null;
    target.orderAmount = null;
    target.expectRate = null;
    target.billZsLin = null;
    target.orderNumTop = null;
    target.orderStateTitle = null;
    target.backAmountTitle = null;
    target.backAmountZrw = null;
    target.orderStateW = null;
    target.linWM = null;
    target.linTurnZ = null;
    target.seeOldBill = null;
    target.expectProfitW = null;
    target.currentRateW = null;
    target.wTop = null;
    target.zsRecyclerView = null;
    target.licZsTitle = null;
    target.licCzTitle = null;
    target.czRecyclerView = null;
    target.billCzLin = null;
    target.zsLookBackDetailRoot = null;
    target.czLookBackDetailRoot = null;
    target.backAmountLin = null;
    target.shyFei = null;

    // Removing the listeners matters because each anonymous listener captures target; left
    // attached, a view would keep the activity reachable.
    viewSeeOldBill.setOnClickListener(null);
    viewSeeOldBill = null;
    viewLicZsTitle.setOnClickListener(null);
    viewLicZsTitle = null;
    viewLicCzTitle.setOnClickListener(null);
    viewLicCzTitle = null;

    // Cleared last, so the guard above trips only after a complete unbind.
    this.target = null;
  }
}
