/*
 * Drives the investment tab and the screens it leads to against the test backend: the product
 * list, the detail, traceability, follow, share, and the claim flow up to the pay screen. Screens
 * are not launched for real. A tap's started intent is taken with next, passed through a Parcel,
 * and handed to Robolectric.buildActivity to make the following screen, so each step uses exactly
 * the extras the previous screen wrote. Gated actions open the login screen first; logIn completes
 * it and the test taps again. Backend rows are read, and in one test changed, through TestBackend;
 * that change is undone in a finally block.
 */
package com.online.store.mystore.investment;

import static com.online.store.mystore.Screens.click;
import static com.online.store.mystore.Screens.idle;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.Screens.waitASecond;
import static com.online.store.mystore.TestBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.online.store.mystore.R;
import com.online.store.mystore.Screens;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.SelectPayModeActivity;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.common.VideoViewDialogActivity;
import com.online.store.mystore.main.LoginActivity;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.WebActivity;
import com.online.store.mystore.transfer.WeightDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/** The investment tab's jobs, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentJobsTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
        // Every test starts as a guest, so the first tap on a gated control leads to the login
        // screen, which logIn expects.
        UserSession.setUserId("");
    }

    /** The tab lists the newest products a page at a time; the filter menu, sort and search reload page 1. */
    @Test
    public void browseProductsWithPagingFiltersSortAndSearch() {
        MainActivity1 main = openInvestmentTab();
        RecyclerView list = ((XRecyclerContentLayout) main.findViewById(R.id.contentLayout)).getRecyclerView();
        assertEquals("西门塔尔牛A4批", titles(list).get(0));
        // The first page holds ten rows; titles binds every position the adapter reports, not just
        // those on screen.
        assertEquals(10, titles(list).size());

        // Scrolling to the last of the ten loads the next page, which adds the remaining two rows.
        list.scrollToPosition(9);
        TestBackend.waitFor(() -> titles(list).size() == 12);

        View menu = main.findViewById(R.id.dropDownMenu);
        pick(menu, 0, 2);   // 种类: 羊
        // A filter reloads from page 1, so the list drops to the five matching rows instead of
        // keeping all twelve.
        TestBackend.waitFor(() -> titles(list).size() == 5);
        assertEquals("澳洲白羊G1批", titles(list).get(0));
        pick(menu, 3, 2);   // 排序: 周期短
        // Sorting keeps the 羊 filter and only reorders its rows, so the first title is waited for
        // rather than the count.
        TestBackend.waitFor(() -> "湖羊C3批".equals(titles(list).get(0)));
        assertEquals("小尾寒羊C2批", titles(list).get(1));
        // The chosen sort label replaces the tab's own text.
        assertEquals("周期短", text(tab(menu, 3)));

        ((TextView) main.findViewById(R.id.et_search_container)).setText("湖羊");
        // The text change alone starts the search, with no button tapped; two 湖羊 lots then remain.
        TestBackend.waitFor(() -> titles(list).size() == 2);
        assertEquals("湖羊C1批", titles(list).get(1));
    }

    /** The detail shows the lot's banner, prices, members, ear tags, weighings, tips and readings. */
    @Test
    public void productDetailShowsTheLot() {
        InvestSearchGoodsListDetailActivity detail = openDetail("西门塔尔牛A4批");
        // The banner's first child is its ViewPager, whose adapter count is the number of banner
        // pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("¥8500.00", text(detail, R.id.tv_cost_num));
        assertEquals("月饲养费310.00元／只", text(detail, R.id.tv_feed_cost_desc));
        assertEquals("产品品种：西门塔尔", text(detail, R.id.tv_product_variety));
        assertEquals("产品周期：15个月(2026.12.01-2028.03.01)", text(detail, R.id.tv_product_period));
        assertEquals("锡林郭勒草原牧场", text(detail, R.id.tv_company_desc));
        assertEquals("已认领会员(1人)", text(detail, R.id.tv_claimed_member));
        // Each list's adapter already has six items while the lists are still collapsed.
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.lookBackRecyclerView)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.weightRecyclerView)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.iv_notice_desc));
        Dialog tips = ShadowDialog.getLatestDialog();
        // The close icon dismisses the dialog it sits in, so the same dialog object then reports
        // that it is not showing.
        click(tips.findViewById(R.id.iv_close_float_window));
        assertFalse(tips.isShowing());

        click(detail.findViewById(R.id.ll_look_environment_data_root));
        Dialog readings = ShadowDialog.getLatestDialog();
        assertTrue(readings.isShowing());
        assertEquals("温度：11.8", text(readings.findViewById(R.id.tv_edass_line2)));
        assertEquals("硫化氢浓度：0.2", text(readings.findViewById(R.id.tv_edass_line7)));
        assertTrue(text(readings.findViewById(R.id.tv_edass_line6)).startsWith("氨气浓度："));

        // A second detail screen of the lot, left before its answer comes (held back until then): the answer is
        // dropped, and this screen keeps its own context.
        ActivityController<InvestSearchGoodsListDetailActivity> second =
                Robolectric.buildActivity(InvestSearchGoodsListDetailActivity.class, detail.getIntent());
        synchronized (TestBackend.get()) {
            // Setup, pause, stop and destroy all run inside the lock, so the screen is destroyed
            // before the held reply can be delivered.
            second.setup().pause().stop().destroy();
        }
        // Settled only after the monitor is released, so the held reply comes back while the
        // second screen is already destroyed.
        TestBackend.settle();
        // Binding the first member row on the first screen shows that it still works with its own
        // context after the second screen is gone.
        View member = Screens.bind(detail.findViewById(R.id.claimed_recyclerview), 0);   // loads the member's picture
        assertTrue(text(member, R.id.tv_claimed_num).startsWith("认领"));
    }

    /**
     * The monitor opens the video screen, which plays the lot's video 16:9; Back first leaves fullscreen; turned
     * while playing, it goes on from where it was.
     */
    @Test
    public void monitorVideoPlays() {
        InvestSearchGoodsListDetailActivity detail = openDetail("西门塔尔牛A4批");
        click(detail.findViewById(R.id.ll_look_video_root));
        // The video screen is built from the intent the monitor tap sent, so it gets the video
        // path exactly as the detail screen put it.
        VideoViewDialogActivity video = Robolectric.buildActivity(VideoViewDialogActivity.class, next(detail)).setup().get();
        idle();
        assertEquals("https://api.store.example/video/farm1.mp4",
                shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoPath());
        View box = video.findViewById(R.id.video_layout);
        int height = box.getLayoutParams().height;
        // The height is the width times 405/720, the 16:9 ratio. For example, a 720-pixel-wide box
        // gives 405; the int cast drops any fraction.
        assertEquals((int) (box.getWidth() * (405f / 720f)), height);

        // The media controller's first child is the fullscreen toggle, which sets the box height
        // to MATCH_PARENT.
        click(((ViewGroup) video.findViewById(R.id.media_controller)).getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.getLayoutParams().height);
        // The first Back only restores the saved 16:9 height and leaves the screen open; the
        // second Back finishes it.
        video.onBackPressed();
        assertEquals(height, box.getLayoutParams().height);
        assertFalse(video.isFinishing());
        video.onBackPressed();
        assertTrue(video.isFinishing());

        // A fresh screen on the same intent, so the rotation check does not depend on the screen
        // that just finished.
        ActivityController<VideoViewDialogActivity> turned =
                Robolectric.buildActivity(VideoViewDialogActivity.class, video.getIntent()).setup();
        ((VideoView) turned.get().findViewById(R.id.videoView)).seekTo(5000);
        // recreate() destroys and rebuilds the activity as a rotation would; the new VideoView
        // must report the 5000 ms position set on the old one.
        turned.recreate();
        assertEquals(5000, ((VideoView) turned.get().findViewById(R.id.videoView)).getCurrentPosition());
    }

    /** The ear-tag list opens a tag's traceability record; the weighing list opens its history. */
    @Test
    public void earTagTraceability() {
        InvestSearchGoodsListDetailActivity detail = openDetail("西门塔尔牛A4批");
        // The list is expanded first; row() then scrolls row 0 into view and lays it out before
        // the tap.
        click(detail.findViewById(R.id.tv_look_more_detail));
        assertEquals("收起详情", text(detail, R.id.tv_look_more_detail));
        click(row(detail.findViewById(R.id.lookBackRecyclerView), 0));
        Intent trace = next(detail);
        // The record is keyed by earconId; row 0 of this lot carries tag 1560012001.
        assertEquals("1560012001", trace.getStringExtra("earconId"));

        LookBackDetailActivity record = Robolectric.buildActivity(LookBackDetailActivity.class, trace).setup().get();
        // The record loads after the screen is set up, so its first field is waited for before the
        // rest are read.
        TestBackend.waitFor(() -> "身份证号：1560012001".equals(text(record, R.id.tv_right_id_card)));
        assertEquals("产品名称:西门塔尔牛A4批", text(record, R.id.tv_product_line1));
        assertEquals("养殖单位名称：锡林郭勒草原牧场",
                text(row(record.findViewById(R.id.farms_recyclerView), 0), R.id.tv_pasture_line1));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_disinfectionRecord_root).getVisibility());
        // The user leaves a record before its answer comes (held back until then): the answer is dropped.
        ActivityController<LookBackDetailActivity> left = Robolectric.buildActivity(LookBackDetailActivity.class, trace);
        synchronized (TestBackend.get()) {
            // Same pattern as with the detail screen: the whole life of this screen runs inside
            // the backend object's monitor.
            left.setup().pause().stop().destroy();
        }
        TestBackend.settle();

        // The weighing list is expanded on its own before its row 1 is tapped.
        click(detail.findViewById(R.id.tv_look_more_detail_weight));
        click(row(detail.findViewById(R.id.weightRecyclerView), 1));
        Intent weighings = next(detail);
        // The weighing row opens WeightDetailActivity with row 1's tag, 1560012002.
        assertEquals(WeightDetailActivity.class.getName(), weighings.getComponent().getClassName());
        assertEquals("1560012002", weighings.getStringExtra("earconId"));
    }

    /** Follow needs a login; then follow and unfollow change the label and the backend's follow rows. */
    @Test
    public void followAndUnfollow() {
        InvestSearchGoodsListDetailActivity detail = openDetail("西门塔尔牛A4批");
        View follow = detail.findViewById(R.id.ll_add_focus_root);
        click(follow);
        // The first tap on follow only opens the login screen; the follow itself needs the second
        // tap below.
        logIn(next(detail), "13800138000");

        click(follow);
        TestBackend.waitFor(() -> "已关注".equals(text(detail, R.id.tv_focus_add)));
        assertEquals("添加关注成功!", ShadowToast.getTextOfLatestToast());
        // follows counts the backend's follow rows for these three keys: one after following, zero
        // after unfollowing.
        assertEquals(1, TestBackend.follows("1", "1", "12"));

        waitASecond();
        click(follow);
        TestBackend.waitFor(() -> "添加关注".equals(text(detail, R.id.tv_focus_add)));
        assertEquals("取消关注!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestBackend.follows("1", "1", "12"));
    }

    /** Share needs a login; the board's pick shares the product page on that platform. */
    @Test
    public void shareThroughTheBoard() {
        InvestSearchGoodsListDetailActivity detail = openDetail("西门塔尔牛A4批");
        click(detail.findViewById(R.id.iv_share_btn));
        logIn(next(detail), "13800138000");

        click(detail.findViewById(R.id.iv_share_btn));
        // The share board opens as a list dialog, and item 2 picks the platform named in the
        // toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    /** The claim dialog's checks and pickers, the order confirmation, and placing the order (→ payment). */
    @Test
    public void claimConfirmAndPlaceOrder() {
        InvestSearchGoodsListDetailActivity detail = openDetail("利木赞牛E1批");
        Dialog claim = claimDialog(detail);
        // The remaining count is read from the backend's product row rather than written in; only
        // the total of 6 is fixed.
        assertEquals("余" + find("products", "id", "8").get("surNum").getAsInt() + "只/共6只",
                text(claim.findViewById(R.id.tv_remain_by_total)));
        click(claim.findViewById(R.id.tv_go_to_look_rule));
        // started skips any other intents the tap queued and returns the WebActivity one, whose
        // agreementUrl must be the product's agreeUrl.
        assertEquals(find("products", "id", "8").get("agreeUrl").getAsString(),
                started(detail, WebActivity.class).getStringExtra("agreementUrl"));
        View confirm = claim.findViewById(R.id.btn_confirm);
        click(confirm);
        // The checks run in the order agreement, earning, weighing, so each failure below is
        // produced with the earlier checks satisfied.
        assertEquals("请阅读并同意", ShadowToast.getTextOfLatestToast());
        ((CheckBox) claim.findViewById(R.id.cb_read_and_agree)).setChecked(true);
        click(tag(claim, R.id.flowLayout_earning, 0));   // deselects 浮动收益13%-16%
        click(confirm);
        assertEquals("请选择收益方式！", ShadowToast.getTextOfLatestToast());
        // Tapping the same tag again selects it and restores the state before the next check.
        click(tag(claim, R.id.flowLayout_earning, 0));
        click(tag(claim, R.id.flowLayout_weighing, 0));  // deselects 60.00元/只(称重5次)
        click(confirm);
        assertEquals("请选择称重服务！", ShadowToast.getTextOfLatestToast());
        click(tag(claim, R.id.flowLayout_weighing, 0));
        ViewGroup heads = claim.findViewById(R.id.get_claimed_number_picker_view);
        ViewGroup months = claim.findViewById(R.id.get_feed_cost_picker_view);
        // Child 0 of each picker lowers the number, child 1 is its text field and child 2 raises
        // it. Lowering months from the start gives the minimum toast.
        click(months.getChildAt(0));
        assertEquals("低于最小设定值", ShadowToast.getTextOfLatestToast());
        // One tap up on each picker brings both heads and months to 2.
        click(heads.getChildAt(2));
        click(months.getChildAt(2));
        ((TextView) months.getChildAt(1)).setText("25");
        // The toast comes from the 25 typed into the text field just above; 2 is then typed as the
        // final month count.
        assertEquals("超过最大限制量", ShadowToast.getTextOfLatestToast());
        ((TextView) months.getChildAt(1)).setText("2");
        // Confirms two heads for two months, with the default 13%-16% earning and the
        // 60.00-per-head weighing.
        click(confirm);

        FinalConfirmDealActivity order = Robolectric.buildActivity(FinalConfirmDealActivity.class,
                started(detail, FinalConfirmDealActivity.class)).setup().get();
        // The address block stays hidden with the floating earning picked;
        // productClaimTakesTheChosenAddress shows it for 产品.
        assertEquals(View.GONE, order.findViewById(R.id.ll_address_focus_root).getVisibility());
        // 22000.00 is the claim price of two heads, 1520.00 is two heads fed for two months, and
        // 120.00 is 60.00 × 2 heads of weighing; 22000.00 + 1520.00 + 120.00 = 23640.00, the total
        // checked below.
        assertEquals("22000.00元", text(order, R.id.tv_claim_fee));
        assertEquals("1520.00元", text(order, R.id.tv_feed_manager));
        assertEquals("120.00元", text(order, R.id.tv_weight_service_fee));
        assertEquals("剩余16720.00元未支付", text(order, R.id.tv_total_fee_un_pay_desc));
        assertEquals("合计 (浮动收益13%-16%)", text(order, R.id.tv_submit_money_num_tip));
        assertEquals("¥23640.00", text(order, R.id.tv_submit_money_num));

        click(order.findViewById(R.id.btn_submit));
        // The pay screen gets the total as plain text, without the ¥ sign.
        Intent pay = started(order, SelectPayModeActivity.class);
        assertEquals("23640.00", pay.getStringExtra("payMoney"));
        // lastOrder reads the newest row of the backend's orders array, which is the one this
        // submit added.
        JsonObject placed = lastOrder();
        assertEquals(placed.get("orderNo").getAsString(), pay.getStringExtra("orderNo"));
        assertEquals("8", placed.get("productId").getAsString());
        assertEquals(2, placed.get("claimNum").getAsInt());
        assertEquals("1", placed.get("state").getAsString());
    }

    /** The claim dialog closed after other tags were picked opens on its first tags, and orders those. */
    @Test
    public void reopenedClaimDialogOrdersTheTagsItShows() {
        InvestSearchGoodsListDetailActivity detail = openDetail("利木赞牛E1批");
        Dialog claim = claimDialog(detail);
        click(tag(claim, R.id.flowLayout_earning, 1));   // 产品
        click(tag(claim, R.id.flowLayout_weighing, 1));  // 无
        // Reopening needs no new login, because the session is already logged in.
        click(claim.findViewById(R.id.iv_close_float_window));
        click(detail.findViewById(R.id.btn_get_claimed));
        // The latest dialog is the new instance, not the one closed above.
        claim = ShadowDialog.getLatestDialog();
        ((CheckBox) claim.findViewById(R.id.cb_read_and_agree)).setChecked(true);
        click(claim.findViewById(R.id.btn_confirm));

        FinalConfirmDealActivity order = Robolectric.buildActivity(FinalConfirmDealActivity.class,
                started(detail, FinalConfirmDealActivity.class)).setup().get();
        assertEquals(View.GONE, order.findViewById(R.id.ll_address_focus_root).getVisibility());
        // 60.00 is the first weighing tag's fee for the one head claimed by default, which shows
        // the reopened dialog ordered its first tags and not the 无 picked before closing.
        assertEquals("60.00元", text(order, R.id.tv_weight_service_fee));
        assertEquals("合计 (浮动收益13%-16%)", text(order, R.id.tv_submit_money_num_tip));
    }

    /** A "产品" claim by a user with no address; the address added and picked shows and goes with the order. */
    @Test
    public void productClaimTakesTheChosenAddress() {
        InvestSearchGoodsListDetailActivity detail = openDetail("湖羊C1批");
        // A new user, so the confirm screen starts without a saved address.
        Dialog claim = claimDialog(detail, TestBackend.newUser());
        ((CheckBox) claim.findViewById(R.id.cb_read_and_agree)).setChecked(true);
        click(tag(claim, R.id.flowLayout_earning, 1));   // 产品
        click(tag(claim, R.id.flowLayout_weighing, 1));  // 无
        click(claim.findViewById(R.id.btn_confirm));

        FinalConfirmDealActivity order = Robolectric.buildActivity(FinalConfirmDealActivity.class,
                started(detail, FinalConfirmDealActivity.class)).setup().get();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_address_focus_root).getVisibility());
        // ¥1560.00 is the whole total, with no weighing service picked.
        assertEquals("¥1560.00", text(order, R.id.tv_submit_money_num));
        // The address list loads after setup; with none saved, the select-address prompt shows and
        // the address details stay hidden.
        TestBackend.waitFor(() -> order.findViewById(R.id.rl_select_address).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, order.findViewById(R.id.ll_with_address).getVisibility());
        // Screens.addAndPickAddress adds an address for 李四 and picks it, after which the filled
        // address view replaces the prompt.
        Screens.addAndPickAddress(order, "李四");
        assertEquals("收货人：李四", text(order, R.id.tv_consignee));
        assertEquals(View.GONE, order.findViewById(R.id.rl_select_address).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_with_address).getVisibility());

        click(order.findViewById(R.id.btn_submit));
        started(order, SelectPayModeActivity.class);
        JsonObject placed = lastOrder();
        assertEquals("3", placed.get("productId").getAsString());
        // The 产品 earning is stored as profitType 3.
        assertEquals("3", placed.get("profitType").getAsString());
        // The new user has exactly the one address just added, so find returns it.
        assertEquals(find("addresses", "userId", UserSession.getUserId()).get("id").getAsString(),
                placed.get("addressId").getAsString());
    }

    /** When the lot sells out meanwhile, the order is refused with the backend's word; the lot shows sold out. */
    @Test
    public void lotSoldOutMeanwhile() {
        JsonObject lot = find("products", "id", "10");
        // The count is kept so that finally can restore it even when an assertion fails, leaving
        // product 10 as later tests expect.
        int left = lot.get("surNum").getAsInt();
        try {
            InvestSearchGoodsListDetailActivity detail = openDetail("鲁西黄牛F1批");
            Dialog claim = claimDialog(detail);
            ((CheckBox) claim.findViewById(R.id.cb_read_and_agree)).setChecked(true);
            click(claim.findViewById(R.id.btn_confirm));
            FinalConfirmDealActivity order = Robolectric.buildActivity(FinalConfirmDealActivity.class,
                    started(detail, FinalConfirmDealActivity.class)).setup().get();

            // find returns the backend's own row, so this change is what the submit below meets.
            lot.addProperty("surNum", 0);   // the rest was claimed by others meanwhile
            click(order.findViewById(R.id.btn_submit));
            TestBackend.waitFor(() -> "认领数量超出剩余数量".equals(ShadowToast.getTextOfLatestToast()));
            // A refused order starts no pay screen: next finds nothing queued.
            assertNull(next(order));

            MainActivity1 main = openInvestmentTab();
            RecyclerView list = search(main, "鲁西黄牛F1批");
            // With surNum 0, the row shows the sold-out mark and the detail's claim button is not
            // clickable.
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_sell_out).getVisibility());
            assertFalse(openDetail(main, list, "鲁西黄牛F1批").findViewById(R.id.btn_get_claimed).isClickable());
        } finally {
            lot.addProperty("surNum", left);
        }
    }

    /** Offline, the tab and the traceability record show the network error; retry loads them. */
    @Test
    public void offlineScreensOfferRetry() {
        ConnectivityManager network = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that connectivity can be restored after each offline step.
        NetworkInfo online = network.getActiveNetworkInfo();
        InvestSearchGoodsListDetailActivity detail = openDetail("西门塔尔牛A4批");
        click(detail.findViewById(R.id.tv_look_more_detail));
        click(row(detail.findViewById(R.id.lookBackRecyclerView), 0));
        // Offline from here on, so the record screen built next fails its first load.
        shadowOf(network).setActiveNetworkInfo(null);
        LookBackDetailActivity record = Robolectric.buildActivity(LookBackDetailActivity.class, next(detail)).setup().get();
        // While offline, the error panel replaces the record's content.
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_net_error).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.ll_look_back_root).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        // Retry loads again once the network info is back.
        click(record.findViewById(R.id.iv_try_again));
        TestBackend.waitFor(() -> record.findViewById(R.id.ll_look_back_root).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, record.findViewById(R.id.ll_net_error).getVisibility());

        shadowOf(network).setActiveNetworkInfo(null);
        // A fresh app started while offline, so the tab's first load fails.
        MainActivity1 main = TestBackend.startApp().get();
        click(main.findViewById(R.id.tab_2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_net_error).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        click(main.findViewById(R.id.iv_try_again));
        TestBackend.waitFor(() -> main.findViewById(R.id.ll_net_error).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.contentLayout).getVisibility());

        ((TextView) main.findViewById(R.id.et_search_container)).setText("没有这个产品");
        // A search that matches nothing; once the adapter is empty, the content layout shows its
        // empty view.
        TestBackend.waitFor(() -> ((XRecyclerContentLayout) main.findViewById(R.id.contentLayout))
                .getRecyclerView().getAdapter().getItemCount() == 0);
        idle();
        // shownText collects only visible text views, so the empty text counts only if it is
        // actually on screen.
        assertTrue(shownText(main.findViewById(R.id.contentLayout)).contains("暂无数据"));
    }

    // ---- helpers --------------------------------------------------------------------------------------------------

    /** The investment tab with its first page loaded. */
    private MainActivity1 openInvestmentTab() {
        MainActivity1 main = TestBackend.startApp().get();
        click(main.findViewById(R.id.tab_2));
        // The content layout is looked up inside the wait, because the tab's views may not exist
        // yet right after the click.
        TestBackend.waitFor(() -> main.findViewById(R.id.contentLayout) != null
                && !titles(((XRecyclerContentLayout) main.findViewById(R.id.contentLayout)).getRecyclerView()).isEmpty());
        return main;
    }

    private InvestSearchGoodsListDetailActivity openDetail(String name) {
        MainActivity1 main = openInvestmentTab();
        // The search narrows the list to one row, so row 0 is the named product.
        return openDetail(main, search(main, name), name);
    }

    /** Searches the tab for one product; its list then holds that product's row. */
    private static RecyclerView search(MainActivity1 main, String name) {
        RecyclerView list = ((XRecyclerContentLayout) main.findViewById(R.id.contentLayout)).getRecyclerView();
        ((TextView) main.findViewById(R.id.et_search_container)).setText(name);
        // Waits for exactly one title, so the name must match a single product.
        TestBackend.waitFor(() -> titles(list).size() == 1);
        return list;
    }

    private static InvestSearchGoodsListDetailActivity openDetail(MainActivity1 main, RecyclerView list, String name) {
        click(row(list, 0).findViewById(R.id.ll_item_root_id));
        // The detail is built from the intent the row tap queued, passed through next like a real
        // start.
        InvestSearchGoodsListDetailActivity detail =
                Robolectric.buildActivity(InvestSearchGoodsListDetailActivity.class, next(main)).setup().get();
        // The detail loads its product after setup; the type line showing the searched name marks
        // it as loaded.
        TestBackend.waitFor(() -> name.equals(text(detail, R.id.tv_cow_type_desc)));
        return detail;
    }

    /** The login screen a gate opened: the user with that phone logs in and the screen closes. */
    private static void logIn(Intent login, String phone) {
        // Fails at once if the gate opened anything other than LoginActivity.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), phone);
    }

    /** The claim dialog, opened once the login its first tap asks for is done. */
    private static Dialog claimDialog(InvestSearchGoodsListDetailActivity detail) {
        return claimDialog(detail, "13800138000");
    }

    private static Dialog claimDialog(InvestSearchGoodsListDetailActivity detail, String phone) {
        // As a guest, the first tap opens login; after logging in, a second tap opens the claim
        // dialog.
        click(detail.findViewById(R.id.btn_get_claimed));
        logIn(next(detail), phone);
        click(detail.findViewById(R.id.btn_get_claimed));
        return ShadowDialog.getLatestDialog();
    }

    /** The laid-out row at a position. */
    private static View row(View list, int position) {
        RecyclerView rows = (RecyclerView) list;
        // Scrolling and idling make sure a view holder exists for the position; without one,
        // findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View tag(Dialog dialog, int layout, int position) {
        // Tags are the direct children of the flow layout, in the order they are shown.
        return ((ViewGroup) dialog.findViewById(layout)).getChildAt(position);
    }

    private static JsonObject lastOrder() {
        JsonArray orders = TestBackend.get().db.getAsJsonArray("orders");
        // size() - 1 is the newest order; with no orders, get(-1) throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Waits for the screen to start an activity of that class; other starts are passed over. */
    private static Intent started(Activity from, Class<?> target) {
        Intent[] found = new Intent[1];
        TestBackend.waitFor(() -> {
            // Each call to next takes one intent off the screen's queue, so the loop drains it; a
            // later match overwrites an earlier one, leaving the last.
            for (Intent i; (i = next(from)) != null; ) {
                if (target.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            // Non-matching intents are consumed here, so callers cannot read them with next
            // afterwards.
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the activity started, its intent passed through a Parcel as between real activities. */
    private static Intent next(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started, which lotSoldOutMeanwhile relies on.
        if (sent == null) return null;
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinding to 0 lets the creator read back what writeToParcel just wrote.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the copy is made.
        parcel.recycle();
        // Extras are unparcelled lazily, so the activity's class loader is set for any app classes
        // they hold.
        received.setExtrasClassLoader(from.getClassLoader());
        return received;
    }

    /** The product names the list's rows show, each row bound by the list's adapter. */
    private static List<String> titles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every adapter position is bound through Screens.bind, on screen or not; rows without a
        // tv_title_desc are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = Screens.bind(list, i).findViewById(R.id.tv_title_desc);
            if (title != null) names.add(title.getText().toString());
        }
        return names;
    }

    /** The texts of the visible text views under a view. */
    private static List<String> shownText(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static TextView tab(View menu, int tab) {
        // The menu's child 0 is the tab strip, whose children are the tabs in order.
        return (TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(tab);
    }

    /** Opens a tab of the filter menu and taps an item of its list. */
    private static void pick(View menu, int tab, int item) {
        click(tab(menu, tab));
        // Child 2 of the menu holds the popups at its own child 2, one ListView per tab at the
        // tab's index.
        ViewGroup popups = (ViewGroup) ((ViewGroup) ((ViewGroup) menu).getChildAt(2)).getChildAt(2);
        ListView options = (ListView) popups.getChildAt(tab);
        // The item's view is made by the adapter and passed with position and id both equal to
        // item, as a real tap on that row would.
        options.performItemClick(options.getAdapter().getView(item, null, options), item, item);
    }
}
