/*
 * Binds the views of a LicBillYzzActivity layout to that activity's fields and unbinds them again,
 * following ButterKnife's Unbinder contract. The constructor resolves each required view under the
 * root, casts it and stores it on the target. Nine clickable views also get debounced listeners,
 * and all of them forward to the single onViewClicked(View) handler. Those nine views are kept in
 * private fields as well, so unbind can still detach the listeners after it has nulled the
 * target's fields. Construct first, then call unbind at most once; a second call throws
 * IllegalStateException.
 */
package com.online.store.mystore.licbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;
import com.online.store.mystore.view.NumberPickerView;

public class LicBillYzzActivity_ViewBinding<T extends LicBillYzzActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the end of unbind, and unbind
   * checks it to reject a repeated call.
   */
  protected T target;

  /**
   * Each of these nine fields is the same object as the matching target field (viewApplyTransfer
   * is target.ApplyTransfer, and so on). They are held separately because unbind nulls the target
   * fields before it removes these listeners.
   */
  private View viewApplyTransfer;

  private View viewApplyEndLy;

  private View viewCancelTransfer;

  private View viewSubmitTransfer;

  private View viewCancelApply;

  private View viewApplySubmit;

  private View viewPayBill;

  private View viewLicZsTitle;

  private View viewLicCzTitle;

  /**
   * Must run on the UI thread. Every required lookup throws IllegalStateException, naming the
   * field in its message, when its id is missing under source or the view is not of the stated
   * class. The layout therefore has to supply all of these ids with matching types. target is
   * final because the anonymous listeners capture it.
   */
  @UiThread
  public LicBillYzzActivity_ViewBinding(final T target, View source) {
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
    target.raisePriceTitle = Utils.findRequiredViewAsType(source, R.id.raisePrice_title, "field 'raisePriceTitle'", TextView.class);
    target.raisePriceYzz = Utils.findRequiredViewAsType(source, R.id.raisePrice_yzz, "field 'raisePriceYzz'", TextView.class);
    // Clickable views are looked up as plain Views first, so the listener can be set on them, and
    // then cast into the typed target field.
    view = Utils.findRequiredView(source, R.id.Apply_transfer, "field 'ApplyTransfer' and method 'onViewClicked'");
    target.ApplyTransfer = Utils.castView(view, R.id.Apply_transfer, "field 'ApplyTransfer'", TextView.class);
    viewApplyTransfer = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other debounced click is
    // still waiting to be re-enabled, so rapid repeat taps on any of these views run the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onViewClicked(View), so the handler tells
        // the nine views apart only through the argument v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Apply_end_ly, "field 'ApplyEndLy' and method 'onViewClicked'");
    target.ApplyEndLy = Utils.castView(view, R.id.Apply_end_ly, "field 'ApplyEndLy'", TextView.class);
    viewApplyEndLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yzzPayLin = Utils.findRequiredViewAsType(source, R.id.yzz_pay_lin, "field 'yzzPayLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_transfer, "field 'cancelTransfer' and method 'onViewClicked'");
    target.cancelTransfer = Utils.castView(view, R.id.cancel_transfer, "field 'cancelTransfer'", TextView.class);
    viewCancelTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_transfer, "field 'submitTransfer' and method 'onViewClicked'");
    target.submitTransfer = Utils.castView(view, R.id.submit_transfer, "field 'submitTransfer'", TextView.class);
    viewSubmitTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yzzTransferLin = Utils.findRequiredViewAsType(source, R.id.yzz_transfer_lin, "field 'yzzTransferLin'", LinearLayout.class);
    // bak is bound as an EditText here, while LicBillEndTransferActivity_ViewBinding binds its bak
    // field as a TextView. The layout behind this activity must therefore provide an EditText, or
    // a subclass of it, under R.id.bak.
    target.bak = Utils.findRequiredViewAsType(source, R.id.bak, "field 'bak'", EditText.class);
    target.selectOrderDetails = Utils.findRequiredViewAsType(source, R.id.select_orderDetails, "field 'selectOrderDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_apply, "field 'cancelApply' and method 'onViewClicked'");
    target.cancelApply = Utils.castView(view, R.id.cancel_apply, "field 'cancelApply'", TextView.class);
    viewCancelApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_submit, "field 'applySubmit' and method 'onViewClicked'");
    target.applySubmit = Utils.castView(view, R.id.apply_submit, "field 'applySubmit'", TextView.class);
    viewApplySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The two NumberPickerView fields and editTransferBackAmount are only assigned here; this
    // class attaches no listeners to them.
    target.raiseNumberPickerView = Utils.findRequiredViewAsType(source, R.id.raise_number_picker_view, "field 'raiseNumberPickerView'", NumberPickerView.class);
    target.transferNumberPickerView = Utils.findRequiredViewAsType(source, R.id.transfer_number_picker_view, "field 'transferNumberPickerView'", NumberPickerView.class);
    target.editTransferBackAmount = Utils.findRequiredViewAsType(source, R.id.edit_transfer_backAmount, "field 'editTransferBackAmount'", EditText.class);
    target.payTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_total_price, "field 'payTotalPrice'", TextView.class);
    target.payProfitRate = Utils.findRequiredViewAsType(source, R.id.pay_ProfitRate, "field 'payProfitRate'", TextView.class);
    // payBill follows the same lookup, cast, store and listener sequence as the other clickable
    // views, and viewPayBill keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.pay_bill, "field 'payBill' and method 'onViewClicked'");
    target.payBill = Utils.castView(view, R.id.pay_bill, "field 'payBill'", TextView.class);
    viewPayBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payRel = Utils.findRequiredViewAsType(source, R.id.pay_rel, "field 'payRel'", RelativeLayout.class);
    target.orderNumTop = Utils.findRequiredViewAsType(source, R.id.order_num_top, "field 'orderNumTop'", TextView.class);
    // The field orderStateTitle is bound to the id top_state_title, not an id matching its name,
    // so the layout must use top_state_title for this view.
    target.orderStateTitle = Utils.findRequiredViewAsType(source, R.id.top_state_title, "field 'orderStateTitle'", TextView.class);
    target.zsRecyclerView = Utils.findRequiredViewAsType(source, R.id.zs_RecyclerView, "field 'zsRecyclerView'", RecyclerView.class);
    // The check boxes and rule links with suffixes T and E are bound as plain fields; this class
    // adds no click or check listeners to them.
    target.cbReadAndAgreeT = Utils.findRequiredViewAsType(source, R.id.cb_read_and_agree_t, "field 'cbReadAndAgreeT'", CheckBox.class);
    target.tvGoToLookRuleT = Utils.findRequiredViewAsType(source, R.id.tv_go_to_look_rule_t, "field 'tvGoToLookRuleT'", TextView.class);
    target.checkLinT = Utils.findRequiredViewAsType(source, R.id.check_lin_t, "field 'checkLinT'", LinearLayout.class);
    target.cbReadAndAgreeE = Utils.findRequiredViewAsType(source, R.id.cb_read_and_agree_e, "field 'cbReadAndAgreeE'", CheckBox.class);
    target.tvGoToLookRuleE = Utils.findRequiredViewAsType(source, R.id.tv_go_to_look_rule_e, "field 'tvGoToLookRuleE'", TextView.class);
    target.checkLinE = Utils.findRequiredViewAsType(source, R.id.check_lin_e, "field 'checkLinE'", LinearLayout.class);
    // The two title views share the onViewClicked(View) handler like every other clickable view
    // here, and are saved in private fields for unbind.
    view = Utils.findRequiredView(source, R.id.lic_zs_title, "field 'licZsTitle' and method 'onViewClicked'");
    target.licZsTitle = Utils.castView(view, R.id.lic_zs_title, "field 'licZsTitle'", TextView.class);
    viewLicZsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.shyFei = Utils.findRequiredViewAsType(source, R.id.shy_fei, "field 'shyFei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind call, because target is set to null only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, the activity no longer holds this binding's views, and any of its code
    // that reads them after unbind sees null.
    target.commonTitle = null;
    target.LeftTime = null;
    target.createTime = null;
    target.thisPayTitle = null;
    target.thisPayNum = null;
    target.surplusPay = null;
    target.expectProfit = null;
    target.currentRate = null;
    target.sameTop = null;
    target.raisePriceTitle = null;
    target.raisePriceYzz = null;
    target.ApplyTransfer = null;
    target.ApplyEndLy = null;
    target.yzzPayLin = null;
    target.cancelTransfer = null;
    target.submitTransfer = null;
    target.yzzTransferLin = null;
    target.bak = null;
    target.selectOrderDetails = null;
    target.cancelApply = null;
    target.applySubmit = null;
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
    target.raiseNumberPickerView = null;
    target.transferNumberPickerView = null;
    target.editTransferBackAmount = null;
    target.payTotalPrice = null;
    target.payProfitRate = null;
    target.payBill = null;
    target.payRel = null;
    target.orderNumTop = null;
    target.orderStateTitle = null;
    target.zsRecyclerView = null;
    target.cbReadAndAgreeT = null;
    target.tvGoToLookRuleT = null;
    target.checkLinT = null;
    target.cbReadAndAgreeE = null;
    target.tvGoToLookRuleE = null;
    target.checkLinE = null;
    target.licZsTitle = null;
    target.licCzTitle = null;
    target.czRecyclerView = null;
    target.billCzLin = null;
    target.zsLookBackDetailRoot = null;
    target.czLookBackDetailRoot = null;
    target.shyFei = null;

    // Each anonymous listener captures target. Removing them stops a view that outlives the
    // activity from keeping it reachable. The private fields are used here because the matching
    // target fields are already null.
    viewApplyTransfer.setOnClickListener(null);
    viewApplyTransfer = null;
    viewApplyEndLy.setOnClickListener(null);
    viewApplyEndLy = null;
    viewCancelTransfer.setOnClickListener(null);
    viewCancelTransfer = null;
    viewSubmitTransfer.setOnClickListener(null);
    viewSubmitTransfer = null;
    viewCancelApply.setOnClickListener(null);
    viewCancelApply = null;
    viewApplySubmit.setOnClickListener(null);
    viewApplySubmit = null;
    viewPayBill.setOnClickListener(null);
    viewPayBill = null;
    viewLicZsTitle.setOnClickListener(null);
    viewLicZsTitle = null;
    viewLicCzTitle.setOnClickListener(null);
    viewLicCzTitle = null;

    // Set last, so the guard at the top fails only after the whole unbind has run.
    this.target = null;
  }
}
