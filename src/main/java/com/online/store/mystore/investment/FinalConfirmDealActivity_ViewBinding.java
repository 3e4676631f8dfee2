/*
 * Connects FinalConfirmDealActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up every widget by resource id under a root view and stores it in a field of
 * the activity. It gives four of those widgets a debouncing click listener that calls the
 * activity's onViewClicked(View). It also keeps its own references to those four views, so that
 * unbind() can later null the activity's fields, remove the listeners and mark the binding as
 * spent. unbind() works only once per instance.
 */
package com.online.store.mystore.investment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.ReformCommonTitles;

public class FinalConfirmDealActivity_ViewBinding<T extends FinalConfirmDealActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind() finishes, and
   * unbind() treats null here as proof that the bindings were already cleared.
   */
  protected T target;

  /**
   * This view and the three fields below it keep the clickable views on the binding itself.
   * unbind() nulls the activity's own fields first, so it needs these references to detach the
   * listeners afterwards.
   */
  private View viewAddressFocusRoot;

  private View viewSubmit;

  private View viewWithAddress;

  private View viewSelectAddress;

  /**
   * Must run on the UI thread, because it reads the view tree and attaches listeners. source is
   * the root to search; every lookup is required, so a missing id or a view of the wrong class
   * throws, and the quoted description names the field in the error.
   */
  @UiThread
  public FinalConfirmDealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCommonTitles = Utils.findRequiredViewAsType(source, R.id.common_titles, "field 'mCommonTitles'", ReformCommonTitles.class);
    target.mTvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'mTvConsignee'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mTvInvestDesc = Utils.findRequiredViewAsType(source, R.id.tv_invest_desc, "field 'mTvInvestDesc'", TextView.class);
    target.mTvInvestCycleDesc = Utils.findRequiredViewAsType(source, R.id.tv_invest_cycle_desc, "field 'mTvInvestCycleDesc'", TextView.class);
    target.mTvInvestCostDesc = Utils.findRequiredViewAsType(source, R.id.tv_invest_cost_desc, "field 'mTvInvestCostDesc'", TextView.class);
    target.mTvInvestNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_invest_number_desc, "field 'mTvInvestNumberDesc'", TextView.class);
    target.mTvDealNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_deal_num_desc, "field 'mTvDealNumDesc'", TextView.class);
    target.mTvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'mTvDealNum'", TextView.class);
    target.mTvClaimFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_claim_fee_desc, "field 'mTvClaimFeeDesc'", TextView.class);
    target.mTvClaimFee = Utils.findRequiredViewAsType(source, R.id.tv_claim_fee, "field 'mTvClaimFee'", TextView.class);
    target.mTvFeedManagerDesc = Utils.findRequiredViewAsType(source, R.id.tv_feed_manager_desc, "field 'mTvFeedManagerDesc'", TextView.class);
    target.mTvFeedManager = Utils.findRequiredViewAsType(source, R.id.tv_feed_manager, "field 'mTvFeedManager'", TextView.class);
    target.mTvWeightServiceFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_weight_service_fee_desc, "field 'mTvWeightServiceFeeDesc'", TextView.class);
    target.mTvWeightServiceFeeUnPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_weight_service_fee_un_pay_desc, "field 'mTvWeightServiceFeeUnPayDesc'", TextView.class);
    target.mTvWeightServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_weight_service_fee, "field 'mTvWeightServiceFee'", TextView.class);
    target.mTvTotalFeeUnPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_fee_un_pay_desc, "field 'mTvTotalFeeUnPayDesc'", TextView.class);
    target.mTvTotalFeeUnPay = Utils.findRequiredViewAsType(source, R.id.tv_total_fee_un_pay, "field 'mTvTotalFeeUnPay'", TextView.class);
    target.mTvExpectEarningsDesc = Utils.findRequiredViewAsType(source, R.id.tv_expect_earnings_desc, "field 'mTvExpectEarningsDesc'", TextView.class);
    target.mTvExpectEarnings = Utils.findRequiredViewAsType(source, R.id.tv_expect_earnings, "field 'mTvExpectEarnings'", TextView.class);
    target.mTvSubmitMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_submit_money_num, "field 'mTvSubmitMoneyNum'", TextView.class);
    target.mTvSubmitMoneyNumTip = Utils.findRequiredViewAsType(source, R.id.tv_submit_money_num_tip, "field 'mTvSubmitMoneyNumTip'", TextView.class);
    // Clickable widgets are fetched as a plain View first and then cast into the typed field,
    // because the same object must receive a listener and also be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_address_focus_root, "field 'mLlAddressFocusRoot' and method 'onViewClicked'");
    target.mLlAddressFocusRoot = Utils.castView(view, R.id.ll_address_focus_root, "field 'mLlAddressFocusRoot'", LinearLayout.class);
    viewAddressFocusRoot = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap on this row does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // Submit uses the same debounce, which keeps a fast double tap from reaching onViewClicked
    // twice for one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_with_address, "field 'mLlWithAddress' and method 'onViewClicked'");
    target.mLlWithAddress = Utils.castView(view, R.id.ll_with_address, "field 'mLlWithAddress'", LinearLayout.class);
    viewWithAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All four listeners forward to the same onViewClicked(View) and pass the clicked view, so the
    // activity has to tell the address rows and the submit button apart from that argument, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'mRlSelectAddress' and method 'onViewClicked'");
    target.mRlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'mRlSelectAddress'", RelativeLayout.class);
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon is looked up like the text fields and gets no listener, so nothing is held for it
    // beyond the activity field.
    target.mIvShowIcon = Utils.findRequiredViewAsType(source, R.id.iv_show_icon, "field 'mIvShowIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call stops here. Without this check it would reach the null view fields below and
    // fail with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTitles = null;
    target.mTvConsignee = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mTvInvestDesc = null;
    target.mTvInvestCycleDesc = null;
    target.mTvInvestCostDesc = null;
    target.mTvInvestNumberDesc = null;
    target.mTvDealNumDesc = null;
    target.mTvDealNum = null;
    target.mTvClaimFeeDesc = null;
    target.mTvClaimFee = null;
    target.mTvFeedManagerDesc = null;
    target.mTvFeedManager = null;
    target.mTvWeightServiceFeeDesc = null;
    target.mTvWeightServiceFeeUnPayDesc = null;
    target.mTvWeightServiceFee = null;
    target.mTvTotalFeeUnPayDesc = null;
    target.mTvTotalFeeUnPay = null;
    target.mTvExpectEarningsDesc = null;
    target.mTvExpectEarnings = null;
    target.mTvSubmitMoneyNum = null;
    target.mTvSubmitMoneyNumTip = null;
    target.mLlAddressFocusRoot = null;
    target.mBtnSubmit = null;
    target.mLlWithAddress = null;
    target.mRlSelectAddress = null;
    target.mIvShowIcon = null;

    // Listeners are removed through the binding's own references, because the matching activity
    // fields were nulled just above.
    viewAddressFocusRoot.setOnClickListener(null);
    viewAddressFocusRoot = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewWithAddress.setOnClickListener(null);
    viewWithAddress = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;

    // Cleared last, so that the guard at the top rejects any later call.
    this.target = null;
  }
}
