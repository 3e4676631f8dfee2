/*
 * Connects the deal confirmation screen's layout to its activity. The constructor looks up each
 * view by id in the given root and stores it into the matching field of the target. For four of
 * those views it also installs a click listener that forwards to the target's onViewClicked(View).
 * unbind() reverses this: it nulls every view field it set, removes the four listeners, then drops
 * the target. The constructor must run after the layout is in source, and unbind may be called
 * only once, since a second call throws.
 */
package com.online.store.mystore.transfer;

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

/**
 * Generic over T so the same binding serves the activity or any subclass of it, with the fields
 * reached through T.
 */
public class TurnFinalConfirmDealActivity_ViewBinding<T extends TurnFinalConfirmDealActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as its sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each clickable view is held here as well as in the target's field, so unbind can still remove
   * its listener after nulling the target's field; the three fields below follow the same rule.
   */
  private View viewAddressFocusRoot;

  private View viewSubmit;

  private View viewWithAddress;

  private View viewSelectAddress;

  @UiThread
  public TurnFinalConfirmDealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so a layout mismatch shows up at bind time rather than
    // as a later null.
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
    // Clickable views are first found untyped so that the same View can be cast into the target's
    // field and also kept in viewAddressFocusRoot for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_address_focus_root, "field 'mLlAddressFocusRoot' and method 'onViewClicked'");
    target.mLlAddressFocusRoot = Utils.castView(view, R.id.ll_address_focus_root, "field 'mLlAddressFocusRoot'", LinearLayout.class);
    viewAddressFocusRoot = view;
    // The debouncing listener drops repeat taps that arrive before the current click has been
    // handled, so a quick double tap runs onViewClicked once. All four clickable views share this
    // single handler, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button follows the same pattern, so tapping it reaches the same handler as the
    // address rows.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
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
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'mRlSelectAddress' and method 'onViewClicked'");
    target.mRlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'mRlSelectAddress'", RelativeLayout.class);
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvShowIcon = Utils.findRequiredViewAsType(source, R.id.iv_show_icon, "field 'mIvShowIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the guard and the nulling below read one value.
    T target = this.target;
    // A second unbind() lands here, because the last step below nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding its views after teardown; any code that
    // runs later must check them for null.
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

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view.
    viewAddressFocusRoot.setOnClickListener(null);
    viewAddressFocusRoot = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewWithAddress.setOnClickListener(null);
    viewWithAddress = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;

    // Cleared last, so the guard above trips only after every earlier step has completed.
    this.target = null;
  }
}
