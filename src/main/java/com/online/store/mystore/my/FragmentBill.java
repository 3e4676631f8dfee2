/*
 * Shows a paged list of bill entries, either payments or profit, depending on the "flag" argument.
 * onCreateView lets the base class inflate the layout, binds the content layout and reads the
 * flag. onActivityCreated then builds the list and calls loadBills. Refresh and load-more set
 * pageNum and call loadBills again. Both request methods pass their rows to appendBills, which
 * uses the same pageNum to choose between replacing and appending.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.online.store.mystore.model.MyBillBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FragmentBill extends XFragment {

    Unbinder unbinder;
    /**
     * The page sent with the next request; appendBills reads it again, so it must not change
     * between sending a request and receiving its answer.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    MyBillAdapter adapter;
    /**
     * The adapter is given this list once in initRecyclerView; appendBills then changes it in
     * place.
     */
    private List<MyBillBean.MyBillModel> bills = new ArrayList<>();

    @BindView(R.id.bill_XRecyclerContentLayout)
    XRecyclerContentLayout billXRecyclerContentLayout;
    /**
     * Stays null when the fragment has no arguments, and in that case loadBills sends no request.
     */
    private String flag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); binding has to come after this so that
        // billXRecyclerContentLayout is set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            flag = getArguments().getString("flag");
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter are set up before the first load because appendBills uses adapter.
        initRecyclerView();
        loadBills();
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter also gets flag, so its rows can depend on which list is shown.
        adapter = new MyBillAdapter(context, bills, flag);
        billXRecyclerContentLayout.getRecyclerView().setLayoutManager(layoutManager);
        billXRecyclerContentLayout.getRecyclerView().setAdapter(adapter);
        // Refresh goes back to page 1. Load-more fetches the page after the last one shown, so a
        // failed page is asked for again.
        billXRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadBills();
            }

            @Override
            public void onLoadMore(int page) {
                pageNum = page;
                loadBills();
            }
        });
        // Sets view_loading as the load-more footer.
        billXRecyclerContentLayout.getRecyclerView().setLoadMoreView(LayoutInflater.from(context).inflate(R.layout.view_loading, null));
    }


    // the "flag" argument picks the payment or the profit list
    public void loadBills() {
        // The constant comes first, so a null flag simply fails the check; any value other than
        // "pay" or "profit" sends no request.
        if ("pay".equals(flag)) {
            loadPayDetail();
        } else if ("profit".equals(flag)) {
            loadProfitDetail();
        }
    }

    /**
     * Requests one page of payment entries for the current user, for example pageNum "2" with
     * pageSize "20".
     */
    public void loadPayDetail() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", UserSession.getUserId());
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNum", String.valueOf(pageNum));
        HttpHelper.get("userAccount/getPayDetail.action", param, new BaseJsonCallback<MyBillBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // The failure is ignored once the fragment is detached; otherwise the error is
                // shown and the loading state ends.
                if (getActivity() == null || !isAdded()) return;
                ToastUtils.showToast(e.toString());
                billXRecyclerContentLayout.showContent();
            }

            @Override
            public void onDataSuccess(MyBillBean data, int id) {
                if (getActivity() == null || !isAdded()) return;
                if (data != null && data.data != null) {
                    appendBills(data.data.list);
                    // Tells the list which page it now shows out of the server's total, for
                    // example setPage(1, 3).
                    billXRecyclerContentLayout.getRecyclerView().setPage(pageNum, data.data.totalPage);

                }
            }

            // The toast needs a body, but showContent() is called either way.
            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                if (getActivity() == null || !isAdded()) return;
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
                billXRecyclerContentLayout.showContent();
            }
        });
    }

    /**
     * Works the same way as loadPayDetail; only the endpoint differs, and it returns profit
     * entries.
     */
    public void loadProfitDetail() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", UserSession.getUserId());
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNum", String.valueOf(pageNum));
        HttpHelper.get("userAccount/getProfitDetail.action", param, new BaseJsonCallback<MyBillBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (getActivity() == null || !isAdded()) return;
                ToastUtils.showToast(e.toString());
                billXRecyclerContentLayout.showContent();
            }

            @Override
            public void onDataSuccess(MyBillBean data, int id) {
                if (getActivity() == null || !isAdded()) return;
                if (data != null && data.data != null) {
                    appendBills(data.data.list);
                    billXRecyclerContentLayout.getRecyclerView().setPage(pageNum, data.data.totalPage);

                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                if (getActivity() == null || !isAdded()) return;
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
                billXRecyclerContentLayout.showContent();
            }
        });
    }

    /**
     * Page 1 replaces every row and any later page appends, so after page 2 there are up to 40
     * rows. datas must not be null, because addAll throws on null.
     */
    public void appendBills(List<MyBillBean.MyBillModel> datas) {
        if (pageNum == 1) {
            bills.clear();
        }
        bills.addAll(datas);
        adapter.notifyDataSetChanged();
        billXRecyclerContentLayout.showContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets billXRecyclerContentLayout to null, so a callback that arrives later
        // relies on the isAdded guard to avoid it.
        unbinder.unbind();
    }
}
