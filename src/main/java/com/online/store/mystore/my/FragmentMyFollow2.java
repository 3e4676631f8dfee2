/*
 * Shows a paged list of followed products of type "2" for the current user. ButterKnife binds the
 * content layout in onCreateView. onActivityCreated builds the list and adapter and then requests
 * the first page. Refresh and load-more set pageNum and call loadFollowList again. The success
 * callback reads pageNum to decide whether to replace or extend follows, which it shares with
 * MyFollowAdapter2.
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
import com.online.store.mystore.model.UserFollowProductBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentMyFollow2 extends XFragment {

    Unbinder unbinder;
    /**
     * Passed to the adapter once in initRecyclerView; the callback changes it in place and then
     * notifies the adapter.
     */
    public ArrayList<UserFollowProductBean.UserFollowProductModel> follows = new ArrayList<>();
    /**
     * The page sent with the next request; onDataSuccess reads it again to choose between clearing
     * and appending.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    MyFollowAdapter2 adapter;

    @BindView(R.id.follow_XRecyclerContentLayout)
    XRecyclerContentLayout followXRecyclerContentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the layout sets followXRecyclerContentLayout
        // before onActivityCreated uses it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Here the list is set up in onActivityCreated, right before the first load, so adapter
        // exists before any response arrives.
        initRecyclerView();
        loadFollowList();
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyFollowAdapter2(context, follows);
        followXRecyclerContentLayout.getRecyclerView().setLayoutManager(layoutManager);
        followXRecyclerContentLayout.getRecyclerView().setAdapter(adapter);
        followXRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadFollowList();
            }

            @Override
            public void onLoadMore(int page) {
                // Load-more asks for the page after the last one shown, so a failed page is
                // asked for again.
                pageNum = page;
                loadFollowList();
            }
        });
        // Uses the library's own load-more footer.
        followXRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }


    public void loadFollowList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", UserSession.getUserId());
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNum", String.valueOf(pageNum));
        // The only request value that differs from FragmentMyFollow1, which calls the same
        // endpoint with "1".
        param.put("type", "2");
        HttpHelper.get("userFollow/getUserFollowProductList.action", param, new BaseJsonCallback<UserFollowProductBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (getActivity() == null || !isAdded()) return;
                ToastUtils.showToast(e.toString());
                followXRecyclerContentLayout.showContent();
            }

            @Override
            public void onDataSuccess(UserFollowProductBean bean, int id) {
                // Once the fragment is detached, the response is ignored.
                if (getActivity() == null || !isAdded()) return;
                if (bean != null && bean.data != null) {
                    // Page 1 replaces the rows and any later page appends, so page 3 follows up to
                    // 40 existing rows.
                    if (pageNum == 1) follows.clear();
                    follows.addAll(bean.data.list);
                    adapter.notifyDataSetChanged();
                    followXRecyclerContentLayout.showContent();
                    // Passes the loaded page and the server's page total, for example setPage(3,
                    // 3).
                    followXRecyclerContentLayout.getRecyclerView().setPage(pageNum, bean.data.totalPage);

                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                if (getActivity() == null || !isAdded()) return;
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
                // showContent() is called whether or not the failure carried a body.
                followXRecyclerContentLayout.showContent();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets followXRecyclerContentLayout to null; callbacks that arrive afterwards rely on the
        // isAdded guard.
        unbinder.unbind();
    }
}
