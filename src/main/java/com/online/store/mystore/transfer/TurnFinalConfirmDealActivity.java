/*
 * Shows an order-confirmation screen for one turn product and submits the order. onCreate reads
 * productId and showAddress from the launching intent and binds the views. It then requests the
 * initial order data, which fills the product, fee and earnings views and picks a shipping
 * address. Tapping the address area opens an address picker for a result. onActivityResult
 * replaces the shown address and addressId, and submitOrder sends productId and addressId, then
 * opens the payment screen with the returned order. productId and addressId are the state shared
 * between loading, address selection and submission.
 */
package com.online.store.mystore.transfer;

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
import com.online.store.mystore.model.GetInitTurnOrderData;
import com.online.store.mystore.model.GetInitTurnOrderDataWithAddress;
import com.online.store.mystore.model.SubmitOrderBean;
import com.online.store.mystore.view.ReformCommonTitles;
import com.vondear.rxtools.RxTimeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TurnFinalConfirmDealActivity extends BaseActivity {
  /**
   * Used only as the tag on the debug log in onActivityResult.
   */
  private static final String TAG = "TurnFinalConfirmDealAct";
  /**
   * Every BindView field stays null until ButterKnife.bind runs in onCreate after setContentView,
   * so no code may touch them earlier.
   */
  @BindView(R.id.common_titles)
  ReformCommonTitles mCommonTitles;
  @BindView(R.id.tv_feed_manager_desc)
  TextView mTvFeedManagerDesc;
  @BindView(R.id.tv_weight_service_fee_desc)
  TextView mTvWeightServiceFeeDesc;
  @BindView(R.id.tv_deal_num_desc)
  TextView mTvDealNumDesc;
  @BindView(R.id.tv_claim_fee_desc)
  TextView mTvClaimFeeDesc;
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
  @BindView(R.id.tv_claim_fee)
  TextView mTvClaimFee;
  @BindView(R.id.tv_weight_service_fee_un_pay_desc)
  TextView mTvWeightServiceFeeUnPayDesc;
  @BindView(R.id.tv_feed_manager)
  TextView mTvFeedManager;
  @BindView(R.id.tv_weight_service_fee)
  TextView mTvWeightServiceFee;
  @BindView(R.id.tv_deal_num)
  TextView mTvDealNum;
  @BindView(R.id.tv_total_fee_un_pay_desc)
  TextView mTvTotalFeeUnPayDesc;
  @BindView(R.id.tv_total_fee_un_pay)
  TextView mTvTotalFeeUnPay;
  @BindView(R.id.tv_expect_earnings)
  TextView mTvExpectEarnings;
  @BindView(R.id.tv_expect_earnings_desc)
  TextView mTvExpectEarningsDesc;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;
  @BindView(R.id.tv_submit_money_num)
  TextView mTvSubmitMoneyNum;
  @BindView(R.id.tv_submit_money_num_tip)
  TextView mTvSubmitMoneyNumTip;
  @BindView(R.id.tv_consignee)
  TextView mTvConsignee;
  @BindView(R.id.tv_consignee_phone)
  TextView mTvConsigneePhone;
  @BindView(R.id.tv_consignee_address)
  TextView mTvConsigneeAddress;
  @BindView(R.id.rl_select_address)
  RelativeLayout mRlSelectAddress;
  @BindView(R.id.ll_with_address)
  LinearLayout mLlWithAddress;
  @BindView(R.id.ll_address_focus_root)
  LinearLayout mLlAddressFocusRoot;
  /**
   * Read once in onCreate. When it is empty or absent, loadOrderData only shows a toast and
   * submitOrder only logs, so neither request is sent.
   */
  private String productId;
  /**
   * Defaults to false when the extra is missing, which hides the address block.
   */
  private boolean showAddress;
  /**
   * Replaced as a whole by each non-empty list from showAddresses. An empty list leaves the old
   * entries in place.
   */
  private List<GetInitTurnOrderDataWithAddress.DataBean.UserAddressDataBean> addressList = new ArrayList<>();
  /**
   * Sent on submit. It is set by showAddresses and onActivityResult and stays null until one of
   * them runs; submitOrder turns a null or empty value into "0".
   */
  private String addressId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no intent both fields keep their defaults, null and false, and the load that follows
    // only shows the empty-id toast.
    if (getIntent() != null) {
      productId = getIntent().getStringExtra("productId");
      showAddress = getIntent().getBooleanExtra("showAddress", false);
    }
    setContentView(R.layout.activity_final_confirm_turn_deal);
    // Must follow setContentView, because binding looks the ids up in the layout just inflated.
    ButterKnife.bind(this);
    mCommonTitles.setMiddleTitle("确认订单");
    mCommonTitles.setOnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    if (showAddress) {
      mLlAddressFocusRoot.setVisibility(View.VISIBLE);
    } else {
      mLlAddressFocusRoot.setVisibility(View.GONE);
    }

    LogUtils.i("----" + productId);
    // Runs on every onCreate, so a recreated activity fetches the order data again.
    loadOrderData();
  }

  /**
   * Sends the product id and the session's user id. With an empty productId it shows a toast and
   * makes no request, which leaves all views as laid out.
   */
  private void loadOrderData() {
    HashMap<String, String> paramMap = new HashMap<>();
    if (TextUtils.isEmpty(productId)) {
      ToastUtils.showToast("ProductId" + "为空");
    } else {
      paramMap.put("id", productId);
      // Whatever UserSession.getUserId returns is put into the map unchanged.
      paramMap.put("userId", UserSession.getUserId());
      HttpHelper.getWithDialog(TurnFinalConfirmDealActivity.this, "turnProduct/getInitOrderData.action", paramMap,
              new BaseJsonCallback<GetInitTurnOrderDataWithAddress>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                  ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(GetInitTurnOrderDataWithAddress response, int id) {
                  // Each part of the response is applied only if present, so a missing turnData or
                  // address list leaves those views as laid out. An answer that arrives after the
                  // screen is destroyed is dropped: the image loader rejects a destroyed activity.
                  if (response != null && response.data != null && !isDestroyed()) {
                    if (response.data.turnData != null) {
                      showTurnData(response.data.turnData);
                    }
                    if (response.data.userAddressData != null) {
                      showAddresses(response.data.userAddressData);
                    }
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
  }

  /**
   * An empty list shows the select-address prompt and hides the address card. A non-empty list
   * shows the first entry, then overrides it with the first entry whose isDefault is "1". Example:
   * with three addresses where only the second has isDefault "1", the second is shown and its id
   * becomes addressId. If none has "1", the first one stays.
   */
  private void showAddresses(List<GetInitTurnOrderDataWithAddress.DataBean.UserAddressDataBean> data) {
    if (!data.isEmpty()) {
      mRlSelectAddress.setVisibility(View.GONE);
      mLlWithAddress.setVisibility(View.VISIBLE);
      addressList.clear();
      addressList.addAll(data);
      //默认地址
      if (addressList.size() > 0) {
        // The first entry is the fallback when no entry is marked default.
        mTvConsignee.setText("收货人：" + addressList.get(0).collectName);
        mTvConsigneePhone.setText(addressList.get(0).mobile);
        mTvConsigneeAddress.setText(addressList.get(0).provinceName + addressList.get(0).cityName + addressList.get(0).areaName + addressList.get(0).address);
        addressId = addressList.get(0).id;
      }
      for (GetInitTurnOrderDataWithAddress.DataBean.UserAddressDataBean addressBean : addressList) {
        if ("1".equals(addressBean.isDefault)) {
          mTvConsignee.setText("收货人：" + addressBean.collectName);
          mTvConsigneePhone.setText(addressBean.mobile);
          mTvConsigneeAddress.setText(addressBean.provinceName + addressBean.cityName + addressBean.areaName + addressBean.address);
          addressId = addressBean.id;
          // Stops at the first match, so if several entries are marked "1" the earliest one in the
          // list wins.
          break;
        }
      }

    } else {
      mRlSelectAddress.setVisibility(View.VISIBLE);
      mLlWithAddress.setVisibility(View.GONE);
    }
  }

  /**
   * Handles clicks by view id. Any bound id without a case in the switch reaches default and does
   * nothing.
   */
  @OnClick({R.id.rl_select_address, R.id.ll_with_address, R.id.btn_submit, 2131296767})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        //提交订单
        submitOrder();
        break;
      case R.id.rl_select_address:
      case R.id.ll_with_address:
        // The request code REQUEST_SELECT_ADDRESS must match the check in onActivityResult, or the
        // chosen address is ignored.
        ActivityNavigator.openSelectShippingAddressForResult(this, ActivityNavigator.REQUEST_SELECT_ADDRESS, "0");
        break;
      default:
        break;
    }
  }

  /**
   * Sends the user id, productId and addressId. A non-empty orderNo in the answer opens the
   * payment screen; a response with data but no orderNo shows a toast. With an empty productId it
   * only logs the id and sends nothing, with no message to the user.
   */
  private void submitOrder() {
    HashMap<String, String> paramMap = new HashMap<>();
    if (TextUtils.isEmpty(productId)) {
      LogUtils.i("----" + productId);
    } else {
      // A null or empty address id is sent as "0", as the investment order does.
      paramMap.put("userId", UserSession.getUserId());
      paramMap.put("productId", productId);
      paramMap.put("addressId", TextUtils.isEmpty(addressId) ? "0" : addressId);
      HttpHelper.getWithDialog(TurnFinalConfirmDealActivity.this, "turnProduct/submitOrder.action", paramMap,
              new BaseJsonCallback<SubmitOrderBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                  ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(SubmitOrderBean response, int id) {
                  if (response != null && response.data != null) {
                    if (!TextUtils.isEmpty(response.data.orderNo)) {
                      // Passes the order number, the literal "3", and the payNo and orderAmount
                      // exactly as the server returned them.
                      ActivityNavigator.openSelectPayMode(TurnFinalConfirmDealActivity.this, response.data.orderNo, "3", response.data.payNo, response.data.orderAmount);
                    } else {
                      ToastUtils.showToast("未生成订单编号");
                    }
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
  }

  /**
   * Fills the product, cycle, fee, earnings and total views from one turnData record. It is called
   * only when the loaded response contains turnData.
   */
  private void showTurnData(GetInitTurnOrderData.DataBean.TurnDataBean turnData) {
    mTvInvestDesc.setText(turnData.name);
    // Both cycle ends are parsed as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy.MM.dd", keeping only
    // the date part.
    String beginTime = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", turnData.cycleStart), "yyyy.MM.dd");
    String endTime = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", turnData.cycleEnd), "yyyy.MM.dd");
    // Example: cycle "6" gives "6个月(" followed by the two formatted dates joined by "-" and a
    // closing parenthesis.
    mTvInvestCycleDesc.setText(turnData.cycle + "个月" + "(" + beginTime + "-" + endTime + ")");
    mTvInvestCostDesc.setText("¥" + turnData.turnMoney);
    mTvInvestNumberDesc.setText("x" + turnData.turnNum);
    mTvClaimFee.setText(turnData.turnMoney + "元");
    //如果pendRaisePrice为0则不显示文字，不为0则显示显示文字“剩余0.01元未支付”
    if (!TextUtils.isEmpty(turnData.pendRaisePrice) && (Double.valueOf(turnData.pendRaisePrice) != 0)) {
      mTvWeightServiceFeeUnPayDesc.setVisibility(View.VISIBLE);
      mTvTotalFeeUnPayDesc.setVisibility(View.VISIBLE);
      mTvWeightServiceFeeUnPayDesc.setText("剩余" + turnData.pendRaisePrice + "元未支付");
      mTvTotalFeeUnPayDesc.setText("剩余" + turnData.pendRaisePrice + "元未支付");
    } else {
      mTvWeightServiceFeeUnPayDesc.setVisibility(View.GONE);
      mTvTotalFeeUnPayDesc.setVisibility(View.GONE);
    }
    // The already-paid and weighing amounts are shown as given, with "元" appended.
    mTvFeedManager.setText(turnData.alreadyRaisePrice + "元");
    mTvWeightServiceFee.setText(turnData.weighPriceTotal + "元");
    mTvTotalFeeUnPay.setText("¥" + turnData.turnMoney);
    Glide.with(this).load(turnData.firstPicture).into(mIvShowIcon);
    String feeNumDesc = "";
    String feeTotalNumDesc = "";

    // profitType "1" gives a fixed rate: fixedProfit 6 shows "固定收益6%" and the amount
    // fixedProfitMoney. Type "2" gives a range: minProfit 5 and maxProfit 8 show "浮动收益5%-8%", with
    // amounts such as "¥50-80". Any other value, null included, shows "产品" in both places.
    if ("1".equals(turnData.profitType)) {
      feeNumDesc = "固定收益" + turnData.fixedProfit + "%";
      feeTotalNumDesc = "¥" + turnData.fixedProfitMoney;
    } else if ("2".equals(turnData.profitType)) {
      feeNumDesc = "浮动收益" + turnData.minProfit + "%-" + turnData.maxProfit + "%";
      feeTotalNumDesc = "¥" + turnData.minProfitMoney + "-" + turnData.maxProfitMoney;
    } else {
      feeNumDesc = "产品";
      feeTotalNumDesc = "产品";
    }
    // Every branch above assigns a non-empty label, so the tip becomes, for example, "合计
    // (固定收益6%)".
    if (TextUtils.isEmpty(feeNumDesc)) {
      mTvSubmitMoneyNumTip.setText("合计");

    } else {
      mTvSubmitMoneyNumTip.setText("合计" + " " + "(" + feeNumDesc + ")");
    }
    mTvExpectEarnings.setText(feeTotalNumDesc);
    // The total to pay is turnMoney, the same value shown as the product cost and in the
    // unpaid-total line.
    mTvSubmitMoneyNum.setText("¥" + turnData.turnMoney);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only this request code together with result code RESULT_ADDRESS_SELECTED updates the address.
    // Any other result, or null data, keeps the address currently shown.
    if (ActivityNavigator.REQUEST_SELECT_ADDRESS == requestCode && ActivityNavigator.RESULT_ADDRESS_SELECTED == resultCode) {
      if (data != null) {
        String collectName = data.getStringExtra("collectName");
        String mobile = data.getStringExtra("mobile");
        String provinceName = data.getStringExtra("provinceName");
        String cityName = data.getStringExtra("cityName");
        String areaName = data.getStringExtra("areaName");
        String address = data.getStringExtra("address");
        // Replaced even when the picker sent no addressId. getStringExtra then returns null, and
        // submitOrder sends "0".
        addressId = data.getStringExtra("addressId");
        LogUtils.d(TAG, "===接收到的数据 ======collectName " + collectName + " =mobile==" + mobile + "==provinceName==" + provinceName + "====cityName====" + cityName
                + "==areaName=" + areaName + "===" + address);
        mTvConsignee.setText("收货人：" + collectName);
        mTvConsigneePhone.setText(mobile);
        mTvConsigneeAddress.setText(provinceName + cityName + areaName + address);
        // Switches to the address card, the same layout a non-empty loaded list produces.
        mRlSelectAddress.setVisibility(View.GONE);
        mLlWithAddress.setVisibility(View.VISIBLE);
      }
    }
  }
}
