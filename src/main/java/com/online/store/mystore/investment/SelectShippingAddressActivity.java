/*
 * Shows the signed-in user's shipping addresses, fills a header with the first address marked as
 * default, and returns the address the user taps. The list is fetched with the user id on every
 * resume, so changes made on the manage screen, opened from the title bar, appear on return. Each
 * response refills the one list the adapter was built with, then refreshes the adapter. A tap
 * packs that row's fields into a Bundle and sets it as this screen's result before finishing; the
 * "type" extra decides which confirm screen the result Intent is built for.
 */
package com.online.store.mystore.investment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AddressBean;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.my.MyDealAddressAdapter;
import com.online.store.mystore.transfer.TurnFinalConfirmDealActivity;
import com.online.store.mystore.view.ReformCommonTitles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * [选择收货地址]
 */
public class SelectShippingAddressActivity extends XActivity {
    @BindView(R.id.common_titles)
    ReformCommonTitles mCommonTitles;
    @BindView(R.id.tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.tv_consignee_phone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.ll_address_focus_root)
    LinearLayout mLlAddressFocusRoot;
    @BindView(R.id.address_XRecyclerContentLayout)
    XRecyclerContentLayout addressXRecyclerContentLayout;

    /**
     * This same instance is handed to the adapter in initData and is cleared and refilled in place
     * on each load, never reassigned; item positions from the adapter index into it.
     */
    private List<AddressBean.AddressModel> addressList = new ArrayList<>();
    private MyDealAddressAdapter addressAdapter;
    /**
     * "0" builds the result Intent for TurnFinalConfirmDealActivity; any other value, including
     * null, builds it for FinalConfirmDealActivity.
     */
    private String type = "0";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen issues a new
        // request.
        loadAddressList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Assigned only after super.onCreate returns; when the extra is absent getStringExtra
            // gives null, which takes the non-"0" branch on item click.
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mCommonTitles.setMiddleTitle("选择收货地址");
        mCommonTitles.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitles.setRightTitle("管理");
        mCommonTitles.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到-我的地址页面
                ActivityNavigator.openMyAddress(SelectShippingAddressActivity.this);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        addressAdapter = new MyDealAddressAdapter(SelectShippingAddressActivity.this, addressList);

        addressXRecyclerContentLayout.getRecyclerView().setLayoutManager(manager);
        addressXRecyclerContentLayout.getRecyclerView().setAdapter(addressAdapter);
        // Both callbacks reload the full list; the page number from load-more is only logged, so a
        // load-more returns the same first result set again.
        addressXRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadAddressList();
            }

            @Override
            public void onLoadMore(int page) {
                LogUtils.i("-----page--" + page);
                loadAddressList();
            }
        });
        // Pull-to-refresh is off, so onRefresh fires only if this is re-enabled; reloads come from
        // onResume and load-more.
        addressXRecyclerContentLayout.getRecyclerView().setRefreshEnabled(false);

        addressXRecyclerContentLayout.getRecyclerView().setLoadMoreView(LayoutInflater.from(context).inflate(R.layout.view_loading, null));
        addressXRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();


        addressAdapter.setOnItemClickListener(new MyDealAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击item跳转相应的页面
                Intent intent = null;
                // Example: started with type "0" the result Intent targets
                // TurnFinalConfirmDealActivity; with "1" or no extra it targets
                // FinalConfirmDealActivity.
                if ("0".equals(type)) {
                    intent = new Intent(SelectShippingAddressActivity.this, TurnFinalConfirmDealActivity.class);
                } else {
                    intent = new Intent(SelectShippingAddressActivity.this, FinalConfirmDealActivity.class);
                }
                if (intent != null) {
                    Bundle bundle = new Bundle();
                    // position comes from the adapter and is used directly as an index into
                    // addressList, so the adapter must show the list in the same order and size.
                    bundle.putString("collectName", addressList.get(position).collectName);//收货人姓名
                    bundle.putString("mobile", addressList.get(position).mobile);//收货人电话
                    bundle.putString("provinceName", addressList.get(position).provinceName);//省
                    bundle.putString("cityName", addressList.get(position).cityName);//市
                    bundle.putString("areaName", addressList.get(position).areaName);//区
                    bundle.putString("address", addressList.get(position).address);//详细地址
                    bundle.putString("addressId", addressList.get(position).id);//收货人地址id
                    LogUtils.d("==选中的item的数据=======" + addressList.get(position).id + "========" +
                            addressList.get(position).collectName + "====" + addressList.get(position).mobile + "======="
                            + addressList.get(position).provinceName + addressList.get(position).cityName
                            + addressList.get(position).areaName + addressList.get(position).address);
                    intent.putExtras(bundle);
                    // The chosen address goes back in the result extras, and the caller must match
                    // result code RESULT_ADDRESS_SELECTED to read them.
                    setResult(ActivityNavigator.RESULT_ADDRESS_SELECTED, intent);
                    finish();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shipping_address;
    }


    //网络请求，查询地址
    public void loadAddressList() {
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from the current session; the request goes out with this single
        // parameter.
        params.put("userId", UserSession.getUserId());

        HttpHelper.getWithDialog(SelectShippingAddressActivity.this, "userAddress/getUserAddressList.action", params, new BaseJsonCallback<AddressBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Network or parse failures show the exception text as a toast and leave the
                // current list and header unchanged.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (null != response) {
                    // Shows the server's message for a response that arrives without usable data;
                    // the list is left as it was.
                    ToastUtils.showToast(response.message);
                }
            }

            @Override
            public void onDataSuccess(AddressBean data, int id) {
                // A null body or a null data list leaves the previous list, header and adapter
                // untouched; only a non-null list replaces the contents.
                if (null != data) {
                    if (null != data.data) {
                        addressList.clear();
                        addressList.addAll(data.data);
                        // An empty list hides the header area, while a non-empty one shows it even
                        // when no entry is marked default, in which case the header keeps whatever
                        // text it already had.
                        if (!addressList.isEmpty()) {
                            mLlAddressFocusRoot.setVisibility(View.VISIBLE);
                            for (AddressBean.AddressModel address : addressList) {
                                // Only the first entry whose isDefault is "1" fills the header;
                                // example: for flags "0", "1", "1" the second address is shown and
                                // the loop stops.
                                if ("1".equals(address.isDefault)) {
                                    mTvConsignee.setText("收货人：" + address.collectName);
                                    mTvConsigneePhone.setText(address.mobile);
                                    mTvConsigneeAddress.setText(address.provinceName + address.cityName + address.areaName + address.address);
                                    break;
                                }
                            }
                        } else {
                            mLlAddressFocusRoot.setVisibility(View.GONE);
                        }

                        // Called after the list is refilled so the adapter redraws from the new
                        // contents; the content view is then shown over any loading state.
                        addressAdapter.notifyDataSetChanged();
                        addressXRecyclerContentLayout.showContent();
                    }

                }
            }
        });
    }
}
