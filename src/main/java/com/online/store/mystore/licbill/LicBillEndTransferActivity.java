/*
 * Shows the detail of one bill order for the termination and transfer flows. onCreate binds the
 * views, sets the default section visibilities, builds three RecyclerView adapters, then requests
 * the order named by the intent's "id" extra. A successful response goes to bindOrderDetail, which
 * fills the text fields, takes product or transfer-product data according to productType, and
 * shows or hides sections according to the order state string. All three adapters read the same
 * orderDetails list, so the callback refills that one list and notifies each adapter. Tapping
 * either of the two section titles opens or closes its detail panel.
 */
package com.online.store.mystore.licbill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.OrderDetailBean;
import com.online.store.mystore.model.OrderDetailModel;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.DateUtils;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 终止和转让
 */
public class LicBillEndTransferActivity extends BaseActivity {

    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.order_num_top)
    TextView orderNumTop;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.same_top)
    LinearLayout sameTop;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.investment_title)
    TextView investmentTitle;
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.singlePrice)
    TextView singlePrice;
    @BindView(R.id.currentRate)
    TextView currentRate;
    @BindView(R.id.turnNum)
    TextView turnNum;
    @BindView(R.id.shy_fei)
    TextView shyFei;
    @BindView(R.id.backAmount_zrz)
    TextView backAmountZrz;
    @BindView(R.id.backAmount_title)
    TextView backAmountTitle;
    @BindView(R.id.this_pay_title)
    TextView thisPayTitle;
    @BindView(R.id.claimAmount)
    TextView claimAmount;
    @BindView(R.id.raisePrice)
    TextView raisePrice;
    @BindView(R.id.expectRate)
    TextView expectRate;
    @BindView(R.id.expect_Profit)
    TextView expectProfit;
    @BindView(R.id.currentRate_w)
    TextView currentRateW;
    @BindView(R.id.order_state_title)
    TextView orderStateTitle;
    @BindView(R.id.bill_zs_lin)
    LinearLayout billZsLin;
    @BindView(R.id.bill_cz_lin)
    LinearLayout billCzLin;
    @BindView(R.id.lin_turn_z)
    LinearLayout linTurnZ;
    @BindView(R.id.w_top)
    LinearLayout wTop;
    @BindView(R.id.order_state_w)
    TextView orderStateW;
    @BindView(R.id.this_pay_num)
    TextView thisPayNum;
    @BindView(R.id.backAmount_zrw)
    TextView backAmountZrw;
    @BindView(R.id.backAmount_lin)
    LinearLayout backAmountLin;
    @BindView(R.id.lic_zs_title)
    TextView licZsTitle;
    @BindView(R.id.zs_RecyclerView)
    RecyclerView zsRecyclerView;
    @BindView(R.id.zs_look_back_detail_root)
    LinearLayout zsLookBackDetailRoot;
    @BindView(R.id.lic_cz_title)
    TextView licCzTitle;
    @BindView(R.id.cz_RecyclerView)
    RecyclerView czRecyclerView;
    @BindView(R.id.cz_look_back_detail_root)
    LinearLayout czLookBackDetailRoot;
    @BindView(R.id.Left_time)
    TextView LeftTime;
    @BindView(R.id.lin_w_m)
    LinearLayout linWM;
    @BindView(R.id.expect_Profit_w)
    TextView expectProfitW;
    @BindView(R.id.weighPrice)
    TextView weighPrice;
    @BindView(R.id.claimNum)
    TextView claimNum;
    @BindView(R.id.bak)
    TextView bak;
    @BindView(R.id.end_apply_shz)
    LinearLayout endApplyShz;
    @BindView(R.id.shz_orderRecyclerView)
    RecyclerView shzOrderRecyclerView;
    @BindView(R.id.see_old_bill)
    TextView seeOldBill;
    @BindView(R.id.orderNo)
    TextView orderNoTv;
    @BindView(R.id.orderAmount)
    TextView orderAmount;
    @BindView(R.id.surplus_pay)
    TextView surplusPay;

    /**
     * Read from the "id" intent extra in onCreate and sent as the "id" request parameter in
     * loadOrderDetail.
     */
    public String orderId;
    /**
     * Set from the response's order in bindOrderDetail. "1" makes the product fields come from
     * data.product and "2" from data.turnProduct; any other value leaves those fields as they
     * were.
     */
    public String productType;
    /**
     * Filled by bindOrderDetail from whichever product branch ran, and passed on when a row of
     * zsAdapter is tapped; it stays null until a response with a matching product has been bound.
     */
    private String productName;

    /**
     * Shared by shzAdapter, zsAdapter and czAdapter. This class only clears and refills it and
     * does not replace it, so all three adapters keep reading the same instance.
     */
    private ArrayList<OrderDetailModel> orderDetails = new ArrayList<>();
    private CommonAdapter<OrderDetailModel> shzAdapter;
    private CommonAdapter<OrderDetailModel> zsAdapter;
    private CommonAdapter<OrderDetailModel> czAdapter;

    private String varieties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_transfer);
        // Must run before initViews and the adapter setup, because the @BindView fields are null
        // until binding.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("id");
        initViews();
        // The adapters are built before loadOrderDetail because the response callback calls
        // notifyDataSetChanged on all three, which needs them to exist.
        initShzAdapter();
        initZsAdapter();
        initCzAdapter();
        loadOrderDetail();
    }

    public void initViews() {
        commonTitle.setMiddleText("账单详情");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starting layout: the transfer row, the lower state section, the review-pending section
        // and the left-time text are hidden, and the common top is shown. The state switch in
        // bindOrderDetail later turns on only what the order's state needs.
        linTurnZ.setVisibility(View.GONE);
        linWM.setVisibility(View.GONE);
        endApplyShz.setVisibility(View.GONE);
        sameTop.setVisibility(View.VISIBLE);
        wTop.setVisibility(View.GONE);
        LeftTime.setVisibility(View.GONE);
    }


    public void loadOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("id", orderId);
        // Sends the user id and order id through getWithDialog; the result comes back in exactly
        // one of the three callbacks below.
        HttpHelper.getWithDialog(this, "order/getFinancialOrderDetail.action", params, new BaseJsonCallback<OrderDetailBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // The exception's text is shown as a toast and the page keeps its default layout.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(OrderDetailBean resultBean, int id) {
                // If the bean or its data is null, nothing on the page changes.
                if (resultBean != null && resultBean.data != null) {
                    //绑定数据
                    bindOrderDetail(resultBean.data);
                    //获取订单明细
                    if (resultBean.data.orderDetails != null && resultBean.data.orderDetails.size() > 0) {
                        // Clearing before addAll makes a repeated load replace the rows instead of
                        // appending duplicates.
                        orderDetails.clear();
                        orderDetails.addAll(resultBean.data.orderDetails);
                        shzAdapter.notifyDataSetChanged();
                        zsAdapter.notifyDataSetChanged();
                        czAdapter.notifyDataSetChanged();
                    } else {
                        // With no detail rows, both list sections are hidden. This runs after
                        // bindOrderDetail, so it overrides the billCzLin visibility chosen there
                        // from weighPrice.
                        billZsLin.setVisibility(View.GONE);
                        billCzLin.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onBeanSuccess(BaseBean resultBean, int id) {
                if (resultBean != null) {
                    // A base response only shows its message as a toast, if the bean is non-null;
                    // the views are not touched.
                    ToastUtils.showToast(resultBean.message);
                }
            }
        });
    }

    /**
     * 绑定账单详情数据
     */
    public void bindOrderDetail(OrderDetailBean.OrderDetailData data) {
        // Stays empty unless the order is present, in which case it takes pendRaiseMonth for the
        // surplus-pay text.
        String remainMonthStr = "";
        if (data.order != null) {
            orderNumTop.setText("订单编号：" + data.order.orderNo);
            createTime.setText("时间：" + data.order.createTime);
            thisPayTitle.setText("已支付：");
            thisPayNum.setText(data.order.payAmount + "元");
            remainMonthStr = String.valueOf(data.order.pendRaiseMonth);
            // Must be assigned before the product branch below, which reads it to choose between
            // data.product and data.turnProduct.
            productType = data.order.productType;
            orderAmount.setText("¥" + data.order.payAmount); //订单金额
            backAmountZrz.setText(data.order.backAmount + "元");
            backAmountZrw.setText(data.order.backAmount + "元");

            if (TextUtils.isEmpty(data.order.bak)) {
                bak.setText("没有填写原因");
            } else {
                bak.setText(data.order.bak);
            }
            claimNum.setText("x" + data.order.claimNum);

            expectProfitW.setText(data.order.profitAmount + "元");
            weighPrice.setText(data.order.weighPrice + "元");
            // weighPrice is parsed as a number. For example, "12.5" is above 0 and shows the
            // weighing section, while "0" hides it.
            if (Double.valueOf(data.order.weighPrice) > 0) {
                billCzLin.setVisibility(View.VISIBLE);
            } else {
                billCzLin.setVisibility(View.GONE);
            }

        }
        // These four values come from the top level of data rather than from the order, so they
        // are set even when the order is null.
        claimAmount.setText(data.claimAmount + "元"); //领取金额
        raisePrice.setText(data.raiseAmount + "元");
        expectRate.setText(data.expectAmount);
        expectProfit.setText(data.currentAmount);

        if ("1".equals(productType) && data.product != null) {
            productName = data.product.name;
            varieties = data.product.varieties;
            investmentTitle.setText(data.product.name);
            cycle.setText("产品周期" + data.product.cycle + "个月(" + data.product.cycleStart + "-" + data.product.cycleEnd + ")");
            singlePrice.setText("¥" + data.product.singlePrice);
            currentRate.setText(data.product.currentRate + "%");
            // Builds price × months × count text. For example, raisePrice 20, remainMonthStr "3"
            // and claimNum 2 give "20元x3月x2只".
            surplusPay.setText(data.product.raisePrice + "元x" + remainMonthStr + "月x" + data.order.claimNum + "只");
            Glide.with(this).load(data.product.firstPicture).into(pic);

        } else if ("2".equals(productType) && data.turnProduct != null) { //转让
            productName = data.turnProduct.name;
            varieties = data.turnProduct.varieties;
            investmentTitle.setText(data.turnProduct.name);
            // The transfer product's cycleStart and cycleEnd go through DateUtils.toDateString,
            // while the normal-product branch above prints them as received.
            cycle.setText("产品周期" + data.turnProduct.cycle + "个月(" + DateUtils.toDateString(data.turnProduct.cycleStart) + "-" + DateUtils.toDateString(data.turnProduct.cycleEnd) + ")");
            singlePrice.setText("¥" + data.turnProduct.singlePrice);
            currentRate.setText(data.turnProduct.currentRate + "%");
            surplusPay.setText(data.turnProduct.raisePrice + "元x" + remainMonthStr + "月x" + data.order.claimNum + "只");
            Glide.with(this).load(data.turnProduct.firstPicture).into(pic);
        }

        // State codes arrive as strings. An unmatched code, or no order or state, leaves the
        // defaults from initViews.
        switch (data.order != null && data.order.state != null ? data.order.state : "") {
            case "1":

                break;
            case "2":
                break;
            case "3": //转让中
                orderStateTitle.setText("转让中");
                // States "3" and "13" both reveal the transfer row, with the transferred count and
                // the back amount.
                turnNum.setText(data.order.turnNum + "只");
                backAmountZrz.setText(data.order.backAmount + "元");
                linTurnZ.setVisibility(View.VISIBLE);
                break;
            case "4": //转让完成
                orderStateTitle.setText("转让完成");
                orderStateW.setText("转让完成");
                // States "4", "6", "7" and "11" reveal linWM and put their label into orderStateW
                // as well as into the title.
                linWM.setVisibility(View.VISIBLE);
                break;
            case "5": //终止申请-审核中
                orderStateTitle.setText("终止申请-审核中");
                endApplyShz.setVisibility(View.VISIBLE);
                break;
            case "6": //终止申请-审核通过
                orderStateTitle.setText("终止申请-审核通过");

                orderStateW.setText("终止申请-审核通过");
                linWM.setVisibility(View.VISIBLE);
                // States "6" and "7" also show LeftTime with the payout-timing note.
                LeftTime.setVisibility(View.VISIBLE);
                LeftTime.setText("将在14个工作日内打款到原支付账号");
                break;
            case "7": //养殖完成
                orderStateTitle.setText("养殖完成");
                orderStateW.setText("养殖完成");
                linWM.setVisibility(View.VISIBLE);

                // Only state "7" swaps the common top for the wTop header.
                sameTop.setVisibility(View.GONE);
                wTop.setVisibility(View.VISIBLE);
                LeftTime.setVisibility(View.VISIBLE);
                LeftTime.setText("将在14个工作日内打款到原支付账号");
                break;
            case "8": //支付超时
                orderStateTitle.setText("支付超时");
                break;
            case "9": //用户取消
                orderStateTitle.setText("用户取消");
                break;
            case "10": //支付失败
                orderStateTitle.setText("支付失败");
                break;
            case "11": //终止审核不通过
                orderStateTitle.setText("终止审核不通过");
                orderStateW.setText("终止申请-审核不通过");
                // State "11" hides the back-amount row but still shows the lower state section.
                backAmountLin.setVisibility(View.GONE);
                linWM.setVisibility(View.VISIBLE);
                break;
            case "12": //用户终止
                orderStateTitle.setText("用户终止");
                break;
            case "13": //转让失败
                orderStateTitle.setText("转让失败");
                turnNum.setText(data.order.turnNum + "只");
                backAmountZrz.setText(data.order.backAmount + "元");
                linTurnZ.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 初始化耳标列表的Adapter
     */
    public void initShzAdapter() {
        // Plain list: each row shows only the detail's earconId, with no index and no click
        // handler.
        shzAdapter = new CommonAdapter<OrderDetailModel>(this, R.layout.item_shz_er_order, orderDetails) {

            @Override
            protected void convert(ViewHolder holder, final OrderDetailModel model, int position) {
                holder.setText(R.id.shz_er_ordernum, model.earconId);
            }
        };
        // Vertical scrolling is disabled on this manager, so the list does not scroll within its
        // own bounds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shzOrderRecyclerView.setLayoutManager(layoutManager);
        shzOrderRecyclerView.setAdapter(shzAdapter);
    }

    /**
     * 初始化带序号的耳标列表Adapter，点击耳标号跳转详情页
     */
    public void initZsAdapter() {
        zsAdapter = new CommonAdapter<OrderDetailModel>(this, R.layout.item_shz_er_order, orderDetails) {

            @Override
            protected void convert(ViewHolder holder, final OrderDetailModel model, final int position) {
                holder.setText(R.id.shz_er_ordernum, model.earconId);
                // Numbering is one-based, so position 0 shows "1" and position 4 shows "5".
                holder.setVisible(R.id.index,true);
                holder.setText(R.id.index,String.valueOf(position+1));
                holder.setOnClickListener(R.id.shz_er_ordernum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the look-back detail for this row's earconId, together with
                        // productName as set by the last bindOrderDetail.
                        ActivityNavigator.openLookBackDetail(LicBillEndTransferActivity.this, model.earconId, productName);
                    }
                });
            }
        };
        // Same non-scrolling vertical manager as the other two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        zsRecyclerView.setLayoutManager(layoutManager);
        zsRecyclerView.setAdapter(zsAdapter);
    }

    /**
     * 初始化称重耳标列表的Adapter，点击耳标号跳转称重详情
     */
    public void initCzAdapter() {
        czAdapter = new CommonAdapter<OrderDetailModel>(this, R.layout.item_shz_er_order, orderDetails) {

            @Override
            protected void convert(ViewHolder holder, final OrderDetailModel model, final int position) {
                holder.setText(R.id.shz_er_ordernum, model.earconId);
                // Rows are numbered the same way as in zsAdapter: position plus one.
                holder.setVisible(R.id.index, true);
                holder.setText(R.id.index, String.valueOf(position + 1));
                holder.setOnClickListener(R.id.shz_er_ordernum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike zsAdapter, this opens the weight detail and passes only the row's
                        // earconId.
                        ActivityNavigator.openWeightDetail(LicBillEndTransferActivity.this, model.earconId);
                    }
                });
            }
        };
        // Scrolling is disabled here too, matching the other two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        czRecyclerView.setLayoutManager(layoutManager);
        czRecyclerView.setAdapter(czAdapter);
    }

    @OnClick(R.id.see_old_bill)
    public void onViewClicked() {

    }

    @OnClick({R.id.lic_cz_title, R.id.lic_zs_title})
    public void onViewClicked(View view) {
        // Each title toggles only its own detail panel. VISIBLE becomes GONE, and any other state,
        // GONE or INVISIBLE, becomes VISIBLE.
        switch (view.getId()) {
            case R.id.lic_cz_title:
                if (czLookBackDetailRoot.getVisibility() == View.VISIBLE) {
                    czLookBackDetailRoot.setVisibility(View.GONE);
                } else {
                    czLookBackDetailRoot.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lic_zs_title:
                if (zsLookBackDetailRoot.getVisibility() == View.VISIBLE) {
                    zsLookBackDetailRoot.setVisibility(View.GONE);
                } else {
                    zsLookBackDetailRoot.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
