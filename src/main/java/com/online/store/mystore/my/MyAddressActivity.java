/*
 * Lists the user's shipping addresses and opens the add-address screen from a button. onCreate
 * binds the views and sets up the title and recycler. onResume reloads the whole list each time
 * the activity comes to the front, so an address added on the other screen shows on return. Loaded
 * addresses go into a list that the adapter shares.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AddressBean;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyAddressActivity extends XActivity {
    @BindView(R.id.common_title) CommonTitle commonTitle;
    @BindView(R.id.address_XRecyclerContentLayout) XRecyclerContentLayout addressXRecyclerContentLayout;
    @BindView(R.id.add_new_address) TextView addNewAddress;
    MyAddressAdapter adapter;
    /**
     * Shared with MyAddressAdapter; loadAddresses replaces its contents in place rather than
     * assigning a new list, so the adapter keeps seeing it.
     */
    private List<AddressBean.AddressModel> addresses = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and before initViews, because initViews uses the
        // bound commonTitle and recycler layout.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so onCreate does no load of its own.
        loadAddresses();
    }

    public void initViews(){
        commonTitle.setMiddleText("收货地址管理");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyAddressAdapter(this, addresses);
        addressXRecyclerContentLayout.getRecyclerView().setLayoutManager(linearLayoutManager);
        addressXRecyclerContentLayout.getRecyclerView().setAdapter(adapter);
        // Pull-to-refresh is turned off; coming back to the activity is what reloads the list.
        addressXRecyclerContentLayout.refreshEnabled(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        addressXRecyclerContentLayout.getRecyclerView().setLoadMoreView(view);
        addressXRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }

    public void loadAddresses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        HttpHelper.getWithDialog(this,"userAddress/getUserAddressList.action", params, new BaseJsonCallback<AddressBean>() {
            @Override
            public void onDataSuccess(AddressBean data, int id) {
                // Clearing before adding stops repeated resumes from duplicating entries: a list
                // of 3 addresses stays at 3 after each reload.
                addresses.clear();
                addresses.addAll(data.data);
                adapter.notifyDataSetChanged();
                addressXRecyclerContentLayout.showContent();
            }

            @Override
            public void onBeanSuccess(BaseBean data, int id) {
                if(data!=null) ToastUtils.showToast(data.message);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }

    @OnClick(R.id.add_new_address)
    public void onViewClicked() {
        // The cast gives the null the AddressModel type, so the call binds to the openAddAddress
        // overload that takes an address; passing null means no existing address is handed over.
        ActivityNavigator.openAddAddress(context, (AddressBean.AddressModel) null);
    }
}
