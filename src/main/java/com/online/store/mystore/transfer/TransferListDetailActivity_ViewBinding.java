/*
 * Copies views from a source hierarchy into the fields of a TransferListDetailActivity target, and
 * sends clicks on eight of them to the target's onViewClicked. The constructor runs each lookup
 * once, in a fixed order. Each click-bound view is kept in a private field so its listener can be
 * removed later. unbind reverses the work: it nulls every field it set on the target, detaches the
 * eight listeners, then drops its own reference. Create one binding per target and call unbind at
 * most once, because a second call throws IllegalStateException.
 */
package com.online.store.mystore.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.BannerView;
import com.online.store.mystore.view.MyNestedScrollView;

public class TransferListDetailActivity_ViewBinding<T extends TransferListDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind, so it also records whether the
   * bindings have been cleared.
   */
  protected T target;

  /**
   * This and the seven View fields below each hold one click-bound view until unbind. They let
   * unbind detach listeners without going through the target's fields, which unbind nulls first.
   */
  private View noticeDescView;

  private View addFocusRootView;

  private View lookMonitorDataView;

  private View lookMonitorVideoView;

  private View lookEnvironmentDataRootView;

  private View lookVideoRootView;

  private View getClaimedView;

  private View toTopBtnView;

  /**
   * ButterKnife's UiThread annotation marks this for the main thread, since it touches views and
   * installs listeners. Every lookup is required, so one id absent from source fails construction
   * before the later fields are set.
   */
  @UiThread
  public TransferListDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-bound view: it holds the uncast View long enough to cast it, save it
    // in a private field and attach its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not under source, and the
    // quoted text names the field in that message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    target.mIvHouseBtn = Utils.findRequiredViewAsType(source, R.id.iv_house_btn, "field 'mIvHouseBtn'", ImageView.class);
    target.mIvShareBtn = Utils.findRequiredViewAsType(source, R.id.iv_share_btn, "field 'mIvShareBtn'", ImageView.class);
    target.mTvCostNum = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'mTvCostNum'", TextView.class);
    target.mTvCowTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_cow_type_desc, "field 'mTvCowTypeDesc'", TextView.class);
    // Click-bound views are found as plain Views first and cast afterwards, so a missing view's
    // error names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_notice_desc, "field 'mIvNoticeDesc' and method 'onViewClicked'");
    target.mIvNoticeDesc = Utils.castView(view, R.id.iv_notice_desc, "field 'mIvNoticeDesc'", ImageView.class);
    // Saved here because unbind nulls the target's field mIvNoticeDesc before it removes this
    // listener.
    noticeDescView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before an earlier
    // click has finished, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call this one method, so onViewClicked must tell the views apart,
        // for example by v.getId(). The call uses the final constructor parameter, not
        // this.target.
        target.onViewClicked(v);
      }
    });
    target.mTvTakePhotoDesc = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_desc, "field 'mTvTakePhotoDesc'", TextView.class);
    target.mTvFeedCostDesc = Utils.findRequiredViewAsType(source, R.id.tv_feed_cost_desc, "field 'mTvFeedCostDesc'", TextView.class);
    target.mTvProductVariety = Utils.findRequiredViewAsType(source, R.id.tv_product_variety, "field 'mTvProductVariety'", TextView.class);
    target.mTvProductPeriod = Utils.findRequiredViewAsType(source, R.id.tv_product_period, "field 'mTvProductPeriod'", TextView.class);
    target.mTvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'mTvCompanyDesc'", TextView.class);
    // Same pattern as the notice view: find, cast to LinearLayout, keep for unbind, attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_add_focus_root, "field 'mLlAddFocusRoot' and method 'onViewClicked'");
    target.mLlAddFocusRoot = Utils.castView(view, R.id.ll_add_focus_root, "field 'mLlAddFocusRoot'", LinearLayout.class);
    addFocusRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_monitor_data, "field 'mTvLookMonitorData' and method 'onViewClicked'");
    target.mTvLookMonitorData = Utils.castView(view, R.id.tv_look_monitor_data, "field 'mTvLookMonitorData'", TextView.class);
    lookMonitorDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_monitor_video, "field 'mTvLookMonitorVideo' and method 'onViewClicked'");
    target.mTvLookMonitorVideo = Utils.castView(view, R.id.tv_look_monitor_video, "field 'mTvLookMonitorVideo'", TextView.class);
    lookMonitorVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvClaimedMember = Utils.findRequiredViewAsType(source, R.id.tv_claimed_member, "field 'mTvClaimedMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_environment_data_root, "field 'mLlLookEnvironmentDataRoot' and method 'onViewClicked'");
    target.mLlLookEnvironmentDataRoot = Utils.castView(view, R.id.ll_look_environment_data_root, "field 'mLlLookEnvironmentDataRoot'", LinearLayout.class);
    lookEnvironmentDataRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_video_root, "field 'mLlLookVideoRoot' and method 'onViewClicked'");
    target.mLlLookVideoRoot = Utils.castView(view, R.id.ll_look_video_root, "field 'mLlLookVideoRoot'", LinearLayout.class);
    lookVideoRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The only view here cast to Button. Its clicks reach the same handler as the seven other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btn_get_claimed, "field 'mBtnGetClaimed' and method 'onViewClicked'");
    target.mBtnGetClaimed = Utils.castView(view, R.id.btn_get_claimed, "field 'mBtnGetClaimed'", Button.class);
    getClaimedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, lookups that add no listener need only the field assignment, and unbind only
    // has to null them.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.myNestedScrollView, "field 'myNestedScrollView'", MyNestedScrollView.class);
    target.mClaimedRecyclerview = Utils.findRequiredViewAsType(source, R.id.claimed_recyclerview, "field 'mClaimedRecyclerview'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTvLookMoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_more_detail, "field 'mTvLookMoreDetail'", TextView.class);
    target.mLlookBackDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_look_back_detail_root, "field 'mLlookBackDetailRoot'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The last click-bound view. It is cast to ImageView, so a layout that declares it as another
    // widget fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.ib_to_top_btn, "field 'mIbToTopBtn' and method 'onViewClicked'");
    target.mIbToTopBtn = Utils.castView(view, R.id.ib_to_top_btn, "field 'mIbToTopBtn'", ImageView.class);
    toTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProductGetPay = Utils.findRequiredViewAsType(source, R.id.tv_product_get_pay, "field 'mTvProductGetPay'", TextView.class);
    target.mTvProductWeightServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_weight_service_desc, "field 'mTvProductWeightServiceDesc'", TextView.class);
    target.mTvProductGetClaimedNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_get_claimed_num_desc, "field 'mTvProductGetClaimedNumDesc'", TextView.class);
    target.mTvProductFeedManageFee = Utils.findRequiredViewAsType(source, R.id.tv_product_feed_manage_fee, "field 'mTvProductFeedManageFee'", TextView.class);
    target.mTvProductTurnAndPayedFee = Utils.findRequiredViewAsType(source, R.id.tv_product_turn_and_payed_fee, "field 'mTvProductTurnAndPayedFee'", TextView.class);
    target.mLookBackRecyclerView = Utils.findRequiredViewAsType(source, R.id.lookBackRecyclerView, "field 'mLookBackRecyclerView'", RecyclerView.class);
    target.mTvRenLingPrice = Utils.findRequiredViewAsType(source, R.id.tv_ren_ling_price, "field 'mTvRenLingPrice'", TextView.class);
    target.mIvArrowBack = Utils.findRequiredViewAsType(source, R.id.iv_arrow_back, "field 'mIvArrowBack'", ImageView.class);
    target.mTvFocusAdd = Utils.findRequiredViewAsType(source, R.id.tv_focus_add, "field 'mTvFocusAdd'", TextView.class);
    target.mIvAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'mIvAddIcon'", ImageView.class);
  }

  /**
   * CallSuper requires any override to call this method. Calling it twice throws, because the
   * first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared through it while this.target stays set until the
    // end.
    T target = this.target;
    // This guard is the only protection against a second unbind. Without it, the first field write
    // would throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same 36 fields the constructor assigns. A binding added to the constructor needs a
    // matching line here, or the target keeps holding that view.
    target.mBanner = null;
    target.mIvHouseBtn = null;
    target.mIvShareBtn = null;
    target.mTvCostNum = null;
    target.mTvCowTypeDesc = null;
    target.mIvNoticeDesc = null;
    target.mTvTakePhotoDesc = null;
    target.mTvFeedCostDesc = null;
    target.mTvProductVariety = null;
    target.mTvProductPeriod = null;
    target.mTvCompanyDesc = null;
    target.mLlAddFocusRoot = null;
    target.mTvLookMonitorData = null;
    target.mTvLookMonitorVideo = null;
    target.mTvClaimedMember = null;
    target.mLlLookEnvironmentDataRoot = null;
    target.mLlLookVideoRoot = null;
    target.mBtnGetClaimed = null;
    target.rl_title = null;
    target.myNestedScrollView = null;
    target.mClaimedRecyclerview = null;
    target.webView = null;
    target.mTvLookMoreDetail = null;
    target.mLlookBackDetailRoot = null;
    target.mIvArrow = null;
    target.mIbToTopBtn = null;
    target.mTvProductGetPay = null;
    target.mTvProductWeightServiceDesc = null;
    target.mTvProductGetClaimedNumDesc = null;
    target.mTvProductFeedManageFee = null;
    target.mTvProductTurnAndPayedFee = null;
    target.mLookBackRecyclerView = null;
    target.mTvRenLingPrice = null;
    target.mIvArrowBack = null;
    target.mTvFocusAdd = null;
    target.mIvAddIcon = null;

    // Each of the eight saved views has its listener removed before the reference is dropped, so
    // the view no longer holds the anonymous listener or the target it captured.
    noticeDescView.setOnClickListener(null);
    noticeDescView = null;
    addFocusRootView.setOnClickListener(null);
    addFocusRootView = null;
    lookMonitorDataView.setOnClickListener(null);
    lookMonitorDataView = null;
    lookMonitorVideoView.setOnClickListener(null);
    lookMonitorVideoView = null;
    lookEnvironmentDataRootView.setOnClickListener(null);
    lookEnvironmentDataRootView = null;
    lookVideoRootView.setOnClickListener(null);
    lookVideoRootView = null;
    getClaimedView.setOnClickListener(null);
    getClaimedView = null;
    toTopBtnView.setOnClickListener(null);
    toTopBtnView = null;

    // Done last, so the guard at the top of unbind trips on any later call.
    this.target = null;
  }
}
