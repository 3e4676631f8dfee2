/*
 * Drives SelectPayModeActivity through an Alipay payment of a claim order placed on the test
 * backend. Each test places the order with a plain OkHttp call, opens the screen with the extras
 * the claim flow passes, and taps the Alipay option; PayTask.setPaid decides whether the Alipay
 * step reports a payment. setUp saves the route that builds the Alipay order string, and tearDown
 * puts it back and resets PayTask to unpaid. A test that swaps the route therefore leaves the
 * original behaviour to the tests after it.
 */
package com.online.store.mystore.common;

import static com.online.store.mystore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Paying a new claim order with Alipay, against the backend stand-in and the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayModeActivityTest {

    private static final String ORDER_STRING_PATH = "aliPay/createSdkAliPayData.action";

    private Backend backend;
    private Backend.Route makeOrderString;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        // Kept so tearDown can restore it, and so the wrapping route in the paid test can still
        // call it.
        makeOrderString = backend.routes.get(ORDER_STRING_PATH);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        backend.routes.put(ORDER_STRING_PATH, makeOrderString);
        PayTask.setPaid(false);
    }

    @Test
    public void leavingAlipayUnpaidKeepsTheScreenOpen() throws Exception {
        JsonObject order = claimOrder();
        SelectPayModeActivity screen = open(order);
        assertEquals("认领订单", text(screen, R.id.tv_pay_name));
        assertEquals("订单编号：" + order.get("orderNo").getAsString(), text(screen, R.id.tv_pay_order_no));
        assertEquals("¥1865.00", text(screen, R.id.tv_pay_money));

        screen.findViewById(R.id.tv_alipay).performClick();
        // The toast is awaited rather than read right after the click, because the click only
        // starts the payment.
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付未完成：用户中途取消", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidAndConfirmedByTheBackendCloses() throws Exception {
        JsonObject order = claimOrder();
        final String payNo = order.get("payNo").getAsString();
        // The user pays in Alipay once the order string is made; the payment service then tells the backend.
        backend.routes.put(ORDER_STRING_PATH, req -> {
            // The wrapper returns the original route's answer unchanged. It marks payNo paid on
            // the backend before returning, so the payment is already recorded by the time the
            // screen holds the order string.
            Object orderString = makeOrderString.handle(req);
            backend.markPaid(payNo);
            return orderString;
        });
        PayTask.setPaid(true);
        SelectPayModeActivity screen = open(order);

        screen.findViewById(R.id.tv_alipay).performClick();
        // Polled, because the screen closes some time after the click has returned.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** A claim of one head of product 7 (1800.00 + one month's feeding 65.00) by user 1, as the confirm screen makes it. */
    private JsonObject claimOrder() throws Exception {
        String url = backend.baseUrl() + "order/insertOrder.action?userId=1&productID=7&claimNums=1&payRaiseMonth=1"
                + "&profitType=1&weightPrice=0&addressId=0";
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        JsonObject reply = new JsonParser().parse(body).getAsJsonObject();
        // The raw body is the failure message, so a refused order shows the backend's own reason.
        assertEquals(body, 200, reply.get("code").getAsInt());
        // The data object carries the orderNo and payNo that open() passes on to the pay screen.
        return reply.getAsJsonObject("data");
    }

    /** The pay screen with the extras ActivityNavigator.openSelectPayMode writes for a claim order. */
    private SelectPayModeActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayModeActivity.class);
        intent.putExtra("orderNo", order.get("orderNo").getAsString());
        intent.putExtra("payType", "1");
        intent.putExtra("payNo", order.get("payNo").getAsString());
        // The 1800.00 + 65.00 total goes in as plain text; the screen shows it back as ¥1865.00.
        intent.putExtra("payMoney", "1865.00");
        // setup() runs create, start and resume, so the views are filled before the first
        // assertion.
        return Robolectric.buildActivity(SelectPayModeActivity.class, intent).setup().get();
    }
}
