/*
 * Shows the final order confirmation for a product claim and submits it. onCreate reads a
 * ConfirmOrderBean.DataBean and an address flag from the intent and binds the views. populateViews
 * then fills in fees, expected earnings, product details, the order total and a starting shipping
 * address. The chosen address id lives in selectedAddressId: populateViews sets it from the bean's
 * address list, onActivityResult replaces it when the address picker returns, and submitOrder
 * sends it with the other order fields. A successful order response moves on to the payment mode
 * screen.
 */
package com.online.store.mystore.investment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.ConfirmOrderBean;
import com.online.store.mystore.model.InsertOrderBean;
import com.online.store.mystore.view.ReformCommonTitles;
import com.vondear.rxtools.RxTimeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 最终确认订单信息
 */
public class FinalConfirmDealActivity extends BaseActivity {
    private static final String TAG = "FinalConfirmDealActivit";

    @BindView(R.id.common_titles)
    ReformCommonTitles mCommonTitles;
    @BindView(R.id.tv_claim_fee_desc)
    TextView mTvClaimFeeDesc;
    @BindView(R.id.tv_claim_fee)
    TextView mTvClaimFee;
    @BindView(R.id.tv_feed_manager_desc)
    TextView mTvFeedManagerDesc;
    @BindView(R.id.tv_feed_manager)
    TextView mTvFeedManager;
    @BindView(R.id.tv_weight_service_fee_desc)
    TextView mTvWeightServiceFeeDesc;
    @BindView(R.id.tv_weight_service_fee)
    TextView mTvWeightServiceFee;
    @BindView(R.id.tv_expect_earnings_desc)
    TextView mTvExpectEarningsDesc;
    @BindView(R.id.tv_expect_earnings)
    TextView mTvExpectEarnings;
    @BindView(R.id.tv_total_fee_un_pay_desc)
    TextView mTvTotalFeeUnPayDesc;
    @BindView(R.id.tv_total_fee_un_pay)
    TextView mTvTotalFeeUnPay;
    @BindView(R.id.tv_weight_service_fee_un_pay_desc)
    TextView mTvWeightServiceFeeUnPayDesc;
    @BindView(R.id.ll_address_focus_root)
    LinearLayout mLlAddressFocusRoot;
    @BindView(R.id.iv_show_icon)
    ImageView mIvShowIcon;
    @BindView(R.id.tv_invest_desc)
    TextView mTvInvestDesc;
    @BindView(R.id.tv_invest_cycle_desc)
    TextView mTvInvestCycleDesc;
    @BindView(R.id.tv_invest_cost_desc)
    TextView mTvInvestCostDesc;
    @BindView(R.id.tv_invest_number_desc)
    TextView mTvInvestNumberDesc;
    @BindView(R.id.tv_submit_money_num_tip)
    TextView mTvSubmitMoneyNumTip;
    @BindView(R.id.tv_submit_money_num)
    TextView mTvSubmitMoneyNum;
    @BindView(R.id.rl_select_address)
    RelativeLayout mRlSelectAddress;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_with_address)
    LinearLayout mLlWithAddress;
    @BindView(R.id.tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.tv_consignee_phone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.tv_deal_num_desc)
    TextView mTvDealNumDesc;
    @BindView(R.id.tv_deal_num)
    TextView mTvDealNum;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Copy of the intent's addressShow extra, false when absent; it only decides whether
     * ll_address_focus_root is shown.
     */
    private boolean addressShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before the views exist. If there is no data extra, dataBean stays
        // null and populateViews leaves the data views as laid out.
        if (getIntent() != null) {
            dataBean = getIntent().getParcelableExtra("data");
            addressShown = getIntent().getBooleanExtra("addressShow", false);
        }

        setContentView(R.layout.activity_final_confirm_deal);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the layout just set.
        unbinder = ButterKnife.bind(this);
        // Logs whether the bean arrived and its claimAmount, or null when it did not.
        LogUtils.d(TAG, "========mData==========" + (dataBean == null) + "===" + (dataBean != null ? dataBean.claimAmount : null));
        // The flag only toggles this section; the address views below are driven by the bean's
        // list.
        if (addressShown) {
            mLlAddressFocusRoot.setVisibility(View.VISIBLE);
        } else {
            mLlAddressFocusRoot.setVisibility(View.GONE);
        }
        populateViews(savedInstanceState);
    }

    /**
     * Sets the title and back button, then copies dataBean into the views. Each block only touches
     * the views it sets, so anything dataBean lacks keeps its layout default.
     */
    public void populateViews(Bundle savedInstanceState) {
        mCommonTitles.setMiddleTitle("确认订单");

        mCommonTitles.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (dataBean != null) {
            // Fees are shown as received with 元 appended; no rounding or formatting is applied.
            mTvClaimFee.setText((dataBean.claimAmount) + "元");

            mTvFeedManager.setText((dataBean.raiseAmount) + "元");

            // A blank or zero pendRaisePrice hides both unpaid notes; otherwise both show it, e.g.
            // 12.5 gives 剩余12.5元未支付. A non-numeric value makes Double.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(dataBean.pendRaisePrice) && (Double.valueOf(dataBean.pendRaisePrice) != 0.0)) {
                mTvWeightServiceFeeUnPayDesc.setVisibility(View.VISIBLE);
                mTvTotalFeeUnPayDesc.setVisibility(View.VISIBLE);
                mTvWeightServiceFeeUnPayDesc.setText("剩余" + (dataBean.pendRaisePrice) + "元未支付");
                mTvTotalFeeUnPayDesc.setText("剩余" + (dataBean.pendRaisePrice) + "元未支付");
            } else {
                mTvWeightServiceFeeUnPayDesc.setVisibility(View.GONE);
                mTvTotalFeeUnPayDesc.setVisibility(View.GONE);
            }
            mTvWeightServiceFee.setText(dataBean.weighAmount + "元");

            mTvTotalFeeUnPay.setText("¥" + (dataBean.orderAmount));

            // The value 产品 is shown bare; any other value is treated as an amount and gets a ¥
            // prefix.
            if ("产品".equals(dataBean.expectProfit)) {
                mTvExpectEarnings.setText(dataBean.expectProfit);
            } else {
                mTvExpectEarnings.setText("¥" + (dataBean.expectProfit));
            }

            mTvSubmitMoneyNum.setText("¥" + (dataBean.orderAmount));

            // Shows the claim count, e.g. 3 gives x3.
            mTvInvestNumberDesc.setText("x" + dataBean.claimNums);
            if (dataBean.product != null) {
                Glide.with(this)
                        .load(dataBean.product.firstPicture)
                        .into(mIvShowIcon);
                mTvInvestDesc.setText(dataBean.product.name);

                // Start and end come in as yyyy-MM-dd HH:mm:ss and are shown as yyyy.MM.dd, so a
                // six-month cycle reads 6个月(start-end).
                String start = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", dataBean.product.cycleStart), "yyyy.MM.dd");
                String end = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", dataBean.product.cycleEnd), "yyyy.MM.dd");
                mTvInvestCycleDesc.setText(dataBean.product.cycle + "个月(" + start + "-" + end + ")");

                mTvInvestCostDesc.setText("¥" + dataBean.product.singlePrice);

                String profitTypeStr = "";

                // profitType picks the label for the total: 1 gives a fixed rate and 2 a range,
                // e.g. minProfit 5 and maxProfit 8 give 浮动收益5%-8%. Anything else gives 产品.
                if ("1".equals(dataBean.profitType)) {
                    profitTypeStr = "固定收益" + dataBean.product.fixedProfit + "%";
                } else if ("2".equals(dataBean.profitType)) {
                    profitTypeStr = "浮动收益" + dataBean.product.minProfit + "%-" + dataBean.product.maxProfit + "%";
                } else {
                    profitTypeStr = "产品";
                }

                if (TextUtils.isEmpty(profitTypeStr)) {
                    mTvSubmitMoneyNumTip.setText("合计");
                } else {
                    mTvSubmitMoneyNumTip.setText("合计 (" + profitTypeStr + ")");
                }
            }

            // A null address list leaves both address views as they are; an empty one shows the
            // select-address prompt instead of the address block.
            if (dataBean.userAddressList != null) {
                if (!dataBean.userAddressList.isEmpty()) {
                    mRlSelectAddress.setVisibility(View.GONE);
                    mLlWithAddress.setVisibility(View.VISIBLE);
                    // The list is copied into addressList, which is cleared first so that calling
                    // populateViews again does not add duplicates.
                    addressList.clear();
                    addressList.addAll(dataBean.userAddressList);
                    if (addressList.size() > 0) {
                        mTvConsignee.setText("收货人：" + addressList.get(0).collectName);
                        mTvConsigneePhone.setText(addressList.get(0).mobile);
                        mTvConsigneeAddress.setText(addressList.get(0).provinceName +
                                addressList.get(0).cityName +
                                addressList.get(0).areaName +
                                addressList.get(0).address);
                        // selectedAddressId follows the address on screen, since submitOrder sends
                        // it as addressId.
                        selectedAddressId = addressList.get(0).id;
                    }
                    // the default address, if any, replaces the first one
                    for (ConfirmOrderBean.DataBean.UserAddressListBean bean : addressList) {
                        if ("1".equals(bean.isDefault)) {
                            mTvConsignee.setText("收货人：" + bean.collectName);
                            mTvConsigneePhone.setText(bean.mobile);
                            mTvConsigneeAddress.setText(bean.provinceName + bean.cityName +
                                    bean.areaName + bean.address);
                            selectedAddressId = bean.id;
                            // break keeps the first address marked 1 when several are.
                            break;
                        }
                    }
                } else {
                    mRlSelectAddress.setVisibility(View.VISIBLE);
                    mLlWithAddress.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; calling it a second time would throw
        // IllegalStateException.
        unbinder.unbind();
    }


    @OnClick({2131296614, 2131296642, 2131296767, 2131296384})
    public void onViewClicked(View view) {
        // Both address views open the same picker with request code REQUEST_SELECT_ADDRESS.
        // onActivityResult checks for that same code.
        switch (view.getId()) {
            // Views are told apart by id; a clicked id with no case does nothing.
            case R.id.btn_submit:
                submitOrder();
                break;
            case R.id.rl_select_address:
                ActivityNavigator.openSelectShippingAddressForResult(this, ActivityNavigator.REQUEST_SELECT_ADDRESS, "1");
                break;
            case R.id.ll_with_address:
                ActivityNavigator.openSelectShippingAddressForResult(this, ActivityNavigator.REQUEST_SELECT_ADDRESS, "1");
                break;
        }
    }

    /**
     * Builds the insertOrder form from dataBean and the selected address and posts it; with no
     * dataBean nothing is sent.
     */
    private void submitOrder() {
        if (dataBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", dataBean.claimNums);
            map.put("payRaiseMonth", dataBean.payRaiseMonth);
            map.put("profitType", dataBean.profitType);
            map.put("weightPrice", dataBean.weighAmount);
            map.put("productID", dataBean.productID);
            map.put("claimNums", dataBean.claimNums);
            map.put("userId", UserSession.getUserId());
            // With no address selected the server gets addressId 0. TextUtils.isEmpty treats null
            // and empty alike, so both send 0.
            if (!TextUtils.isEmpty(selectedAddressId)) {
                map.put("addressId", selectedAddressId);
            } else {
                map.put("addressId", "0");
            }
            LogUtils.d(TAG, "=====params======" + map.toString());

            HttpHelper.post("order/insertOrder.action", new HashMap<>(map), new BaseJsonCallback<InsertOrderBean>() {

                @Override
                public void onFailure(Call call, Exception e, int id) {
                    // A failed request only shows the exception text; the user stays on this
                    // screen.
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(InsertOrderBean insertOrderBean, int id) {
                    // The payment screen opens only when the response carries data. It gets the
                    // order and pay numbers, the literal 1 and this bean's orderAmount; otherwise
                    // nothing happens.
                    if (insertOrderBean != null && insertOrderBean.data != null) {
                        ActivityNavigator.openSelectPayMode(FinalConfirmDealActivity.this, insertOrderBean.data.orderNo, "1", insertOrderBean.data.payNo, dataBean.orderAmount);
                    }
                }

                @Override
                public void onBeanSuccess(BaseBean response, int id) {
                    if (response != null) {
                        // A bare BaseBean response shows its message as a toast.
                        ToastUtils.showToast(response.message);
                    }
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with code RESULT_ADDRESS_SELECTED for request REQUEST_SELECT_ADDRESS changes
        // the address. Other results leave the current one in place.
        if (ActivityNavigator.REQUEST_SELECT_ADDRESS == requestCode && resultCode == ActivityNavigator.RESULT_ADDRESS_SELECTED) {
            // A null intent leaves the current address and selectedAddressId untouched.
            if (data != null) {
                String collectName = data.getStringExtra("collectName");
                String mobile = data.getStringExtra("mobile");
                String provinceName = data.getStringExtra("provinceName");
                String cityName = data.getStringExtra("cityName");
                String areaName = data.getStringExtra("areaName");
                String address = data.getStringExtra("address");
                // Replaced even if the extra is missing: getStringExtra then gives null, and
                // submitOrder sends addressId 0.
                selectedAddressId = data.getStringExtra("addressId");
                LogUtils.d(TAG, "===接收到的数据 ======collectName " + collectName + " =mobile==" + mobile
                        + "==provinceName==" + provinceName + "====cityName====" + cityName
                        + "==areaName=" + areaName + "===" + address);

                mTvConsignee.setText("收货人：" + collectName);
                mTvConsigneePhone.setText(mobile);
                mTvConsigneeAddress.setText(provinceName + cityName + areaName + address);
                // The address block replaces the select prompt, which covers the case where the
                // list was empty at start.
                mRlSelectAddress.setVisibility(View.GONE);
                mLlWithAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copy of the bean's address list, filled by populateViews.
     */
    private List<ConfirmOrderBean.DataBean.UserAddressListBean> addressList = new ArrayList<>();

    /**
     * Order data from the intent's data extra, set once in onCreate. populateViews reads it for
     * display, and submitOrder reads it for the request fields and the pay amount.
     */
    private ConfirmOrderBean.DataBean dataBean;
    /**
     * Id of the address on screen, set by populateViews or onActivityResult and sent by
     * submitOrder.
     */
    private String selectedAddressId;
}
