/*
 * Robolectric tests of the transfer market on tab_3, and of an ear tag's weighing history reached
 * from tab_2. openTab must run first in every test: it stores the main activity and the tab's
 * RecyclerView in fields that row, titles, pick and openDetail read. Expected values are looked up
 * in TestBackend's db JSON (turnProducts, products, orders, earcons, addresses), so the tests
 * follow the seeded data rather than fixed copies of it. Screens are started by building the
 * Intents that Robolectric records for each activity, and setUp makes every test begin logged out,
 * so the first tap on a gated control opens the login screen.
 */
package com.online.store.mystore.transfer;

import static com.online.store.mystore.Screens.bind;
import static com.online.store.mystore.Screens.click;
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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.Screens;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.SelectPayModeActivity;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.common.VideoViewDialogActivity;
import com.online.store.mystore.investment.InvestSearchGoodsListDetailActivity;
import com.online.store.mystore.investment.LookBackDetailActivity;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.WebActivity;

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
import java.util.Arrays;
import java.util.List;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/** The transfer market's jobs, from the launcher through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    /**
     * Set by openTab; null until it runs.
     */
    private MainActivity1 main;
    private RecyclerView list;

    @After
    public void settle() {
        // Runs after every test, including failing ones, so TestBackend can finish what a test
        // left pending before the next test starts.
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        // Getting the backend first makes it exist before any activity sends a request.
        TestBackend.get();
        // With no user id, follow, share and claim each open the login screen on their first tap;
        // logIn and claimDialog count on that.
        UserSession.setUserId("");
    }

    @Test
    public void browsePagesInTheRestOfTheListings() {
        openTab(R.id.tab_3);
        int listed = 0;
        for (JsonElement t : TestBackend.get().db.getAsJsonArray("turnProducts")) {
            // Only listings whose state is "1" are shown, so only those are counted.
            if ("1".equals(str(t.getAsJsonObject(), "state"))) listed++;
        }
        // The first page holds 10 rows even though more listings are counted.
        assertEquals(10, list.getAdapter().getItemCount());

        // The count is copied because listed changes inside the loop and so cannot be used in the
        // lambda.
        int all = listed;
        // Row 9 is the last row of the first page; scrolling there loads more until the list holds
        // every listed item.
        list.scrollToPosition(9);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == all);
    }

    @Test
    public void typeFilterAndSearchNarrowTheList() {
        openTab(R.id.tab_3);
        // Waiting is needed because the filtered list arrives after the pick; every shown title
        // must then contain the chosen type.
        pick("种类", "羊");
        TestBackend.waitFor(() -> titles().stream().allMatch(t -> t.contains("羊")));

        ((EditText) main.findViewById(R.id.et_search_container)).setText("湖羊");
        // Other test classes may have listed more of these lots: the seeded ones show, and every title matches.
        TestBackend.waitFor(() -> titles().containsAll(Arrays.asList("湖羊C3批", "湖羊C1批"))
                && titles().stream().allMatch(t -> t.startsWith("湖羊")));
    }

    @Test
    public void sortByExpectedProfitPutsTheHighestFirst() {
        openTab(R.id.tab_3);
        pick("排序", "预计收益高");
        // After this sort, row 0 must show the seeded listing with the highest expected profit.
        TestBackend.waitFor(() -> text(row(0), R.id.tv_title_desc).equals("利木赞牛E1批"));
    }

    @Test
    public void detailShowsTheListingAndItsEarTags() {
        openTab(R.id.tab_3);
        // The title is read from the list before the detail opens, so the detail is checked
        // against what the user tapped.
        String title = text(row(0), R.id.tv_title_desc);
        TransferListDetailActivity detail = openDetail(false);
        TestBackend.waitFor(() -> text(detail.findViewById(R.id.tv_cow_type_desc)).equals(title));

        RecyclerView tags = detail.findViewById(R.id.lookBackRecyclerView);
        JsonObject listing = listing(detail);
        // The tag list fills after loading, so the test waits until its size equals the listing's
        // earconIds in the db.
        TestBackend.waitFor(() -> listing.getAsJsonArray("earconIds").size() == tags.getAdapter().getItemCount());
        assertEquals(listing.getAsJsonArray("earconIds").get(0).getAsString(), text(bind(tags, 0), R.id.cb_index));

        // The user leaves a detail before its answer comes (held back until then): the answer is dropped.
        ActivityController<TransferListDetailActivity> left =
                Robolectric.buildActivity(TransferListDetailActivity.class, detail.getIntent());
        // Holding the backend's monitor across setup and destroy keeps the screen's request from
        // being answered until the screen is gone; settle then delivers that late answer within
        // this test.
        synchronized (TestBackend.get()) {
            left.setup().pause().stop().destroy();
        }
        TestBackend.settle();
    }

    @Test
    public void followThenUnfollowAfterLoggingIn() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(false);
        TextView label = detail.findViewById(R.id.tv_focus_add);
        detail.findViewById(R.id.ll_add_focus_root).performClick();
        // The follow tap before this was gated, so this logs in and returns to the detail without
        // following yet.
        logIn(detail);
        String listingId = str(listing(detail), "id");

        tapFollow(detail);
        TestBackend.waitFor(() -> "已关注".equals(label.getText().toString()));
        // The count from TestBackend.follows is checked as well as the label, so the follow must
        // reach the backend's db and not only the screen.
        assertTrue(TestBackend.follows("1", "2", listingId) > 0);

        tapFollow(detail);
        TestBackend.waitFor(() -> "添加关注".equals(label.getText().toString()));
        assertFalse(TestBackend.follows("1", "2", listingId) > 0);
    }

    @Test
    public void shareGoesThroughTheBoard() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(false);
        // This first tap only leads to the login screen; the share board opens on the second tap.
        detail.findViewById(R.id.iv_share_btn).performClick();
        logIn(detail);

        detail.findViewById(R.id.iv_share_btn).performClick();
        // Item 0 of the share board is picked, and the toast the test expects follows from that
        // choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipsDialogShowsTheNoticeAndCloses() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(false);
        click(detail, R.id.iv_notice_desc);
        Dialog tips = ShadowDialog.getLatestDialog();
        View close = tips.findViewById(R.id.iv_close_float_window);
        assertTrue(tips.isShowing());
        // The title has no id, so it is read as the first child of the close button's parent.
        assertEquals("特别提示", text(((ViewGroup) close.getParent()).getChildAt(0)));

        click(close);
        assertFalse(tips.isShowing());
    }

    @Test
    public void earTagRowOpensItsTraceabilityRecord() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(false);
        // The expected name is the product's name, found through the seller's order (see product),
        // not the listing's own fields.
        String name = str(product(listing(detail)), "name");
        String tag = listing(detail).getAsJsonArray("earconIds").get(0).getAsString();
        // Waits for the detail to load before expanding, so the tag list has rows to tap.
        TestBackend.waitFor(() -> text(detail, R.id.tv_cow_type_desc).equals(name));
        click(detail, R.id.tv_look_more_detail);
        assertEquals("收起详情", text(detail, R.id.tv_look_more_detail));
        click(Screens.row(detail.findViewById(R.id.lookBackRecyclerView), 0));

        LookBackDetailActivity record = TestBackend.next(detail, LookBackDetailActivity.class).get();
        // The record screen fills after its own request, so the test waits for the tag to appear
        // in the id-card line.
        TestBackend.waitFor(() -> ("身份证号：" + tag).equals(text(record, R.id.tv_right_id_card)));
        assertEquals("产品名称:" + name, text(record, R.id.tv_product_line1));
    }

    @Test
    public void environmentShowsEachGasUnderItsLabel() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(false);
        detail.findViewById(R.id.tv_look_monitor_data).performClick();
        // Waiting is needed because the dialog and its gas lines may appear only after the
        // readings load.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_edass_line8) != null);

        JsonObject reading = product(listing(detail)).getAsJsonArray("environments").get(0).getAsJsonObject();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("硫化氢浓度：" + str(reading, "h2s"), text(dialog.findViewById(R.id.tv_edass_line7)));
        assertEquals("二氧化硫浓度：" + str(reading, "so2"), text(dialog.findViewById(R.id.tv_edass_line8)));
        assertEquals("氨气浓度：" + str(reading, "nh3"), text(dialog.findViewById(R.id.tv_edass_line6)));
    }

    @Test
    public void monitorVideoOpensWithTheFarmsStream() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(false);
        // Waits until the detail has loaded, so the video tap has the product's monitorUrl to pass
        // on.
        TestBackend.waitFor(() -> !text(detail.findViewById(R.id.tv_cow_type_desc)).isEmpty());
        detail.findViewById(R.id.ll_look_video_root).performClick();

        VideoViewDialogActivity video = TestBackend.next(detail, VideoViewDialogActivity.class).get();
        assertEquals(str(product(listing(detail)), "monitorUrl"), video.getIntent().getStringExtra("monitorUrl"));
    }

    @Test
    public void claimNeedsTheRulesAgreedThenOpensTheOrder() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(true);
        Dialog dialog = claimDialog(detail);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Without the rules box ticked, confirming only shows a toast, and next finds no started
        // screen.
        assertEquals("请阅读并同意", ShadowToast.getTextOfLatestToast());
        assertNull(next(detail));

        dialog.findViewById(R.id.cb_read_and_agree).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent order = next(detail);
        // Once the box is ticked, confirm starts the order screen and passes the listing's id as
        // productId.
        assertEquals(TurnFinalConfirmDealActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(str(listing(detail), "id"), order.getStringExtra("productId"));

        // The user leaves the order before its data comes (held back until then): the answer is dropped.
        ActivityController<TurnFinalConfirmDealActivity> left = Robolectric.buildActivity(TurnFinalConfirmDealActivity.class, order);
        // As in the detail test, the order screen is set up and destroyed while the backend is
        // held, so its answer comes after the screen is gone.
        synchronized (TestBackend.get()) {
            left.setup().pause().stop().destroy();
        }
        TestBackend.settle();
    }

    @Test
    public void rulesLinkOpensTheListingsAgreement() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(true);
        claimDialog(detail).findViewById(R.id.tv_go_to_look_rule).performClick();

        WebActivity page = TestBackend.next(detail, WebActivity.class).get();
        String agreement = str(product(listing(detail)), "agreeUrl");
        // The agreement URL must arrive both as the agreementUrl extra and as the URL the WebView
        // last loaded.
        assertEquals(agreement, page.getIntent().getStringExtra("agreementUrl"));
        assertEquals(agreement, shadowOf((WebView) page.findViewById(R.id.dialog_web)).getLastLoadedUrl());
    }

    @Test
    public void submitOrderCarriesTheAddressAndLeadsToPayment() {
        openTab(R.id.tab_3);
        TransferListDetailActivity detail = openDetail(true);
        // A new user from TestBackend.newUser has no address, which the address checks below rely
        // on.
        Dialog claim = claimDialog(detail, TestBackend.newUser());
        claim.findViewById(R.id.cb_read_and_agree).performClick();
        claim.findViewById(R.id.btn_confirm).performClick();
        TurnFinalConfirmDealActivity confirm = TestBackend.next(detail, TurnFinalConfirmDealActivity.class).get();
        JsonObject listing = listing(detail);
        // The confirm screen fills after its request, so the test waits until it shows the
        // product's name.
        TestBackend.waitFor(() -> text(confirm.findViewById(R.id.tv_invest_desc)).equals(str(product(listing), "name")));

        // A user with no address picks the one just added: the address shows instead of the "select" row.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_select_address).getVisibility());
        Screens.addAndPickAddress(confirm, "王五");
        assertEquals("收货人：王五", text(confirm.findViewById(R.id.tv_consignee)));
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_select_address).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_with_address).getVisibility());

        confirm.findViewById(R.id.btn_submit).performClick();
        // A one-slot array lets the lambda keep the Intent it polled, since a lambda cannot assign
        // a local variable.
        Intent[] pay = new Intent[1];
        TestBackend.waitFor(() -> (pay[0] = next(confirm)) != null);
        assertEquals("3", pay[0].getStringExtra("payType"));
        // The amount to pay is the listing's turnMoney, and the saved order must point to both the
        // new address and this listing.
        assertEquals(str(listing, "turnMoney"), pay[0].getStringExtra("payMoney"));
        JsonObject order = find("orders", "orderNo", pay[0].getStringExtra("orderNo"));
        assertEquals(str(find("addresses", "userId", UserSession.getUserId()), "id"), str(order, "addressId"));
        assertEquals(str(listing, "id"), str(order, "productId"));

        // The payment screen is built from the same Intent the confirm screen started, so it
        // receives exactly the extras checked above.
        SelectPayModeActivity payment = Robolectric.buildActivity(SelectPayModeActivity.class, pay[0]).setup().get();
        assertEquals("转让订单", text(payment.findViewById(R.id.tv_pay_name)));

        // The listing is now taken: a second submit is refused and stays on this screen.
        confirm.findViewById(R.id.btn_submit).performClick();
        // The first submit used up the listing, so the second gets this toast from the backend and
        // starts no screen.
        TestBackend.waitFor(() -> "该转让产品已被认领".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(confirm));
    }

    @Test
    public void weighingHistoryOfAnEarTagListsItsWeighings() {
        openTab(R.id.tab_2);
        // Row 0 of tab_2's list opens the goods detail, and its weighing list leads on to the
        // weighing history.
        row(0).findViewById(R.id.ll_item_root_id).performClick();
        InvestSearchGoodsListDetailActivity detail = TestBackend.next(main, InvestSearchGoodsListDetailActivity.class).get();
        RecyclerView weighings = detail.findViewById(R.id.weightRecyclerView);
        TestBackend.waitFor(() -> weighings.getAdapter().getItemCount() > 0);
        detail.findViewById(R.id.tv_look_more_detail_weight).performClick();
        Screens.row(weighings, 0).performClick();

        WeightDetailActivity screen = TestBackend.next(detail, WeightDetailActivity.class).get();
        JsonObject tag = find("earcons", "earconId", screen.getIntent().getStringExtra("earconId"));
        RecyclerView rows = screen.findViewById(R.id.weight_detail_recyclerView);
        // The history is loaded after the screen starts, so the test waits until its row count
        // matches the tag's weighings in the db.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == tag.getAsJsonArray("weighings").size());
        JsonObject first = tag.getAsJsonArray("weighings").get(0).getAsJsonObject();
        assertEquals(str(first, "weight"), text(bind(rows, 0), R.id.tv_weight_kg));
    }

    @Test
    public void weighingHistoryThatFailsOffersRetry() {
        JsonObject tag = find("earcons", "earconId", "1560012002");
        // Renaming the tag in the db makes the screen's lookup of "1560012002" miss, so its first
        // load fails.
        tag.addProperty("earconId", "1560012002-");   // the server does not find the tag for now
        WeightDetailActivity screen;
        try {
            screen = Robolectric.buildActivity(WeightDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    WeightDetailActivity.class).putExtra("earconId", "1560012002")).setup().get();
            TestBackend.waitFor(() -> screen.findViewById(R.id.ll_net_error).getVisibility() == View.VISIBLE);
        } finally {
            // The finally block restores the tag even if the wait fails, so later tests and the
            // retry below see the seeded data.
            tag.addProperty("earconId", "1560012002");
        }
        // The retry succeeds because the tag has its name again, which swaps the error view for
        // the list.
        click(screen, R.id.iv_try_again);
        RecyclerView rows = screen.findViewById(R.id.weight_detail_recyclerView);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == tag.getAsJsonArray("weighings").size());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_net_error).getVisibility());
    }

    /** The app from its launcher, then the given tab, its first page shown. */
    private void openTab(int tab) {
        main = TestBackend.startApp().get();
        // The tab's list is built after the click, so the test waits for contentLayout before
        // reading its RecyclerView and then waits for the first page.
        main.findViewById(tab).performClick();
        TestBackend.waitFor(() -> main.findViewById(R.id.contentLayout) != null);
        list = ((XRecyclerContentLayout) main.findViewById(R.id.contentLayout)).getRecyclerView();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Opens the drop-down tab with that title and picks the option. */
    private void pick(String tab, String option) {
        List<View> found = new ArrayList<>();
        // The collected views are in pre-order, so a tab header is clicked before the option lists
        // that come after it in the tree are searched.
        collect(main.findViewById(R.id.dropDownMenu), found);
        for (View v : found) {
            if (v instanceof TextView && tab.equals(text(v))) v.performClick();
            if (!(v instanceof ListView)) continue;
            ListView options = (ListView) v;
            for (int i = 0; i < options.getAdapter().getCount(); i++) {
                // isShown skips options with the same text in menus that are not open; items
                // compare as the option string.
                if (option.equals(options.getAdapter().getItem(i)) && options.isShown()) {
                    options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
                    return;
                }
            }
        }
        // Reached when no open menu had the option, for example if the header text did not match.
        throw new AssertionError("no option " + option);
    }

    private static void collect(View v, List<View> into) {
        into.add(v);
        // Lists are not entered, so text inside their rows cannot be taken for a tab header or
        // searched as an option.
        if (v instanceof ViewGroup && !(v instanceof ListView) && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** Opens the first listing's detail; with buyable, the first one this user may still order. */
    private TransferListDetailActivity openDetail(boolean buyable) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each click's Intent is taken at once with next, so the next row's check reads its
            // own Intent and not an older one.
            row(i).findViewById(R.id.ll_item_root_id).performClick();
            Intent in = next(main);
            JsonObject t = find("turnProducts", "id", in.getStringExtra("productId"));
            // For buyable, a listing qualifies only with stock left (surNum not "0") and
            // turnUserId not "1"; without buyable, the first row qualifies.
            if (!buyable || !"0".equals(str(t, "surNum")) && !"1".equals(str(t, "turnUserId"))) {
                return Robolectric.buildActivity(TransferListDetailActivity.class, in).setup().get();
            }
        }
        // Also reached when the list is empty.
        throw new AssertionError("no listing");
    }

    /** The gated tap opened the login screen: log the seeded user in there and come back. */
    private static void logIn(Activity gated) {
        // The phone of the seeded user that follow, share and claim log in with.
        Screens.logInAfter(gated, "13800138000");
    }

    private static Dialog claimDialog(TransferListDetailActivity detail) {
        return claimDialog(detail, "13800138000");
    }

    /** The claim dialog, opened once the login (of that phone) its first tap asks for is done and the listing shows. */
    private static Dialog claimDialog(TransferListDetailActivity detail, String phone) {
        // The first tap only opens the login screen; the dialog opens on the second tap, after the
        // listing has shown again.
        detail.findViewById(R.id.btn_get_claimed).performClick();
        Screens.logInAfter(detail, phone);
        TestBackend.waitFor(() -> !text(detail.findViewById(R.id.tv_cow_type_desc)).isEmpty());
        detail.findViewById(R.id.btn_get_claimed).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps follow a second after the last tap (the screen drops faster repeats). */
    private static void tapFollow(Activity detail) {
        waitASecond();
        detail.findViewById(R.id.ll_add_focus_root).performClick();
    }

    private static JsonObject listing(Activity detail) {
        return find("turnProducts", "id", detail.getIntent().getStringExtra("productId"));
    }

    /** The product of a listing: the product of the seller's order. */
    private static JsonObject product(JsonObject listing) {
        // Looks up the order by the listing's orderNo, then the product by that order's productId;
        // a missing row ends in a NullPointerException from str.
        return find("products", "id", str(find("orders", "orderNo", str(listing, "orderNo")), "productId"));
    }

    private static String str(JsonObject o, String key) {
        // A key the object lacks gives null from get, so this throws instead of returning null.
        return o.get(key).getAsString();
    }

    private static Intent next(Activity from) {
        // Robolectric removes the Intent it returns, so a second call sees the next started screen
        // or null.
        return shadowOf(from).getNextStartedActivity();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Binds every row the adapter holds, including rows not on screen, so the titles cover all
        // loaded pages.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) titles.add(text(row(i), R.id.tv_title_desc));
        return titles;
    }

    /** The row at position of the tab's list as the list shows it. */
    private View row(int position) {
        return bind(list, position);
    }
}
