/*
 * Connects InvestSearchGoodsListDetailActivity to its layout through ButterKnife's Unbinder
 * contract. The constructor looks up every widget by resource id under a root view and assigns it
 * to a field of the activity, including the banner, the scroll view, the web view and three
 * recycler views. It gives eight child widgets a debouncing listener that calls
 * onViewClicked(View). The root view itself gets a listener that calls the no-argument
 * onViewClicked(). unbind() later nulls the activity's fields, removes all nine listeners through
 * references kept here, and then clears the target, so it can run only once.
 */
package com.online.store.mystore.investment;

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

public class InvestSearchGoodsListDetailActivity_ViewBinding<T extends InvestSearchGoodsListDetailActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null while bound, and unbind() treats null as the sign that it
   * has already run.
   */
  protected T target;

  /**
   * This field and the eight below it hold every view that received a click listener, so that
   * unbind() can detach the listeners after the activity's own fields have been nulled.
   */
  private View viewNoticeDesc;

  private View viewAddFocusRoot;

  private View viewLookMonitorData;

  private View viewLookMonitorVideo;

  private View viewLookEnvironmentDataRoot;

  private View viewLookVideoRoot;

  private View viewGetClaimed;

  private View viewToTopBtn;

  /**
   * Holds the root passed to the constructor, which gets its own listener. It is stored only here,
   * because the activity has no field for it.
   */
  private View viewSource;

  /**
   * Runs on the UI thread. Each lookup is required, so a missing id or a view of the wrong class
   * throws, and the quoted description names the field involved.
   */
  @UiThread
  public InvestSearchGoodsListDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerView.class);
    target.mIvHouseBtn = Utils.findRequiredViewAsType(source, R.id.iv_house_btn, "field 'mIvHouseBtn'", ImageView.class);
    target.mIvShareBtn = Utils.findRequiredViewAsType(source, R.id.iv_share_btn, "field 'mIvShareBtn'", ImageView.class);
    target.mIvArrowBack = Utils.findRequiredViewAsType(source, R.id.iv_arrow_back, "field 'mIvArrowBack'", ImageView.class);
    target.mTvCostNum = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'mTvCostNum'", TextView.class);
    target.mTvCowTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_cow_type_desc, "field 'mTvCowTypeDesc'", TextView.class);
    // For clickable widgets, the raw View is found first and then cast into the typed field. The
    // same object is kept in a private field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_notice_desc, "field 'mIvNoticeDesc' and method 'onViewClicked'");
    target.mIvNoticeDesc = Utils.castView(view, R.id.iv_notice_desc, "field 'mIvNoticeDesc'", ImageView.class);
    viewNoticeDesc = view;
    // Debouncing suppresses rapid repeated taps, so one quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTakePhotoDesc = Utils.findRequiredViewAsType(source, R.id.tv_take_photo_desc, "field 'mTvTakePhotoDesc'", TextView.class);
    target.mTvFeedCostDesc = Utils.findRequiredViewAsType(source, R.id.tv_feed_cost_desc, "field 'mTvFeedCostDesc'", TextView.class);
    target.mTvProductVariety = Utils.findRequiredViewAsType(source, R.id.tv_product_variety, "field 'mTvProductVariety'", TextView.class);
    target.mTvProductPeriod = Utils.findRequiredViewAsType(source, R.id.tv_product_period, "field 'mTvProductPeriod'", TextView.class);
    target.mTvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'mTvCompanyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_focus_root, "field 'mLlAddFocusRoot' and method 'onViewClicked'");
    target.mLlAddFocusRoot = Utils.castView(view, R.id.ll_add_focus_root, "field 'mLlAddFocusRoot'", LinearLayout.class);
    viewAddFocusRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The monitor-data and monitor-video texts, like every other clickable child here, pass the
    // tapped view to the same onViewClicked(View). The activity has to tell the eight of them
    // apart from that argument, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_look_monitor_data, "field 'mTvLookMonitorData' and method 'onViewClicked'");
    target.mTvLookMonitorData = Utils.castView(view, R.id.tv_look_monitor_data, "field 'mTvLookMonitorData'", TextView.class);
    viewLookMonitorData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_monitor_video, "field 'mTvLookMonitorVideo' and method 'onViewClicked'");
    target.mTvLookMonitorVideo = Utils.castView(view, R.id.tv_look_monitor_video, "field 'mTvLookMonitorVideo'", TextView.class);
    viewLookMonitorVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvClaimedMember = Utils.findRequiredViewAsType(source, R.id.tv_claimed_member, "field 'mTvClaimedMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_environment_data_root, "field 'mLlLookEnvironmentDataRoot' and method 'onViewClicked'");
    target.mLlLookEnvironmentDataRoot = Utils.castView(view, R.id.ll_look_environment_data_root, "field 'mLlLookEnvironmentDataRoot'", LinearLayout.class);
    viewLookEnvironmentDataRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_video_root, "field 'mLlLookVideoRoot' and method 'onViewClicked'");
    target.mLlLookVideoRoot = Utils.castView(view, R.id.ll_look_video_root, "field 'mLlLookVideoRoot'", LinearLayout.class);
    viewLookVideoRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A debounce on the claim button keeps a fast double tap from starting the claim action twice.
    view = Utils.findRequiredView(source, R.id.btn_get_claimed, "field 'mBtnGetClaimed' and method 'onViewClicked'");
    target.mBtnGetClaimed = Utils.castView(view, R.id.btn_get_claimed, "field 'mBtnGetClaimed'", Button.class);
    viewGetClaimed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of lookups, up to the recycler views below, binds display and layout widgets with
    // no listeners, so unbind() only has to null their fields.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.myNestedScrollView, "field 'myNestedScrollView'", MyNestedScrollView.class);
    target.mClaimedRecyclerview = Utils.findRequiredViewAsType(source, R.id.claimed_recyclerview, "field 'mClaimedRecyclerview'", RecyclerView.class);
    target.mTvLookMoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_more_detail, "field 'mTvLookMoreDetail'", TextView.class);
    target.mTvLookMoreDetailWeight = Utils.findRequiredViewAsType(source, R.id.tv_look_more_detail_weight, "field 'mTvLookMoreDetailWeight'", TextView.class);
    target.mLlookBackDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_look_back_detail_root, "field 'mLlookBackDetailRoot'", LinearLayout.class);
    target.mLlookBackDetailRootWeight = Utils.findRequiredViewAsType(source, R.id.ll_look_back_detail_root_weight, "field 'mLlookBackDetailRootWeight'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mIvArrowWeight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_weight, "field 'mIvArrowWeight'", ImageView.class);
    // The to-top control is read through the ImageView type, so the activity field can use only
    // ImageView's API for it.
    view = Utils.findRequiredView(source, R.id.ib_to_top_btn, "field 'mIbToTopBtn' and method 'onViewClicked'");
    target.mIbToTopBtn = Utils.castView(view, R.id.ib_to_top_btn, "field 'mIbToTopBtn'", ImageView.class);
    viewToTopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFocusAdd = Utils.findRequiredViewAsType(source, R.id.tv_focus_add, "field 'mTvFocusAdd'", TextView.class);
    target.mIvAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'mIvAddIcon'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mLookBackRecyclerView = Utils.findRequiredViewAsType(source, R.id.lookBackRecyclerView, "field 'mLookBackRecyclerView'", RecyclerView.class);
    target.mWeightRecyclerView = Utils.findRequiredViewAsType(source, R.id.weightRecyclerView, "field 'mWeightRecyclerView'", RecyclerView.class);
    // The root itself becomes a click target. It receives taps that no clickable child consumes,
    // and it calls the no-argument overload, which gets no view.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call here. Otherwise the view fields below would already be null and
    // removing the listeners would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listeners are removed. The removal below
    // therefore goes through the binding's own references and never through these fields.
    target.mBanner = null;
    target.mIvHouseBtn = null;
    target.mIvShareBtn = null;
    target.mIvArrowBack = null;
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
    target.mTvLookMoreDetail = null;
    target.mTvLookMoreDetailWeight = null;
    target.mLlookBackDetailRoot = null;
    target.mLlookBackDetailRootWeight = null;
    target.mIvArrow = null;
    target.mIvArrowWeight = null;
    target.mIbToTopBtn = null;
    target.mTvFocusAdd = null;
    target.mIvAddIcon = null;
    target.webView = null;
    target.mLookBackRecyclerView = null;
    target.mWeightRecyclerView = null;

    // Each listener is detached before its reference is dropped. This ends the hold that each
    // anonymous listener has on the activity through the captured target.
    viewNoticeDesc.setOnClickListener(null);
    viewNoticeDesc = null;
    viewAddFocusRoot.setOnClickListener(null);
    viewAddFocusRoot = null;
    viewLookMonitorData.setOnClickListener(null);
    viewLookMonitorData = null;
    viewLookMonitorVideo.setOnClickListener(null);
    viewLookMonitorVideo = null;
    viewLookEnvironmentDataRoot.setOnClickListener(null);
    viewLookEnvironmentDataRoot = null;
    viewLookVideoRoot.setOnClickListener(null);
    viewLookVideoRoot = null;
    viewGetClaimed.setOnClickListener(null);
    viewGetClaimed = null;
    viewToTopBtn.setOnClickListener(null);
    viewToTopBtn = null;
    // The root's listener is removed too. Skipping it would leave the activity reachable from the
    // root view.
    viewSource.setOnClickListener(null);
    viewSource = null;

    // Cleared last, so that any later call fails at the guard above.
    this.target = null;
  }
}
