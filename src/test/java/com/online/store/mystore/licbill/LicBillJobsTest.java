/*
 * Drives the app's bill screens under Robolectric against an in-process `Backend` and checks them.
 * The screens cover the bills list, its five tabs and the unpaid, feeding and transfer or finished
 * detail screens. Each test places orders through backend calls with `claim`, opens the screens
 * from the launcher through `openBills`, clicks views and waits with `TestBackend.waitFor` for
 * asynchronous answers. Assertions then read both the UI and the backend's records. The static
 * orders `raising` and `onTransfer` are placed lazily and kept for every later test, while unpaid
 * orders are tracked in `unpaid` and cancelled in `tearDown`. Routes that tests replace are
 * restored afterwards so later tests see the backend's normal answers.
 */
package com.online.store.mystore.licbill;

import static com.online.store.mystore.Screens.bind;
import static com.online.store.mystore.Screens.click;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.TestBackend.call;
import static com.online.store.mystore.TestBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.Screens;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.SelectPayModeActivity;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.common.VideoViewDialogActivity;
import com.online.store.mystore.investment.LookBackDetailActivity;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.WebActivity;
import com.online.store.mystore.transfer.WeightDetailActivity;
import com.vondear.rxtools.view.dialog.RxDialog;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** User 1's lifecycle bills, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LicBillJobsTest {

    /**
     * Tab buttons in the bills screen's order; the index here is also the index into
     * `MyLCBillActivity.fragments` used by `tab`.
     */
    private static final int[] TABS = {R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
    /**
     * Toast text expected when a transfer or termination is submitted without the agreement box
     * ticked.
     */
    private static final String AGREE = "您必须同意《星禾合同及相关规定》";
    /** Orders only read by the tests, placed once: one raising ("2") and one on transfer ("3"). */
    private static JsonObject raising;
    /**
     * Being static, both orders outlive a single test, so no test may move them out of their state
     * or later readers would see the wrong tab.
     */
    private static JsonObject onTransfer;

    /**
     * Backend taken fresh in every `setUp`; its `routes` and `db` are read and patched by the
     * tests.
     */
    private Backend backend;
    /**
     * Original handler of the order-string route, kept so `tearDown` can put it back after
     * `payUnpaidOrderFromItsDetail` wraps it.
     */
    private Backend.Route orderString;
    /**
     * Orders placed without paying; `tearDown` cancels those still in state "1" so they don't pile
     * up in later tests' lists.
     */
    private final List<JsonObject> unpaid = new ArrayList<>();

    @Before
    public void setUp() {
        backend = TestBackend.get();
        orderString = backend.routes.get("aliPay/createSdkAliPayData.action");
        // Resets the session's user so the bills row asks for a login again, which `billsScreen`
        // expects.
        UserSession.setUserId("");
    }

    @After
    public void tearDown() {
        // Lets pending background work finish first, so no late answer runs against the restored
        // route or the next test.
        TestBackend.settle();
        backend.routes.put("aliPay/createSdkAliPayData.action", orderString);
        // Undoes `setPaid(true)` from the payment test, so later pay flows don't report success on
        // their own.
        PayTask.setPaid(false);
        for (JsonObject o : unpaid) {
            // Skips orders a test already cancelled ("9") or paid ("2"); only still-unpaid ones
            // are cancelled as user 1.
            if ("1".equals(str(o, "state"))) call("order/cancelOrder.action", "userId", "1", "id", str(o, "id"));
        }
    }

    /** Each tab lists the orders of its states; a row opens the detail of its state. */
    @Test
    public void fiveTabsListTheOrdersOfTheirStates() {
        // An unpaid order appears on both tab 0 (all) and tab 1 (unpaid), which is why it is named
        // twice in `shown`.
        JsonObject fresh = claim(false);
        MyLCBillActivity bills = openBills();
        // Allowed status labels per tab; null for tab 0 lets any status pass.
        String[][] states = {null, {"待支付"}, {"投资养殖中"}, {"转让中", "转让完成", "终止申请-审核中", "终止申请-审核通过",
                "终止审核不通过"}, {"养殖完成"}};
        // An order known to be on each tab, so `tab` can wait until that page has loaded; tab 4
        // names a finished order already present in the backend's data.
        String[] shown = {str(fresh, "orderNo"), str(fresh, "orderNo"), str(raising(), "orderNo"),
                str(onTransfer(), "orderNo"), "20260320110000002"};
        for (int tab = 4; tab >= 0; tab--) {
            FragmentLCBill page = tab(bills, tab, shown[tab]);
            for (String status : column(page, R.id.bill_status)) {
                // The status itself is the assertion message, so a failure names the label that
                // was out of place.
                assertTrue(status, states[tab] == null || Arrays.asList(states[tab]).contains(status));
            }
        }
        View row = row(bills, 0, str(fresh, "orderNo"));
        // The row shows the product's unit price, not the order total.
        assertEquals("认领费：" + str(product(fresh), "singlePrice") + "元/只", text(row, R.id.price_rl));
        click(row);
        // The row's click passes the order's `id` as the "id" extra to the unpaid detail.
        assertEquals(str(fresh, "id"), next(bills, LicBillDzfActivity.class).getIntent().getStringExtra("id"));
        click(row(bills, 2, str(raising(), "orderNo")));
        assertEquals(str(raising(), "id"), next(bills, LicBillYzzActivity.class).getIntent().getStringExtra("id"));
    }

    /** G5: a recycled row shows its own bill's bottom bar, and its pay button opens where that bill is paid. */
    @Test
    public void recycledRowTakesTheNewBillsBarAndPayAction() {
        // Orders in four states: cancelled ("9"), on transfer ("3"), feeding ("2") and unpaid
        // ("1"), each giving a different bottom bar.
        JsonObject cancelled = claim(false);
        call("order/cancelOrder.action", "userId", "1", "id", str(cancelled, "id"));
        JsonObject transfer = claim(true);
        call("turnProduct/applyTurn.action", "userId", "1", "orderNo", str(transfer, "orderNo"), "turnNum", "1",
                "backAmount", "100");
        JsonObject raising = claim(true);
        JsonObject fresh = claim(false);
        MyLCBillActivity bills = openBills();
        FragmentLCBill page = tab(bills, 0, str(cancelled, "orderNo"));
        // Creating one holder by hand and binding it to several positions reproduces recycling,
        // where a view keeps whatever the previous bill set.
        MyLCBillAdapter.MyViewHolder holder = page.adapter.createViewHolder(page.billXRecyclerContentLayout.getRecyclerView(), 0);
        page.adapter.bindViewHolder(holder, position(page, str(cancelled, "orderNo")));
        // A cancelled bill hides its bottom bar, so the next bindings must show it again.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.lin_bottom).getVisibility());
        page.adapter.bindViewHolder(holder, position(page, str(transfer, "orderNo")));
        // Binding the unpaid bill right after the transfer bill checks that the transfer's button
        // text and action are replaced, not left over.
        page.adapter.bindViewHolder(holder, position(page, str(fresh, "orderNo")));

        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.lin_bottom).getVisibility());
        assertEquals("立即支付", text(holder.itemView, R.id.button_1));
        click(holder.itemView.findViewById(R.id.button_1));
        // Had the transfer's action survived, the pay click would raise the cancel-transfer
        // confirmation instead.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
        assertEquals(str(fresh, "id"), next(bills, LicBillDzfActivity.class).getIntent().getStringExtra("id"));
        page.adapter.bindViewHolder(holder, position(page, str(raising, "orderNo")));
        // The same button now offers the feeding-fee payment and opens the feeding detail rather
        // than the pay screen.
        assertEquals("支付饲养管理费", text(holder.itemView, R.id.button_1));
        click(holder.itemView.findViewById(R.id.button_1));
        assertEquals(str(raising, "id"), next(bills, LicBillYzzActivity.class).getIntent().getStringExtra("id"));
    }

    /** Cancelling an unpaid order from the list removes its row; the backend cancels it. */
    @Test
    public void cancelUnpaidOrderFromTheList() {
        JsonObject order = claim(false);
        MyLCBillActivity bills = openBills();
        FragmentLCBill page = tab(bills, 1, str(order, "orderNo"));
        // Clicks the row's cancel control, then answers the confirmation dialog the app raises.
        click(row(page, str(order, "orderNo")).findViewById(R.id.cancel_bill));
        confirm("确认取消该订单吗？");
        // The list reloads asynchronously, so the test waits until the order's row is gone.
        TestBackend.waitFor(() -> position(page, str(order, "orderNo")) < 0);
        // `order` is not fetched again, so this holds only if `find` returned the backend's own
        // record; the same goes for every later state check.
        assertEquals("9", str(order, "state"));
    }

    /** Cancelling a transfer from the list asks so, removes the row and takes the lot off the market. */
    @Test
    public void cancelTransferFromTheList() {
        JsonObject order = claim(true);
        // Puts one head up for transfer at 100, which moves the order to tab 3.
        call("turnProduct/applyTurn.action", "userId", "1", "orderNo", str(order, "orderNo"), "turnNum", "1",
                "backAmount", "100");
        MyLCBillActivity bills = openBills();
        FragmentLCBill page = tab(bills, 3, str(order, "orderNo"));
        View row = row(page, str(order, "orderNo"));
        assertEquals("取消转让", text(row, R.id.button_1));
        // The amount sent as "100" is shown with two decimals, as "100.00".
        assertEquals("转让金额：100.00元", text(row, R.id.transfer_price));
        click(row.findViewById(R.id.button_1));
        confirm("确认取消转让吗？");
        TestBackend.waitFor(() -> position(page, str(order, "orderNo")) < 0);
        // Cancelling the transfer returns the order to the feeding state "2".
        assertEquals("2", str(order, "state"));
    }

    /** A row's video button plays its farm's camera stream. */
    @Test
    public void watchTheFarmVideo() {
        JsonObject order = claim(false);
        MyLCBillActivity bills = openBills();
        click(row(bills, 0, str(order, "orderNo")).findViewById(R.id.Video));
        VideoViewDialogActivity video = next(bills, VideoViewDialogActivity.class);
        // The stream address comes from the order's product, passed on as the "monitorUrl" extra.
        assertEquals(str(product(order), "monitorUrl"), video.getIntent().getStringExtra("monitorUrl"));
    }

    /** A row's monitor button shows the farm's latest readings, hydrogen sulphide under its own label. */
    @Test
    public void viewEnvironmentReadings() {
        JsonObject order = claim(false);
        MyLCBillActivity bills = openBills();
        click(row(bills, 0, str(order, "orderNo")).findViewById(R.id.Monitor_data));
        // Readings are fetched before the dialog appears, so the test waits for it.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialog);
        // Only the first entry of the product's `environments` is checked against the dialog.
        JsonObject reading = product(order).getAsJsonArray("environments").get(0).getAsJsonObject();
        // Collects every text in the dialog, so the checks don't depend on which view holds each
        // reading.
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("记录时间：" + str(reading, "time")));
        assertTrue(shown, shown.contains("温度：" + str(reading, "temperature")));
        assertTrue(shown, shown.contains("硫化氢浓度：" + str(reading, "h2s")));
    }

    /** The unpaid order's detail shows its amounts and counts down the 30 minutes left to pay. */
    @Test
    public void unpaidOrderDetailCountsDown() {
        JsonObject order = claim(false);
        ActivityController<LicBillDzfActivity> screen = openUnpaid(order);
        LicBillDzfActivity detail = screen.get();
        assertEquals(str(order, "orderAmount") + "元", text(detail, R.id.orderAmount));
        assertEquals("x1", text(detail, R.id.claimNum));
        assertEquals(str(order, "weighPrice") + "元", text(detail, R.id.weighPrice));
        // Advances the main looper by one second so the countdown runs at least one tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Minutes may read 29 or 30 depending on how much time passed since the order was placed;
        // for example 29分59秒 after one second of a 30-minute window.
        assertTrue(text(detail, R.id.Left_time), text(detail, R.id.Left_time).matches("00天  00时(29|30)分\\d\\d秒"));
        // Leaving the page ends the countdown.
        screen.pause().stop().destroy();
        // After destroy the countdown runnable must no longer be queued on the handler, or it
        // would keep reposting to a dead screen.
        assertFalse(detail.handler.hasCallbacks(detail.runnable));
    }

    /** Cancelling from the unpaid order's detail closes it; the backend cancels the order. */
    @Test
    public void cancelUnpaidOrderFromItsDetail() {
        JsonObject order = claim(false);
        LicBillDzfActivity detail = openUnpaid(order).get();
        click(detail.findViewById(R.id.cancel_bill_top));
        confirm("确认取消该订单吗？");
        // The detail closes once the backend answers the cancel.
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("9", str(order, "state"));
    }

    /** Paying from the unpaid order's detail opens the pay screen for the order, which takes the payment. */
    @Test
    public void payUnpaidOrderFromItsDetail() {
        JsonObject order = claim(false);
        LicBillDzfActivity detail = openUnpaid(order).get();
        click(detail.findViewById(R.id.pay_bill));
        SelectPayModeActivity pay = next(detail, SelectPayModeActivity.class);
        assertEquals("认领订单", text(pay, R.id.tv_pay_name));
        assertEquals("¥" + str(order, "orderAmount"), text(pay, R.id.tv_pay_money));
        // The user pays in Alipay once the order string is made; the payment service then tells the backend.
        String payNo = payNo(order);
        // Wraps the route: the original still builds the order string, then the payment is marked
        // done before the app gets its answer, as the backend would learn it from the payment
        // service.
        backend.routes.put("aliPay/createSdkAliPayData.action", req -> {
            Object made = orderString.handle(req);
            backend.markPaid(payNo);
            return made;
        });
        // Makes the SDK's pay call report success; `tearDown` resets it and the route.
        PayTask.setPaid(true);
        click(pay.findViewById(R.id.tv_alipay));
        TestBackend.waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The paid order moves from "1" to the feeding state "2".
        assertEquals("2", str(order, "state"));
    }

    /** The feeding order's detail shows what is paid and due, and its ear tags open trace and weighing. */
    @Test
    public void feedingOrderDetailListsItsEarTags() {
        LicBillYzzActivity detail = openRaising(raising());
        assertEquals("剩余" + str(raising(), "pendRaisePrice") + "元饲养管理费待支付", text(detail, R.id.shy_fei));
        // Only the first ten characters of `nextPayTime` appear in the deadline text.
        assertEquals("需要在" + str(raising(), "nextPayTime").substring(0, 10) + "前完成支付", text(detail, R.id.Left_time));
        String tag = earTag(raising());
        // The trace list's first row holds the order's ear tag; clicking it opens the trace screen
        // with tag and product name.
        View trace = bind(detail.findViewById(R.id.zs_RecyclerView), 0);
        assertEquals(tag, text(trace, R.id.shz_er_ordernum));
        click(trace.findViewById(R.id.shz_er_ordernum));
        Intent lookBack = next(detail, LookBackDetailActivity.class).getIntent();
        assertEquals(tag, lookBack.getStringExtra("earconId"));
        assertEquals(str(product(raising()), "name"), lookBack.getStringExtra("productName"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bill_cz_lin).getVisibility());
        // The weighing list is visible for this order, and its first row opens the weighing detail
        // for the same tag.
        click(bind(detail.findViewById(R.id.cz_RecyclerView), 0).findViewById(R.id.shz_er_ordernum));
        assertEquals(tag, next(detail, WeightDetailActivity.class).getIntent().getStringExtra("earconId"));
    }

    /** Paying the feeding fee for the months picked makes a payment and opens the pay screen for it. */
    @Test
    public void payTheFeedingFee() {
        LicBillYzzActivity detail = openRaising(raising());
        // The picker's third child is the two-month choice, as the assertions on `raiseMonth` "2"
        // below confirm.
        click(((ViewGroup) detail.findViewById(R.id.raise_number_picker_view)).getChildAt(2));
        // Expected total is two months of the product's `raisePrice`; for example "30" gives
        // "60.00".
        String fee = String.format("%.2f", 2 * Double.parseDouble(str(product(raising()), "raisePrice")));
        assertEquals("¥" + fee, text(detail, R.id.pay_total_price));
        click(detail.findViewById(R.id.pay_bill));
        // The payment is created on the backend before the pay screen starts, so the test waits
        // for the start.
        TestBackend.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SelectPayModeActivity pay = next(detail, SelectPayModeActivity.class);
        assertEquals("饲养管理费", text(pay, R.id.tv_pay_name));
        // Reads the created payment back by the `payNo` handed to the pay screen and checks order,
        // months and money.
        JsonObject payment = find("payDetails", "payNo", pay.getIntent().getStringExtra("payNo"));
        assertEquals(str(raising(), "orderNo"), str(payment, "orderNo"));
        assertEquals("2", str(payment, "raiseMonth"));
        assertEquals(fee, str(payment, "payMoney"));
    }

    /** A transfer needs the agreement and an amount within what was paid; then the lot is listed. */
    @Test
    public void applyForATransfer() {
        JsonObject order = claim(true);
        LicBillYzzActivity detail = openRaising(order);
        click(detail.findViewById(R.id.Apply_transfer));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.yzz_transfer_lin).getVisibility());
        click(detail.findViewById(R.id.submit_transfer));
        // First submit has no agreement ticked and only toasts.
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        ((CheckBox) detail.findViewById(R.id.cb_read_and_agree_t)).setChecked(true);
        ((EditText) detail.findViewById(R.id.edit_transfer_backAmount)).setText("999999");
        click(detail.findViewById(R.id.submit_transfer));
        // 999999 exceeds the order's `payAmount`; the app refuses with a toast and raises no
        // confirmation.
        assertEquals("转让金额必须小于等于" + str(order, "payAmount") + "元", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);

        ((EditText) detail.findViewById(R.id.edit_transfer_backAmount)).setText("1000");
        click(detail.findViewById(R.id.submit_transfer));
        // 1000 is within `payAmount`, so the confirmation appears; confirming lists the lot.
        confirm("确认转让吗？");
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("3", str(order, "state"));
        // The backend stores the amount with two decimals.
        assertEquals("1000.00", str(order, "backAmount"));
    }

    /** Terminating needs the agreement and a ticked ear tag; the request, and the bill under review, name the ticked tags. */
    @Test
    public void applyToTerminateChosenEarTags() {
        // Two heads give the order two ear tags, so choosing one of them can be checked.
        JsonObject order = claim(true, "2");
        LicBillYzzActivity detail = openRaising(order);
        click(detail.findViewById(R.id.Apply_end_ly));
        click(detail.findViewById(R.id.apply_submit));
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        ((CheckBox) detail.findViewById(R.id.cb_read_and_agree_e)).setChecked(true);
        click(detail.findViewById(R.id.apply_submit));
        // With the agreement ticked the confirmation comes first, and only after confirming does
        // the app complain that no tag is ticked.
        confirm("提交终止领养申请？");
        assertEquals("请选择要终止的耳标号信息", ShadowToast.getTextOfLatestToast());

        // Like the list test, one holder bound to two positions stands in for scrolling.
        RecyclerView tagList = detail.findViewById(R.id.select_orderDetails);
        RecyclerView.ViewHolder tagRow = tagList.getAdapter().createViewHolder(tagList, 0);
        tagList.getAdapter().bindViewHolder(tagRow, 0);
        ((CheckBox) tagRow.itemView.findViewById(R.id.erbiaohao_id)).setChecked(true);
        // Scrolling binds the same row view to the second, unticked tag: the first stays ticked.
        tagList.getAdapter().bindViewHolder(tagRow, 1);
        ((EditText) detail.findViewById(R.id.bak)).setText("提前出栏");
        click(detail.findViewById(R.id.apply_submit));
        confirm("提交终止领养申请？");
        TestBackend.waitFor(detail::isFinishing);
        // State "5" is the termination under review, and `terminateEarcons` must hold just the
        // first tag.
        assertEquals("5", str(order, "state"));
        assertEquals("[\"" + earTag(order) + "\"]", order.get("terminateEarcons").toString());
        assertEquals("提前出栏", str(order, "bak"));

        // The second `openBills` goes through login again, so the session is reset first.
        UserSession.setUserId("");
        MyLCBillActivity bills = openBills();
        click(row(bills, 3, str(order, "orderNo")));
        LicBillEndTransferActivity review = next(bills, LicBillEndTransferActivity.class);
        RecyclerView tags = review.findViewById(R.id.shz_orderRecyclerView);
        // The review screen loads its state and tags asynchronously; the wait covers both before
        // counting them.
        TestBackend.waitFor(() -> "终止申请-审核中".equals(text(review, R.id.order_state_title)) && tags.getAdapter().getItemCount() > 0);
        assertEquals(1, tags.getAdapter().getItemCount());
        assertEquals(earTag(order), text(bind(tags, 0), R.id.shz_er_ordernum));
    }

    /** The detail of an order on transfer shows the transfer; a finished one the payout notice. */
    @Test
    public void transferAndFinishedDetails() {
        JsonObject sold = claim(true);
        // User 1 lists one head at 500; user 2 buys it and the purchase is marked paid, which
        // completes the transfer for `sold`.
        call("turnProduct/applyTurn.action", "userId", "1", "orderNo", str(sold, "orderNo"), "turnNum", "1", "backAmount", "500");
        JsonObject bought = (JsonObject) call("turnProduct/submitOrder.action", "userId", "2",
                "productId", str(find("turnProducts", "orderNo", str(sold, "orderNo")), "id"));
        backend.markPaid(str(bought, "payNo"));
        MyLCBillActivity bills = openBills();
        // `onTransfer` is still on the market, so its detail shows the transfer block.
        click(row(bills, 3, str(onTransfer(), "orderNo")));
        LicBillEndTransferActivity transfer = next(bills, LicBillEndTransferActivity.class);
        TestBackend.waitFor(() -> "转让中".equals(text(transfer, R.id.order_state_title)));
        assertEquals("1只", text(transfer, R.id.turnNum));
        assertEquals("500.00元", text(transfer, R.id.backAmount_zrz));
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.lin_turn_z).getVisibility());
        click(bind(transfer.findViewById(R.id.zs_RecyclerView), 0).findViewById(R.id.shz_er_ordernum));
        assertEquals(str(product(onTransfer()), "name"),
                next(transfer, LookBackDetailActivity.class).getIntent().getStringExtra("productName"));

        // The fixed finished order on tab 4 shows the finished header, not the shared one, with
        // the payout notice.
        click(row(bills, 4, "20260320110000002"));
        LicBillEndTransferActivity finished = next(bills, LicBillEndTransferActivity.class);
        TestBackend.waitFor(() -> "养殖完成".equals(text(finished, R.id.order_state_w)));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.w_top).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.same_top).getVisibility());
        assertEquals("将在14个工作日内打款到原支付账号", text(finished, R.id.Left_time));

        click(row(bills, 3, str(sold, "orderNo")));
        LicBillEndTransferActivity done = next(bills, LicBillEndTransferActivity.class);
        TestBackend.waitFor(() -> "转让完成".equals(text(done, R.id.order_state_title)));
        // The profit shown for the completed transfer is the backend's `profitAmount` for that
        // order.
        assertEquals(str(find("profitDetails", "orderNo", str(sold, "orderNo")), "profitAmount") + "元",
                text(done, R.id.expect_Profit_w));
    }

    /** An order with no fee months due shows no fee row, nor after its transfer or termination panel is cancelled. */
    @Test
    public void noFeeRowWithoutMonthsDue() {
        JsonObject order = claim(true);
        // Sets the record's months due to 0 before the detail loads it, relying on the live record
        // as in the state checks.
        order.addProperty("pendRaiseMonth", 0);
        LicBillYzzActivity detail = openRaising(order);
        assertEquals(View.GONE, detail.findViewById(R.id.pay_rel).getVisibility());
        click(detail.findViewById(R.id.Apply_transfer));
        // Opening and cancelling each panel must not bring the fee row back.
        click(detail.findViewById(R.id.cancel_transfer));
        assertEquals(View.GONE, detail.findViewById(R.id.pay_rel).getVisibility());
        click(detail.findViewById(R.id.Apply_end_ly));
        click(detail.findViewById(R.id.cancel_apply));
        assertEquals(View.GONE, detail.findViewById(R.id.pay_rel).getVisibility());
    }

    /** A detail answer without its order still shows the rest, on the feeding and the transfer detail alike. */
    @Test
    public void detailWithoutItsOrderShowsTheRest() {
        String path = "order/getFinancialOrderDetail.action";
        Backend.Route detail = backend.routes.get(path);
        // Wraps the detail route so its answer lacks the "order" member; restored in `finally`.
        backend.routes.put(path, req -> {
            JsonObject data = (JsonObject) detail.handle(req);
            data.remove("order");
            return data;
        });
        try {
            JsonObject feedingOrder = raising(), transferOrder = onTransfer();
            MyLCBillActivity bills = openBills();
            click(row(bills, 2, str(feedingOrder, "orderNo")));
            LicBillYzzActivity feeding = next(bills, LicBillYzzActivity.class);
            // A claim amount ending in 元 shows the rest of the answer was rendered despite the
            // missing order.
            TestBackend.waitFor(() -> text(feeding, R.id.claimAmount).endsWith("元"));
            // Without the order there are no months due to show, so the fee row stays hidden.
            assertEquals(View.GONE, feeding.findViewById(R.id.pay_rel).getVisibility());
            click(row(bills, 3, str(transferOrder, "orderNo")));
            LicBillEndTransferActivity transfer = next(bills, LicBillEndTransferActivity.class);
            TestBackend.waitFor(() -> text(transfer, R.id.claimAmount).endsWith("元"));
        } finally {
            backend.routes.put(path, detail);
        }
    }

    /** A list answer that fails after the user has left the bills screen is let go. */
    @Test
    public void failedListAnswerAfterTheScreenIsLeft() throws Exception {
        String path = "order/getUserOrderList.action";
        JsonObject order = raising();
        // Keeps the controller so the test can destroy the screen while a request is in flight.
        ActivityController<MyLCBillActivity> bills = billsScreen();
        FragmentLCBill page = tab(bills.get(), 0, str(order, "orderNo"));
        // `asked` tells the test the request has reached the route; `gone` holds the route's
        // answer until the screen is destroyed.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch gone = new CountDownLatch(1);
        // The route `put` replaces is kept in `list` and restored in `finally`.
        Backend.Route list = backend.routes.put(path, req -> {
            asked.countDown();
            gone.await();
            throw new Backend.Fail("服务繁忙");
        });
        try {
            // Starts a reload; the route blocks in the backend until `gone` is released.
            page.loadBills();
            assertTrue(asked.await(10, TimeUnit.SECONDS));
            bills.pause().stop().destroy();
            // Destroying the screen clears the page's list layout, which the late failure must not
            // touch.
            assertEquals(null, page.billXRecyclerContentLayout);
        } finally {
            // Releases the blocked route only now, so its failure arrives after the screen is
            // gone.
            gone.countDown();
            backend.routes.put(path, list);
        }
        TestBackend.settle();
        // The failure still surfaces as a toast rather than a crash.
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }

    /** The transfer panel's rules link opens the agreement page. */
    @Test
    public void readTheContractRules() {
        LicBillYzzActivity detail = openRaising(raising());
        click(detail.findViewById(R.id.Apply_transfer));
        // The rules link sits in the transfer panel, so the panel is opened first.
        click(detail.findViewById(R.id.tv_go_to_look_rule_t));
        WebActivity web = next(detail, WebActivity.class);
        assertEquals("http://www.store.example/trans-agreement.html",
                shadowOf((WebView) web.findViewById(R.id.dialog_web)).getLastLoadedUrl());
    }

    // ---- the app's screens ----------------------------------------------------------------------------------------

    /** Launcher → main → My tab → 我的理财账单; the row asks for a login first, done as user 1. */
    private MyLCBillActivity openBills() {
        return billsScreen().get();
    }

    /**
     * Returns the controller, not the activity, so callers can drive its lifecycle.
     */
    private ActivityController<MyLCBillActivity> billsScreen() {
        MainActivity1 main = TestBackend.startApp().get();
        click(main.findViewById(R.id.tab_4));
        TestBackend.waitFor(() -> main.findViewById(R.id.my_lc_bill_rel) != null);
        // The first click only triggers the login, done as user 1; the second click, after login,
        // opens the bills screen.
        click(main.findViewById(R.id.my_lc_bill_rel));
        Screens.logInAfter(main, "13800138000");
        click(main.findViewById(R.id.my_lc_bill_rel));
        return TestBackend.next(main, MyLCBillActivity.class);
    }

    private ActivityController<LicBillDzfActivity> openUnpaid(JsonObject order) {
        MyLCBillActivity bills = openBills();
        // Unpaid orders are on tab 1.
        click(row(bills, 1, str(order, "orderNo")));
        ActivityController<LicBillDzfActivity> screen = TestBackend.next(bills, LicBillDzfActivity.class);
        // Waits until the detail shows this order's number, meaning its answer has arrived.
        TestBackend.waitFor(() -> str(order, "orderNo").equals(text(screen.get(), R.id.orderNo)));
        return screen;
    }

    private LicBillYzzActivity openRaising(JsonObject order) {
        MyLCBillActivity bills = openBills();
        // Feeding orders are on tab 2; the header check below marks the detail as loaded.
        click(row(bills, 2, str(order, "orderNo")));
        LicBillYzzActivity detail = next(bills, LicBillYzzActivity.class);
        TestBackend.waitFor(() -> ("订单编号：" + str(order, "orderNo")).equals(text(detail, R.id.order_num_top)));
        return detail;
    }

    /** Checks the tab and waits until its page lists the order. */
    private static FragmentLCBill tab(MyLCBillActivity bills, int tab, String orderNo) {
        // Also waits until the adapter exists, since the page creates it only after its first
        // load.
        click(bills.findViewById(TABS[tab]));
        FragmentLCBill page = (FragmentLCBill) bills.fragments.get(tab);
        TestBackend.waitFor(() -> page.adapter != null && position(page, orderNo) >= 0);
        return page;
    }

    private static int position(FragmentLCBill page, String orderNo) {
        List<String> numbers = column(page, R.id.bill_num);
        // Rows label numbers with a prefix; -1 means the order isn't listed.
        return numbers.indexOf("订单号：" + orderNo);
    }

    /** The texts one view of every row of the page shows. */
    private static List<String> column(FragmentLCBill page, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            // Binds each position in turn and reads one view, so every row is read, not only those
            // on screen.
            texts.add(text(bind(page.billXRecyclerContentLayout.getRecyclerView(), page.adapter, i), id));
        }
        return texts;
    }

    /** Checks the tab and gives the order's row on its page. */
    private static View row(MyLCBillActivity bills, int tab, String orderNo) {
        // Callers must pass an order that is on the tab, or `tab` waits in vain.
        return row(tab(bills, tab, orderNo), orderNo);
    }

    private static View row(FragmentLCBill page, String orderNo) {
        // Safe to call only after `tab` has waited, since a missing order gives position -1.
        return bind(page.billXRecyclerContentLayout.getRecyclerView(), page.adapter, position(page, orderNo));
    }

    /** The confirmation dialog shows the question; the user confirms. */
    private static void confirm(String question) {
        // Throws `ClassCastException` if the latest dialog isn't a confirmation, failing the test.
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(question));
        // Clicks the dialog's confirm view, which runs the app's action.
        click(dialog.getSureView());
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Unwraps the controller of the screen `from` started.
        return TestBackend.next(from, screen).get();
    }

    private static String texts(View root) {
        // Buttons, check boxes and edit texts are `TextView`s too, so their texts are collected;
        // other leaf views add nothing.
        if (root instanceof TextView) return ((TextView) root).getText() + "\n";
        StringBuilder all = new StringBuilder();
        // Walks children depth first, giving texts in layout order, each ending with a newline.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    // ---- orders placed through the backend, as the claim screens place them ---------------------------------------

    private JsonObject raising() {
        // Placed on first use and kept across tests, so only one feeding order is ever placed for
        // all readers.
        if (raising == null) raising = claim(true);
        return raising;
    }

    private JsonObject onTransfer() {
        if (onTransfer == null) {
            // Once placed, one head is listed at 500, moving it to state "3".
            onTransfer = claim(true);
            call("turnProduct/applyTurn.action", "userId", "1", "orderNo", str(onTransfer, "orderNo"), "turnNum", "1",
                    "backAmount", "500");
        }
        return onTransfer;
    }

    private JsonObject claim(boolean paid) {
        // One head, the default for most tests.
        return claim(paid, "1");
    }

    /** User 1 claims heads of the product with the most left (and a weighing fee); paid or not. Returns the order. */
    private JsonObject claim(boolean paid, String heads) {
        JsonObject product = null;
        for (JsonElement e : backend.db.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            // Takes an on-sale product with a weighing fee and the most heads left; on a tie the
            // earlier one is kept.
            if ("1".equals(str(p, "state")) && Double.parseDouble(str(p, "weighPrice")) > 0
                    && (product == null || p.get("surNum").getAsInt() > product.get("surNum").getAsInt())) {
                product = p;
            }
        }
        // Same fields for quote and placement; the last slot starts as the product's unit weighing
        // price.
        String[] choice = {"userId", "1", "productID", str(product, "id"), "claimNums", heads, "payRaiseMonth", "1",
                "profitType", str(product, "profitType"), "weightPrice", str(product, "weighPrice")};
        JsonObject quote = (JsonObject) call("order/confirmOrder.action", choice);
        // The placement sends the quoted `weighAmount` in that slot instead of the unit price.
        choice[choice.length - 1] = str(quote, "weighAmount");
        JsonObject placed = (JsonObject) call("order/insertOrder.action", choice);
        // Returns the backend's stored order, not the placement answer, so later reads see state
        // changes.
        JsonObject order = find("orders", "orderNo", str(placed, "orderNo"));
        // Paid orders are marked paid directly; unpaid ones are tracked for `tearDown`.
        if (paid) backend.markPaid(str(placed, "payNo"));
        else unpaid.add(order);
        return order;
    }

    private JsonObject product(JsonObject order) {
        return find("products", "id", str(order, "productId"));
    }

    private String payNo(JsonObject order) {
        // The first payment record `find` returns for the order number.
        return str(find("payDetails", "orderNo", str(order, "orderNo")), "payNo");
    }

    private String earTag(JsonObject order) {
        // The first ear tag `find` returns for the order's id; tests compare it with the first row
        // shown.
        return str(find("earcons", "orderId", str(order, "id")), "earconId");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing member or JSON null reads as an empty string, so lookups never fail on absent
        // fields.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
