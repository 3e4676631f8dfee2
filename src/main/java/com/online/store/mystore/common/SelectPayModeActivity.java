/*
 * Reads the payment's extras once in onCreate and shows them. A tap on the Alipay row then starts
 * a chain of three steps: loadAliPayData fetches the order string, aliPay hands it to PayTask on a
 * worker thread, and onAliPayResult asks the backend to confirm before finishing. Every step reads
 * the four extra fields. Each network step reports failures and backend messages with toasts and
 * leaves the screen open.
 */
package com.online.store.mystore.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.GsonHolder;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.model.AlipayResultBean;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.SdkAliPayData;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Pays one payment with Alipay. Opened by ActivityNavigator.openSelectPayMode with the extras
 * orderNo, payType ("1" claim order, "2" feeding fee, "3" transfer order), payNo (empty when opened
 * from the unpaid order screen) and payMoney. The backend makes the order string, the Alipay client
 * pays it, and the backend confirms the payment before the screen reports success and closes.
 */
public class SelectPayModeActivity extends BaseActivity {

    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_order_no)
    TextView tvPayOrderNo;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    /**
     * These are set from the intent in onCreate and only read afterwards; a missing extra stays
     * null.
     */
    String orderNo;
    String payType;
    String payNo;
    String payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_mode);
        // bind must come after setContentView, since it looks the views up in that layout, and
        // before initTitle and initViews, which use the bound fields.
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        payType = getIntent().getStringExtra("payType");
        payNo = getIntent().getStringExtra("payNo");
        payMoney = getIntent().getStringExtra("payMoney");
        initTitle();
        initViews();
    }

    public void initTitle() {
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitle.setMiddleText("选择支付方式");
    }

    public void initViews() {
        // Any payType other than "2" or "3", null included, is shown as a claim order; equals is
        // called on the constant, so a null payType doesn't throw.
        if ("2".equals(payType)) {
            tvPayName.setText("饲养管理费");
        } else if ("3".equals(payType)) {
            tvPayName.setText("转让订单");
        } else {
            tvPayName.setText("认领订单");
        }
        tvPayOrderNo.setText("订单编号：" + orderNo);
        // payMoney is shown as sent after the ¥ sign, with no formatting.
        tvPayMoney.setText("¥" + payMoney);
    }

    @OnClick(R.id.tv_alipay)
    public void onViewClicked() {
        loadAliPayData();
    }

    /**
     * Asks the backend for the signed Alipay order string of this payment.
     */
    public void loadAliPayData() {
        // An empty payNo (the unpaid order screen) leaves the backend to find the order's payment.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payNo", payNo);
        HttpHelper.getWithDialog(this, ApiUrls.ALIPAY_SDK_DATA, params, new BaseJsonCallback<SdkAliPayData>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // e.toString() shows the exception's class and message.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(SdkAliPayData response, int id) {
                // A missing or empty order string ends the flow without any message.
                if (response != null && !TextUtils.isEmpty(response.data)) {
                    aliPay(response.data);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }
        });
    }

    /**
     * The Alipay client blocks until the user leaves it, so it runs on its own thread and the
     * result comes back to the main thread.
     */
    public void aliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks this worker thread until the Alipay client returns; its map holds
                // resultStatus, memo and result, which onAliPayResult reads.
                final Map<String, String> result = new PayTask(SelectPayModeActivity.this).payV2(orderInfo, true);
                // The result goes back to the main thread because onAliPayResult shows toasts and
                // starts the next request from there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAliPayResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * resultStatus 9000 means the client says paid; the backend's answer decides. Any other status
     * shows the client's memo.
     */
    public void onAliPayResult(Map<String, String> result) {
        if (!"9000".equals(result.get("resultStatus"))) {
            // For example, a status other than 9000 with memo "x" shows "支付未完成：x", and an empty
            // memo shows only "支付未完成".
            ToastUtils.showToast(TextUtils.isEmpty(result.get("memo")) ? "支付未完成" : "支付未完成：" + result.get("memo"));
            return;
        }
        // The result entry is a JSON string; only its alipay_trade_app_pay_response.out_trade_no
        // is used below.
        AlipayResultBean alipayResult = GsonHolder.getInstance().getGson().fromJson(result.get("result"), AlipayResultBean.class);
        // out_trade_no is the pay number the order string was made for.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payNo", alipayResult.alipay_trade_app_pay_response.out_trade_no);
        HttpHelper.getWithDialog(this, ApiUrls.ALIPAY_RESULT_PATH, params, new BaseJsonCallback<BaseBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // e.toString() shows the exception's class and message.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(BaseBean response, int id) {
                // The screen closes only after the backend has confirmed the payment, never on the
                // client's status alone.
                ToastUtils.showToast("支付成功");
                finish();
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }
        });
    }
}
