/*
 * Shows one order's bill detail, fetched by the "id" intent extra, and lets the user pay the
 * pending monthly fee, ask to transfer heads, or ask to end the adoption for chosen ear tags.
 * onCreate binds the views and builds three lists over one shared orderDetails list. It then calls
 * loadOrderDetail, whose response goes to bindOrderDetail. bindOrderDetail fills the views and
 * sets the shared fields orderNo, productType, payAmount, unitPrice, claimCount, payMoney and
 * pendingMonths, then sizes both number pickers. onViewClicked and the three request methods read
 * those fields, so they hold useful values only after the load has bound an order.
 */
package com.online.store.mystore.licbill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.online.store.mystore.model.OrderDetailBean;
import com.online.store.mystore.model.OrderDetailModel;
import com.online.store.mystore.model.payFeedingMoneyBean;
import com.online.store.mystore.view.CommonTitle;
import com.online.store.mystore.view.NumberPickerView;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class LicBillYzzActivity extends BaseActivity {


    @BindView(R.id.common_title)
    CommonTitle commonTitle;

    @BindView(R.id.order_num_top)
    TextView orderNumTop;
    @BindView(R.id.pay_bill)
    TextView payBill;
    @BindView(R.id.lic_cz_title)
    TextView licCzTitle;
    @BindView(R.id.cz_RecyclerView)
    RecyclerView czRecyclerView;
    @BindView(R.id.cz_look_back_detail_root)
    LinearLayout czLookBackDetailRoot;
    @BindView(R.id.lic_zs_title)
    TextView licZsTitle;
    @BindView(R.id.zs_RecyclerView)
    RecyclerView zsRecyclerView;
    @BindView(R.id.zs_look_back_detail_root)
    LinearLayout zsLookBackDetailRoot;
    @BindView(R.id.Left_time)
    TextView LeftTime;
    @BindView(R.id.submit_transfer)
    TextView submitTransfer;
    @BindView(R.id.this_pay_title)
    TextView thisPayTitle;
    @BindView(R.id.this_pay_num)
    TextView thisPayNum;
    @BindView(R.id.raisePrice_title)
    TextView raisePriceTitle;
    @BindView(R.id.apply_submit)
    TextView applySubmit;
    @BindView(R.id.orderNo)
    TextView orderNoTv;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.weighPrice)
    TextView weighPrice;
    @BindView(R.id.claimNum)
    TextView claimNum;
    @BindView(R.id.orderAmount)
    TextView orderAmount;
    @BindView(R.id.claimAmount)
    TextView claimAmount;
    @BindView(R.id.raisePrice)
    TextView raisePrice;
    @BindView(R.id.expectRate)
    TextView expectRate;
    @BindView(R.id.expect_Profit)
    TextView expectProfit;
    @BindView(R.id.yzz_pay_lin)
    LinearLayout yzzPayLin;
    @BindView(R.id.yzz_transfer_lin)
    LinearLayout yzzTransferLin;
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.singlePrice)
    TextView singlePrice;
    @BindView(R.id.currentRate)
    TextView currentRate;
    @BindView(R.id.surplus_pay)
    TextView surplusPay;
    @BindView(R.id.raisePrice_yzz)
    TextView raisePriceYzz;
    @BindView(R.id.pay_ProfitRate)
    TextView payProfitRate;
    @BindView(R.id.shy_fei)
    TextView shyFei;
    @BindView(R.id.select_orderDetails)
    RecyclerView selectOrderDetails;
    @BindView(R.id.edit_transfer_backAmount)
    EditText editTransferBackAmount;
    @BindView(R.id.transfer_number_picker_view)
    NumberPickerView transferNumberPickerView;


    @BindView(R.id.pay_rel)
    RelativeLayout payRel;
    @BindView(R.id.pay_total_price)
    TextView payTotalPrice;
    @BindView(R.id.investment_title)
    TextView investmentTitle;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.raise_number_picker_view)
    NumberPickerView raiseNumberPickerView;

    //申请转让——————————————————————————————
    @BindView(R.id.Apply_transfer)
    TextView ApplyTransfer;
    //申请中止领养——————————————————————————————
    @BindView(R.id.Apply_end_ly)
    TextView ApplyEndLy;
    @BindView(R.id.end_apply_shz)
    LinearLayout endApplyShz;
    @BindView(R.id.cancel_apply)
    TextView cancelApply;
    //取消转让——————————————————————————————
    @BindView(R.id.cancel_transfer)
    TextView cancelTransfer;

    @BindView(R.id.bill_cz_lin)
    LinearLayout billCzLin;
    @BindView(R.id.bill_zs_lin)
    LinearLayout billZsLin;

    @BindView(R.id.top_state_title)
    TextView orderStateTitle;
    @BindView(R.id.same_top)
    LinearLayout sameTop;
    @BindView(R.id.cb_read_and_agree_t)
    CheckBox cbReadAndAgreeT;
    @BindView(R.id.tv_go_to_look_rule_t)
    TextView tvGoToLookRuleT;
    @BindView(R.id.check_lin_t)
    LinearLayout checkLinT;
    @BindView(R.id.cb_read_and_agree_e)
    CheckBox cbReadAndAgreeE;
    @BindView(R.id.tv_go_to_look_rule_e)
    TextView tvGoToLookRuleE;
    @BindView(R.id.check_lin_e)
    LinearLayout checkLinE;
    @BindView(R.id.bak)
    EditText bak;

    /**
     * Both adapters and detailAdapter read the same orderDetails list, so one refresh of that list
     * feeds all three views.
     */
    private CommonAdapter<OrderDetailModel> czAdapter;
    private CommonAdapter<OrderDetailModel> zsAdapter;
    /**
     * Product name from the bound product; passed when a zs row opens its look-back detail.
     */
    private String productName;

    public String orderId;
    /**
     * Order's product type; "1" binds data.product and "2" binds data.turnProduct in
     * bindOrderDetail.
     */
    public String productType;
    /**
     * Order number sent by applyTransfer and payFeeding; null until an order is bound.
     */
    public String orderNo;
    /**
     * Record id from the intent, sent as "id" by loadOrderDetail and submitTermination.
     */
    public String detailId;
    double payAmount;//已支付金额，用于转让校验

    private BillErBiaoAdapter detailAdapter;
    /**
     * Filled in place with clear and addAll, never reassigned, so every adapter built on it keeps
     * seeing the current rows.
     */
    private ArrayList<OrderDetailModel> orderDetails = new ArrayList<OrderDetailModel>();
    /**
     * Monthly raise price per head in yuan, parsed from the bound product; it feeds the fee total.
     */
    public double unitPrice;
    /**
     * Head count of the order; it multiplies the fee, sets the transfer picker's maximum and
     * divides payAmount in the transfer cap.
     */
    int claimCount;
    /**
     * Fee total in yuan for raiseMonths months; sent by payFeeding and passed on to the pay-mode
     * screen. Stays null until a product block in bindOrderDetail runs.
     */
    private Double payMoney;
    /**
     * Months chosen on the raise picker; starts at 1 to match the picker's current value of 1.
     */
    private int raiseMonths = 1;
    /**
     * Months of feeding fee still due, set in bindOrderDetail; 0 while there is no order. The fee
     * payment row is shown only while it is above 0.
     */
    private int pendingMonths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lc_bill_yzz_detail);
        ButterKnife.bind(this);
        // May be null if the starting intent has no "id" extra; it is sent as is.
        detailId = getIntent().getStringExtra("id");
        initDetailList();
        initCzList();
        initZsList();
        this.initViews();
        this.loadOrderDetail();
    }

    /**
     * Sets the title and back button, and hides the transfer form, the end form and the deadline
     * text until data or a button shows them. Both rule links open the same web page.
     */
    public void initViews() {
        commonTitle.setMiddleText("账单详情");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yzzTransferLin.setVisibility(View.GONE);
        endApplyShz.setVisibility(View.GONE);
        LeftTime.setVisibility(View.GONE);
        tvGoToLookRuleT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWeb(LicBillYzzActivity.this);
            }
        });
        tvGoToLookRuleE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWeb(LicBillYzzActivity.this);
            }
        });
    }

    /**
     * Both pickers start at 1 with a minimum of 1. The raise picker's maximum is the months still
     * due and the transfer picker's is the head count; only the raise picker reacts to input.
     */
    public void setupPickers(int maxRaiseMonths, int maxTransferNum) {
        raiseNumberPickerView.setMaxValue(maxRaiseMonths)
                .setMinDefaultNum(1)
                .setCurrentNum(1)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {

                    }

                    @Override
                    public void onWarningMinInput(int minValue) {

                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                    }
                })
                .setmOnInputListener(new NumberPickerView.OnInputListener() {
                    @Override
                    public void onInput(int num) {

                        // Recomputes the fee for num months. unitPrice goes through
                        // AmountConverter to a whole-number string, which is multiplied by months
                        // and heads and then converted back for display. For example, a whole part
                        // of 1250 with num 3 and claimCount 2 gives 7500 before conversion.
                        int totalUnitPrice = Integer.valueOf(AmountConverter.stripDecimalPart(AmountConverter.toFenString(unitPrice))) * num * claimCount;
                        payTotalPrice.setText("¥" + AmountConverter.formatTwoDecimals(Double.valueOf(AmountConverter.fenToYuan(String.valueOf(totalUnitPrice)))));
                        // raiseMonths and payMoney are updated together so payFeeding sends a
                        // month count and an amount that match.
                        raiseMonths = num;
                        payMoney = Double.valueOf(AmountConverter.fenToYuan(String.valueOf(totalUnitPrice)));
                    }
                });
        // Its value is read by getNumText in the transfer check and in applyTransfer, so no input
        // handling is needed here.
        transferNumberPickerView.setMaxValue(maxTransferNum)
                .setMinDefaultNum(1)
                .setCurrentNum(1)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {

                    }

                    @Override
                    public void onWarningMinInput(int minValue) {

                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                    }
                })
                .setmOnInputListener(new NumberPickerView.OnInputListener() {
                    @Override
                    public void onInput(int num) {
                    }
                });
    }

    /**
     * Requests the order detail with a dialog, sending the user id and detailId; the result drives
     * every bound view.
     */
    public void loadOrderDetail() {
        HashMap<String, String> postMaps = new HashMap<String, String>();
        postMaps.put("userId", UserSession.getUserId());
        postMaps.put("id", detailId);
        HttpHelper.getWithDialog(this, "order/getFinancialOrderDetail.action",
                postMaps, new BaseJsonCallback<OrderDetailBean>() {
                    @Override
                    public void onDataSuccess(OrderDetailBean model, int requestId) {
                        // A missing body or data ends the callback with the view left as
                        // initialised.
                        if (model == null || model.data == null) {
                            return;
                        }

                        if (model.data != null) {
                            // Views are bound before the lists are refreshed, so the list
                            // visibility set below has the last word.
                            bindOrderDetail(model.data);
                        }

                        // A non-empty list replaces the shared rows and refreshes all three
                        // adapters. A null or empty list hides both bill sections, overriding the
                        // billCzLin visibility that bindOrderDetail just set.
                        if (model.data.orderDetails != null && model.data.orderDetails.size() > 0) {
                            orderDetails.clear();
                            orderDetails.addAll(model.data.orderDetails);
                            detailAdapter.notifyDataSetChanged();
                            zsAdapter.notifyDataSetChanged();
                            czAdapter.notifyDataSetChanged();
                        } else {
                            billCzLin.setVisibility(View.GONE);
                            billZsLin.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int requestId) {
                        // Shows the exception text as the error message.
                        ToastUtils.showToast(e.toString());
                    }

                    @Override
                    public void onBeanSuccess(BaseBean bean, int id) {
                        // Shows the server message from the base bean when one arrives.
                        if (bean != null) {
                            ToastUtils.showToast(bean.message);
                        }
                    }

                });

    }

    /**
     * Fills the views from one response. Order fields are read only when data.order is present,
     * while the amount texts are always set. The product block is picked by productType, then the
     * pay row and the pickers are sized from pendingMonths and claimCount, and last the state
     * title is set.
     */
    public void bindOrderDetail(OrderDetailBean.OrderDetailData data) {
        // Holds the pending month count as text for the surplus line; it keeps its start value
        // when there is no order.
        String pendingText = "";
        if (data.order != null) {
            orderId = data.order.id;
            orderNo = data.order.orderNo;
            orderNumTop.setText("订单编号：" + data.order.orderNo);
            createTime.setText("时间：" + data.order.createTime);
            thisPayTitle.setText("已支付：");
            thisPayNum.setText(AmountConverter.formatTwoDecimals(data.order.payAmount) + "元");
            pendingText = String.valueOf(data.order.pendRaiseMonth);
            // pendingMonths drives the pay row here, the raise picker's maximum and the pay row
            // restored by the cancel buttons.
            pendingMonths = data.order.pendRaiseMonth;
            productType = data.order.productType;
            orderAmount.setText("¥" + AmountConverter.formatTwoDecimals(data.order.payAmount));
            claimNum.setText("x" + data.order.claimNum);

            LeftTime.setText("需要在" + DateUtils.toDateString (data.order.nextPayTime)+ "前完成支付");

            // The deadline line hidden in initViews is shown only once an order is bound.
            LeftTime.setVisibility(View.VISIBLE);
            shyFei.setText("剩余" + data.order.pendRaisePrice + "元饲养管理费待支付");
            // Kept as the total paid amount; the transfer check divides it by claimCount to get a
            // per-head cap.
            payAmount=data.order.payAmount;
            weighPrice.setText(data.order.weighPrice + "元");
            // weighPrice is parsed as a number; above 0 shows the cz section and 0 or less hides
            // it.
            if(Double.valueOf(data.order.weighPrice)>0) {
                billCzLin.setVisibility(View.VISIBLE);
            }else{
                billCzLin.setVisibility(View.GONE);
            }

        }
        claimAmount.setText(data.claimAmount + "元");
        raisePrice.setText(data.raiseAmount + "元");
        expectRate.setText(data.expectAmount);

        expectProfit.setText(data.currentAmount);


        // Product type "1" reads data.product and "2" reads data.turnProduct. Any other type, or a
        // missing product, leaves the product views, unitPrice, claimCount and payMoney unchanged.
        if ("1".equals(productType) && data.product != null) {

            investmentTitle.setText(data.product.name);
            productName = data.product.name;
            // Type "1" formats the cycle dates through DateUtils; the type "2" branch below shows
            // them as received.
            cycle.setText("产品周期" + data.product.cycle + "个月(" + DateUtils.toDateString (data.product.cycleStart) + "-" + DateUtils.toDateString (data.product.cycleEnd) + ")");

            singlePrice.setText("¥" + data.product.singlePrice);
            currentRate.setText(data.product.currentRate + "%");
            surplusPay.setText(data.product.raisePrice + "元x" + pendingText + "月x" + data.order.claimNum + "只");
            raisePriceYzz.setText(data.product.raisePrice + "元/月/" + data.order.claimNum + "只");
            unitPrice = Double.valueOf(data.product.raisePrice);
            claimCount = data.order.claimNum;
            // Starting fee for one month, matching the raise picker's start value of 1. A whole
            // part of 1250 with claimCount 2 gives 2500 before conversion back to yuan.
            int totalUnitPrice = Integer.parseInt(AmountConverter.stripDecimalPart(AmountConverter.toFenString(unitPrice))) * claimCount;
            payTotalPrice.setText("¥" + AmountConverter.formatTwoDecimals(Double.valueOf(AmountConverter.fenToYuan(String.valueOf(totalUnitPrice)))));
            payMoney = Double.valueOf(AmountConverter.fenToYuan(String.valueOf(totalUnitPrice)));
            Glide.with(this).load(data.product.firstPicture).into(pic);
            // "1" shows the fixed rate, "2" the min-max range and "3" a fixed label; any other
            // profit type leaves the text unchanged.
            switch (data.order.profitType) {
                case "1":
                    payProfitRate.setText("固定收益率 " + data.product.fixedProfit + "%");
                    break;
                case "2":
                    payProfitRate.setText("浮动收益率 " + data.product.minProfit + "%-" + data.product.maxProfit + "%");
                    break;
                case "3":
                    payProfitRate.setText("产品");
                    break;
            }

        } else if ("2".equals(productType) && data.turnProduct != null) {
            // The transfer button is hidden for type "2" orders.
            ApplyTransfer.setVisibility(View.GONE);
            investmentTitle.setText(data.turnProduct.name);
            productName = data.turnProduct.name;
            cycle.setText("产品周期" + data.turnProduct.cycle + "个月(" + data.turnProduct.cycleStart + "-" + data.turnProduct.cycleEnd + ")");

            singlePrice.setText("¥" + data.turnProduct.singlePrice);
            currentRate.setText(data.turnProduct.currentRate + "%");
            surplusPay.setText(data.turnProduct.raisePrice + "元x" + pendingText + "月x" + data.order.claimNum + "只");
            raisePriceYzz.setText(data.turnProduct.raisePrice + "元/月/" + data.order.claimNum + "只");
            // Same fee set-up as type "1", drawn from turnProduct.
            unitPrice = Double.valueOf(data.turnProduct.raisePrice);
            claimCount = data.order.claimNum;
            int totalUnitPrice = Integer.valueOf(AmountConverter.stripDecimalPart(AmountConverter.toFenString(unitPrice))) * claimCount;
            payTotalPrice.setText("¥" + AmountConverter.formatTwoDecimals(Double.valueOf(AmountConverter.fenToYuan(String.valueOf(totalUnitPrice)))));
            payMoney = Double.valueOf(AmountConverter.fenToYuan(String.valueOf(totalUnitPrice)));

            Glide.with(this).load(data.turnProduct.firstPicture).into(pic);
            switch (data.order.profitType) {
                case "1":
                    payProfitRate.setText("固定收益率 " + data.turnProduct.fixedProfit + "%");
                    break;
                case "2":
                    payProfitRate.setText("浮动收益率 " + data.turnProduct.minProfit + "%-" + data.turnProduct.maxProfit + "%");
                    break;
                case "3":
                    payProfitRate.setText("产品");
                    break;
            }
        }
        // The fee payment row is shown only while pending months remain. With 0 months, or no
        // order, the raise picker below gets a maximum of 0.
        if (pendingMonths > 0) {
            payRel.setVisibility(View.VISIBLE);
            payBill.setText("支付饲养管理费");
        } else {
            payRel.setVisibility(View.GONE);
        }
        // Raise months are capped at the months still due and transfer numbers at the head count.
        setupPickers(pendingMonths, claimCount);
        // States "1" and "2", any value not listed, and no order or state leave the title text
        // unchanged.
        switch (data.order != null && data.order.state != null ? data.order.state : "") {
            case "1":
                break;
            case "2":

                break;
            case "3":
                // Each state from "3" to "13" maps to its own title text.
                orderStateTitle.setText("转让中");
                break;
            case "4":
                orderStateTitle.setText("转让完成");
                break;
            case "5":
                orderStateTitle.setText("终止申请-审核中");
                break;
            case "6":
                orderStateTitle.setText("终止申请-审核通过");
                break;
            case "7":
                orderStateTitle.setText("养殖完成");
                break;
            case "8":
                orderStateTitle.setText("支付超时");
                break;
            case "9":
                orderStateTitle.setText("用户取消");
                break;
            case "10":
                orderStateTitle.setText("支付失败");
                break;
            case "11":
                orderStateTitle.setText("终止审核不通过");
                break;
            case "12":
                orderStateTitle.setText("用户终止");
                break;
            case "13":
                orderStateTitle.setText("转让失败");
                break;
        }
    }

    /**
     * Check list of ear tags used by the end-adoption form. submitTermination reads its checked
     * ids, and cancel_apply clears the checks.
     */
    public void initDetailList() {
        detailAdapter = new BillErBiaoAdapter(this, orderDetails);
        // Vertical scrolling is turned off in the list itself, so the rows scroll with the page
        // rather than inside the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        selectOrderDetails.setLayoutManager(layoutManager);
        selectOrderDetails.setAdapter(detailAdapter);
    }

    /**
     * Each row shows its ear tag and a 1-based position; tapping the tag opens that tag's weight
     * detail.
     */
    public void initCzList() {
        czAdapter = new CommonAdapter<OrderDetailModel>(this,
                R.layout.item_shz_er_order, orderDetails) {
            @Override
            protected void convert(ViewHolder holder, final OrderDetailModel detail, int position) {
                holder.setText(R.id.shz_er_ordernum, detail.earconId);
                holder.setVisible(R.id.index, true);
                // position is 0-based, so the first row shows "1".
                holder.setText(R.id.index, String.valueOf(position + 1));
                holder.setOnClickListener(R.id.shz_er_ordernum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // detail is final so the listener opens the tag of the row it was bound
                        // to.
                        ActivityNavigator.openWeightDetail(LicBillYzzActivity.this, detail.earconId);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        czRecyclerView.setLayoutManager(layoutManager);
        czRecyclerView.setAdapter(czAdapter);
    }

    /**
     * Second list over the same ear tags. Each number opens its look-back detail, with productName
     * passed along.
     */
    public void initZsList() {
        zsAdapter = new CommonAdapter<OrderDetailModel>(this,
                R.layout.item_shz_er_order, orderDetails) {
            @Override
            protected void convert(ViewHolder holder, final OrderDetailModel detail, int position) {
                holder.setText(R.id.shz_er_ordernum, detail.earconId);
                holder.setVisible(R.id.index, true);
                holder.setText(R.id.index, String.valueOf(position + 1));
                holder.setOnClickListener(R.id.shz_er_ordernum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // productName is read when the row is tapped, so it reflects the latest
                        // bound product.
                        ActivityNavigator.openLookBackDetail(LicBillYzzActivity.this, detail.earconId, productName);
                    }
                });
            }
        };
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
     * Handles the action buttons. The apply buttons swap yzzPayLin for a form and hide the pay
     * row; the cancel buttons swap them back, the pay row only while fee months are due.
     */
    @OnClick({R.id.Apply_end_ly, R.id.Apply_transfer, R.id.apply_submit, R.id.cancel_apply, R.id.cancel_transfer, R.id.submit_transfer, R.id.pay_bill,
            R.id.lic_cz_title, R.id.lic_zs_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Apply_end_ly://申请停止领养
                yzzPayLin.setVisibility(View.GONE);
                endApplyShz.setVisibility(View.VISIBLE);
                payRel.setVisibility(View.GONE);
                break;
            case R.id.Apply_transfer://申请转让
                yzzPayLin.setVisibility(View.GONE);
                yzzTransferLin.setVisibility(View.VISIBLE);
                payRel.setVisibility(View.GONE);

                break;
            case R.id.apply_submit:
                // The agreement box must be ticked before the confirm dialog opens; otherwise only
                // a toast appears.
                if (cbReadAndAgreeE.isChecked()) {
                    final RxDialogSureCancel prompt = new RxDialogSureCancel(this);
                    prompt.setContent("提交终止领养申请？");
                    prompt.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            prompt.dismiss();
                        }
                    });
                    prompt.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request is sent before the dialog is dismissed.
                            // submitTermination may still stop early if no ear tag is checked.
                            submitTermination();
                            prompt.dismiss();
                        }
                    });
                    prompt.show();
                } else {
                    ToastUtils.showToast("您必须同意《星禾合同及相关规定》");
                }
                break;
            case R.id.cancel_apply:
                // Clears every selection so the next opening of the end form starts with no ear
                // tags checked.
                for (int i = 0; i < orderDetails.size(); i++) {
                    orderDetails.get(i).isCheck = false;
                }
                detailAdapter.notifyDataSetChanged();
                endApplyShz.setVisibility(View.GONE);
                yzzPayLin.setVisibility(View.VISIBLE);
                // The fee payment row comes back only if fee months are still due.
                payRel.setVisibility(pendingMonths > 0 ? View.VISIBLE : View.GONE);
                break;

            case R.id.cancel_transfer:
                yzzTransferLin.setVisibility(View.GONE);
                yzzPayLin.setVisibility(View.VISIBLE);
                payRel.setVisibility(pendingMonths > 0 ? View.VISIBLE : View.GONE);
                break;


            // Each title tap toggles its list's visibility between shown and gone.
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
            case R.id.pay_bill:
                // Sends the current raiseMonths and payMoney set by the raise picker or by
                // bindOrderDetail.
                payFeeding();
                break;
            case R.id.submit_transfer:
                // The transfer box must be ticked before any amount check or dialog.
                if (cbReadAndAgreeT.isChecked()) {
                    String backAmount = editTransferBackAmount.getText().toString();
                    // The amount may not exceed the per-head paid amount times the number chosen.
                    // With payAmount 3000, claimCount 4 and 2 chosen, the cap is 1500: 1600 shows
                    // the toast and 1500 goes on. An empty amount skips the check.
                    if (!TextUtils.isEmpty(backAmount) && Double.valueOf(backAmount) >
                            (payAmount / claimCount) * transferNumberPickerView.getNumText()) {
                        ToastUtils.showToast("转让金额必须小于等于" +
                                AmountConverter.formatTwoDecimals((payAmount / claimCount) * transferNumberPickerView.getNumText()) + "元");
                    } else {
                        final RxDialogSureCancel prompt = new RxDialogSureCancel(this);
                        prompt.setContent("确认转让吗？");
                        prompt.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prompt.dismiss();
                            }
                        });
                        prompt.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The transfer request is sent before the dialog is dismissed.
                                applyTransfer();
                                prompt.dismiss();
                            }
                        });
                        prompt.show();
                    }


                } else {
                    ToastUtils.showToast("您必须同意《星禾合同及相关规定》");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the transfer request without a dialog, with userId, orderNo, the chosen count as
     * turnNum and backAmount only when one was typed. On success it shows the server message and
     * closes the screen.
     */
    public void applyTransfer() {
        HashMap<String, String> postMaps = new HashMap<String, String>();
        postMaps.put("userId", UserSession.getUserId());
        postMaps.put("orderNo", orderNo);
        if (!TextUtils.isEmpty(editTransferBackAmount.getText().toString()))
            postMaps.put("backAmount", editTransferBackAmount.getText().toString());
        postMaps.put("turnNum", String.valueOf(transferNumberPickerView.getNumText()));
        HttpHelper.get("turnProduct/applyTurn.action", postMaps, new BaseJsonCallback() {
            @Override
            public void onDataSuccess(Object model, int requestId) {
                // The untyped callback delivers the model as an Object, and it is cast to BaseBean
                // to read the message.
                BaseBean bean = (BaseBean) model;
                ToastUtils.showToast(bean.message);
                // Closing after success returns the user to the calling screen rather than showing
                // stale state.
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestId) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }

        });
    }

    /**
     * Asks to end the adoption for the checked ear tags, sending detailId, the checked ids and the
     * trimmed note. With nothing checked it shows a toast and returns before any request is made.
     */
    public void submitTermination() {
        HashMap<String, String> postMaps = new HashMap<String, String>();
        postMaps.put("userId", UserSession.getUserId());
        postMaps.put("id", detailId);
        // getCheckedEarconIds is called twice, once for the empty check and once for the value
        // sent.
        if (TextUtils.isEmpty(detailAdapter.getCheckedEarconIds())) {
            ToastUtils.showToast("请选择要终止的耳标号信息");
            return;
        }
        postMaps.put("earcons", detailAdapter.getCheckedEarconIds());
        postMaps.put("bak", bak.getText().toString().trim());
        HttpHelper.get("order/submitTerminationOrder.action", postMaps, new BaseJsonCallback() {
            @Override
            public void onDataSuccess(Object model, int requestId) {
                BaseBean bean = (BaseBean) model;
                ToastUtils.showToast(bean.message);
                // On success the server message is shown and the screen closes.
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestId) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }

        });
    }

    /**
     * Creates a fee payment for raiseMonths months at payMoney, formatted to two decimals. It then
     * opens the pay-mode screen with the order number, "2", the returned payNo and the same
     * amount.
     */
    public void payFeeding() {
        HashMap<String, String> postMaps = new HashMap<String, String>();
        postMaps.put("userId", UserSession.getUserId());
        postMaps.put("orderNo", orderNo);
        postMaps.put("raiseMonth", String.valueOf(raiseMonths));
        postMaps.put("payMoney", AmountConverter.formatTwoDecimals(payMoney));
        HttpHelper.getWithDialog(this, "payDetail/payFeedingMoney.action", postMaps, new BaseJsonCallback<payFeedingMoneyBean>() {
                    @Override
                    public void onFailure(Call call, Exception e, int requestId) {
                        ToastUtils.showToast(e.toString());
                    }

                    @Override
                    public void onDataSuccess(payFeedingMoneyBean model, int requestId) {
                        // A missing body or data ends the callback without opening the pay-mode
                        // screen.
                        if (model == null || model.data == null || model.data == null) {
                            return;
                        }
                        // The pay-mode screen gets the payMoney held here, not an amount from the
                        // response.
                        ActivityNavigator.openSelectPayMode(LicBillYzzActivity.this,
                                orderNo, "2", model.data.payNo, String.valueOf(payMoney));
                    }

                    @Override
                    public void onBeanSuccess(BaseBean bean, int id) {
                        if (bean != null) {
                            ToastUtils.showToast(bean.message);
                        }
                    }

                }
        );
    }
}
