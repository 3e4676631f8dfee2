/*
 * Shows one unpaid order and lets the user pay for it or cancel it. onCreate takes the order id
 * from the intent extra "id" and fetches the order; bindOrderDetail then fills the views, keeps
 * the order number, pay type and amount for the pay button, and starts a countdown that updates
 * once a second from the order's creation time. Cancelling goes through a confirm dialog to
 * order/cancelOrder.action, and the page closes when that call returns data.
 */
package com.online.store.mystore.licbill;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.AmountConverter;
import com.online.store.mystore.util.DateUtils;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.OrderDetailDzfBean;
import com.online.store.mystore.view.CommonTitle;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import java.util.HashMap;
import java.util.Timer;

import okhttp3.Call;

/**
 * 待支付账单详情页
 */
public class LicBillDzfActivity extends BaseActivity {


    @BindView(R.id.Left_time)
    TextView LeftTime;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.investment_title)
    TextView investmentTitle;
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.singlePrice)
    TextView singlePrice;
    @BindView(R.id.claimNum)
    TextView claimNum;
    @BindView(R.id.orderNo)
    TextView orderNo;

    @BindView(R.id.orderNo_top)
    TextView orderNoTop;
    @BindView(R.id.claimAmount)
    TextView claimAmount;
    @BindView(R.id.raisePrice)
    TextView raisePrice;
    @BindView(R.id.weighPrice)
    TextView weighPrice;

    @BindView(R.id.orderAmount)
    TextView orderAmount;
    @BindView(R.id.expectRate)
    TextView expectRate;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.ProfitRate)
    TextView ProfitRate;

    @BindView(R.id.cancel_bill)
    TextView cancelBill;
    @BindView(R.id.pay_bill)
    TextView payBill;
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.this_pay_num)
    TextView thisPayNum;
    @BindView(R.id.cancel_bill_top)
    TextView cancelBillTop;
    /**
     * Read by the countdown runnable on every tick; bindOrderDetail assigns it before the first
     * post.
     */
    public String createTimeStr;
    public String orderId;
    /**
     * payType, orderNumber and payAmount are set only by bindOrderDetail and read only when the
     * pay button is pressed.
     */
    private int payType;
    private String orderNumber;
    private String payAmount;

    /**
     * The handler is created with the activity on the main thread, so the runnable it runs can
     * update LeftTime directly.
     */
    Timer timer = new Timer();

    Handler handler = new Handler();

    //下面是定时任务监听
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Remaining time is the creation time plus 30 minutes (1 * 30 * 60 * 1000 ms) minus
            // now; an order created at 10:00:00 and seen at 10:12:30 leaves 1,050,000 ms for
            // formatDuration.
            final long time = DateUtils.parseDateTimeToMillis(createTimeStr);
            //计算出来与当前时间差
            String remaining = DateUtils.formatDuration((time + 1 * 30 * 60 * 1000) - System.currentTimeMillis());
            elapsedSeconds++;
            // The runnable reposts itself each second, so the countdown keeps running once it is
            // first posted, until onDestroy removes it.
            LeftTime.setText(remaining);
            //每秒更新一次
            handler.postDelayed(this, 1000);
        }
    };

    int elapsedSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lc_bill_dzf_detail);
        ButterKnife.bind(this);
        // Both the detail request and the cancel dialog send this id.
        orderId = getIntent().getStringExtra("id");
        initTitle();
        loadOrderDetail();//获取订单信息
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops and the timer's thread ends with the page.
        handler.removeCallbacks(runnable);
        timer.cancel();
    }

    /**
     * 返回
     */
    public void initTitle() {
        commonTitle.setMiddleText("账单详情");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 订单详情获取
     */
    public void loadOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("id", orderId);
        HttpHelper.getWithDialog(this, "order/getOrderDetailById.action", params, new BaseJsonCallback<OrderDetailDzfBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
                LogUtils.i("---------");
            }

            @Override
            public void onDataSuccess(OrderDetailDzfBean response, int id) {

                // An answer without data leaves the views unfilled and starts no countdown.
                if (response != null && response.data != null) {
                    bindOrderDetail(response.data);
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

    @OnClick({R.id.cancel_bill, R.id.pay_bill,R.id.cancel_bill_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_bill:
            case R.id.cancel_bill_top://取消订单
                showCancelDialog(orderId);
                break;

            case R.id.pay_bill:
                //跳转到选择支付方式页面
                int temPayType = 2 == payType ? 3 : payType;
                // temPayType sends pay type 2 as 3 and passes any other value unchanged, so 1 goes
                // as "1" and 3 as "3".
                ActivityNavigator.openSelectPayMode(this, orderNumber, String.valueOf(temPayType), "",payAmount);
                break;
        }
    }

    public void showCancelDialog(final String orderId) {
        final RxDialogSureCancel dialog = new RxDialogSureCancel(LicBillDzfActivity.this);
        dialog.setContent("确认取消该订单吗？");
        // The listener on dialog.getCancelView() only closes the dialog. The one on dialog.getSureView() sends the
        // cancellation and closes it.
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 订单取消
     */
    public void cancelOrder(String orderId) {
        // Unlike loadOrderDetail, which calls getWithDialog, this request goes through
        // HttpHelper.get.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("id", orderId);
        HttpHelper.get("order/cancelOrder.action", params, new BaseJsonCallback() {
            @Override
            public void onDataSuccess(Object response, int id) {
                // The callback has no bean type, so the data arrives as Object and is cast to
                // BaseBean before onCancelSuccess closes the page.
                onCancelSuccess((BaseBean) response, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }


            public void onCancelSuccess(BaseBean response, int id) {
                finish();

            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                // On this path only the message is shown, and the page stays open.
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }
        });
    }

    public void bindOrderDetail(OrderDetailDzfBean.OrderDetailDzfData data) {
        Glide.with(this).load(data.firstPicture).into(pic);

        orderNumber = data.orderNo;
        payType = data.payType;
        // thisPayNum, totalPrice and orderAmount all show the same orderAmount value, which is
        // also kept as payAmount for payment.
        thisPayNum.setText(data.orderAmount + "元");
        createTime.setText(data.createTime);
        orderNo.setText(data.orderNo);
        orderNoTop.setText("订单编号：" + data.orderNo);
        investmentTitle.setText(data.productName);
        cycle.setText("产品周期" + data.cycle + "个月（" + DateUtils.toDateString(data.createTime) + "-" + DateUtils.toDateString(data.cycleEnd) + ")");
        singlePrice.setText(data.singlePrice + "");
        claimNum.setText("x" + data.claimNum);
        raisePrice.setText(data.raisePrice + "元");

        // Integer.valueOf throws NumberFormatException if the stripped text is not a whole number.
        // Trace: if stripDecimalPart yields "1500" and claimNum is 3, fenToYuan receives "4500",
        // and its result is parsed as a double and formatted with two decimals.
        int money = Integer.valueOf(AmountConverter.stripDecimalPart(String.valueOf(data.weighPrice)));
        String weighPriceStr = AmountConverter.formatTwoDecimals(Double.valueOf(AmountConverter.fenToYuan(String.valueOf(money * data.claimNum))));
        weighPrice.setText(weighPriceStr+ "元");

        totalPrice.setText(data.orderAmount + "元");
        orderAmount.setText(data.orderAmount + "元");
        // The product is a double, so 3 items at a singlePrice of 100 show "300.0元".
        claimAmount.setText(data.claimNum * Double.valueOf(data.singlePrice) + "元");


        payAmount = data.orderAmount;

        // Only "1", "2" and "3" change expectRate and ProfitRate; any other profitType leaves them
        // as the layout set them, and a null profitType throws NullPointerException, as switching
        // on a null String does.
        switch (data.profitType) {
            // 1 固定收益,2 浮动收益
            case "1":
                expectRate.setText(data.fixedProfitMoney + "元");
                ProfitRate.setText("收益率：" + data.fixedProfit + "%");

                break;

            case "2":
                // A floating return shows a min-max range for both the money and the rate, for
                // example "5%-8%".
                expectRate.setText(data.minProfitMoney + "元-" + data.maxProfitMoney + "元");
                ProfitRate.setText("浮动收益率：" + data.minProfit + "%-" + data.maxProfit + "%");

                break;

            case "3":
                expectRate.setText("产品");
                ProfitRate.setText("收益率：产品");

                break;
        }
        createTimeStr = data.createTime;


        // An empty or null creation time leaves the countdown text unset; otherwise the first tick
        // runs one second after binding.
        if (!TextUtils.isEmpty(createTimeStr)) {
            handler.postDelayed(runnable, 1000);
        }


    }
}
