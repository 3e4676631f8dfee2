/*
 * Shows a paged list of problem entries fetched from the server. onCreateView inflates the layout
 * and finds the XRecyclerContentLayout, then onActivityCreated wires the recycler view and
 * requests the first page. Refresh and load-more set pageNum and call loadProblemList again. The
 * response callback reads that same pageNum to decide whether to replace or extend the problems
 * list, which is shared with ProblemAdapter.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseFragment;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.ProblemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FragmentAboutProblem extends BaseFragment {

    /**
     * The page sent with the next request, starting at 1; the success callback reads it again to
     * choose between clearing and appending.
     */
    public int pageNum = 1;
    /**
     * Sent as the page size on every request, so each page adds up to 20 rows.
     */
    public int pageSize = 20;
    /**
     * Handed once to ProblemAdapter in initRecyclerView; the callbacks change this list in place
     * and then notify the adapter, so it is never replaced by a new list.
     */
    private List<ProblemBean.ProblemModel> problems = new ArrayList<>();
    ProblemAdapter adapter;
    XRecyclerContentLayout contentLayout;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about_problems, container, false);
        contentLayout = rootView.findViewById(R.id.problem_XRecyclerContentLayout);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRecyclerView runs first so that adapter exists before any response reaches
        // onDataSuccess.
        initRecyclerView();
        loadProblemList();
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ProblemAdapter(activity, problems);
        contentLayout.getRecyclerView().setLayoutManager(layoutManager);
        contentLayout.getRecyclerView().setAdapter(adapter);

        // refresh restarts at the first page, load-more asks for the page after the last one shown
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadProblemList();
            }

            @Override
            public void onLoadMore(int page) {
                pageNum = page;
                LogUtils.i("-----page--" + page);
                loadProblemList();
            }
        });
        // The inflated view_loading layout has no parent, so the recycler view owns its placement
        // as the load-more footer.
        contentLayout.getRecyclerView().setLoadMoreView(LayoutInflater.from(activity).inflate(R.layout.view_loading, null));
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    public void loadProblemList() {
        HashMap<String, String> params = new HashMap<>();
        // Every value is a string, for example pageSize "20" and pageNum "3" for the third page.
        params.put("userId", UserSession.getUserId());
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        HttpHelper.get("sysProblem/getSysProblemListData.action", params, new BaseJsonCallback<ProblemBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
                contentLayout.showContent();
            }

            @Override
            public void onDataSuccess(ProblemBean data, int id) {
                // A response that arrives after the fragment has left its activity is dropped, so
                // no views are touched.
                if (getActivity() == null || !isAdded()) return;
                if (data != null && data.data != null) {
                    // Page 1 replaces the rows, for example after a refresh; a later page is added
                    // after the rows already shown, so page 3 follows the first 40.
                    if (pageNum == 1) {
                        problems.clear();
                    }
                    problems.addAll(data.data.list);
                    adapter.notifyDataSetChanged();
                    contentLayout.showContent();
                    // Passes the page just loaded and the server's page total, for example
                    // setPage(2, 5).
                    contentLayout.getRecyclerView().setPage(pageNum, data.data.totalPage);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                // A reply without the expected data only ends the loading state and shows the
                // server's message when a body is present; the list is left unchanged.
                if (baseBean != null) {
                    contentLayout.showContent();
                    ToastUtils.showToast(baseBean.message);
                }

            }
        });
    }

}
