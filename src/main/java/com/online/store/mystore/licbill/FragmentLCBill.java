/*
 * Displays a paged list of the user's orders fetched from order/getUserOrderList.action,
 * optionally filtered by a "state" fragment argument. Views are bound in onCreateView, the
 * recycler and its adapter are set up in onActivityCreated, and every request goes through
 * loadBills, which reads pageNum. Refresh and onResume reset pageNum to 1 so the next answer
 * replaces the list, while load-more raises it so the answer is appended. The adapter holds the
 * same billList, so each answer only changes that list in place and notifies the adapter.
 */
package com.online.store.mystore.licbill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroid.base.XFragment;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.MyLCBillBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentLCBill extends XFragment {


    @BindView(R.id.bill_XRecyclerContentLayout)
    XRecyclerContentLayout billXRecyclerContentLayout;
    /**
     * The page sent with the next request; refresh, load-more and onResume all change it before
     * calling loadBills.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    private String state;
    /**
     * Assigned once for the fragment's life; the adapter keeps a reference to it, so answers clear
     * and fill it in place instead of replacing it.
     */
    private ArrayList<MyLCBillBean.MyLCBillModel> billList = new ArrayList<>();
    MyLCBillAdapter adapter;
    Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen here, before onActivityCreated reaches initRecyclerView, which
        // reads billXRecyclerContentLayout.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            state = getArguments().getString("state");
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads from the first page, so appended pages are dropped
        // once the answer arrives.
        pageNum = 1;
        loadBills();
    }

    public void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyLCBillAdapter(context, billList);
        billXRecyclerContentLayout.getRecyclerView().setLayoutManager(layoutManager);
        billXRecyclerContentLayout.getRecyclerView().setAdapter(adapter);
        billXRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadBills();

            }

            @Override
            public void onLoadMore(int currentPage) {
                // The page number is raised before the request, so the loaded page's number is
                // what setPage later receives.
                pageNum++;
                loadBills();

            }
        });
        billXRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();

    }

    /**
     * 我的账单列表
     */
    public void loadBills() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        // With no state argument the parameter is left out entirely, so no state filter is sent.
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        HttpHelper.getWithDialog(context, "order/getUserOrderList.action", params, new BaseJsonCallback<MyLCBillBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
                // The view may already be destroyed and unbound when the answer comes.
                if (billXRecyclerContentLayout != null) {
                    billXRecyclerContentLayout.showContent();
                }
            }

            @Override
            public void onDataSuccess(MyLCBillBean response, int id) {

                if (response != null && response.data != null && response.data.list != null) {
                    // Page 1 replaces the list and later pages are appended; with pageSize 20,
                    // pages 1 and 2 give up to 40 rows.
                    if (pageNum == 1) {
                        billList.clear();
                    }
                    billList.addAll(response.data.list);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (billXRecyclerContentLayout != null) {
                        billXRecyclerContentLayout.showContent();
                    }
                }
                // Passes the loaded page and the server's totalPage to the recycler even when the
                // list itself is null, so its paging state follows every answer that carries data.
                if (billXRecyclerContentLayout != null && response != null && response.data != null) {
                    billXRecyclerContentLayout.getRecyclerView().setPage(pageNum, response.data.totalPage);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {

                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
                if (billXRecyclerContentLayout != null) {
                    billXRecyclerContentLayout.showContent();
                }

            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets billXRecyclerContentLayout back to null, which is why the network
        // callbacks check it before use.
        unbinder.unbind();

    }
}
