/*
 * Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk.app.PayTask), the billing service that is not rebuilt
 * here. payV2 takes the signed order string the backend made and answers as the SDK does: a map with "resultStatus",
 * "memo" and "result". It answers unpaid (resultStatus 6001, the user left the payment) unless a test has called
 * setPaid(true); then it answers 9000 with an alipay_trade_app_pay_response built from the order string.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    /** For tests only: whether the next payments succeed. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /**
     * The activity is ignored because nothing is launched, whereas the Alipay SDK opens its client
     * or a payment page from it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * This returns at once without touching the network, whereas the SDK's payV2 blocks until the
     * payment ends and so must run off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
        // The paid answer echoes the order's number and amount, as the real client's result does.
        Map<String, String> order = parse(orderInfo);
        JsonObject response = new JsonObject();
        response.addProperty("code", "10000");
        response.addProperty("msg", "Success");
        response.addProperty("out_trade_no", order.get("out_trade_no"));
        response.addProperty("total_amount", order.get("total_amount"));
        response.addProperty("trade_no", String.valueOf(System.currentTimeMillis()));
        JsonObject body = new JsonObject();
        body.add("alipay_trade_app_pay_response", response);
        // The Alipay SDK's result string also carries sign and sign_type beside the response
        // object; this one carries neither.
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", new Gson().toJson(body));
        return result;
    }

    /** The order string is key=value pairs joined by '&', values URL-encoded. */
    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
