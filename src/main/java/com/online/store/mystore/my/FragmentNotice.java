/*
 * Shows a paged list of notices in a recycler that supports pull-to-refresh and load-more. The URL
 * to fetch comes from the "url" argument read in onCreateView. onActivityCreated then sets up the
 * adapter and listener before loading the first page. loadNotices sends userId, pageSize and
 * pageNum; on success it replaces the list for page 1 or appends to it otherwise, and the notices
 * list is shared with the adapter. Refresh resets pageNum to 1 and load-more sets it to the
 * requested page, so pageNum tells the callback which mode applies.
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
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.NoticeBean;
import com.online.store.mystore.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentNotice extends XFragment {
    @BindView(R.id.bill_XRecyclerContentLayout) XRecyclerContentLayout mXRecyclerContentLayout;
    MyNoticeAdapter adapter;
    Unbinder unbinder;
    /**
     * Shared by the listener and the callback: the callback reads it when the reply arrives, to
     * choose between clearing and appending and to report the page back.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    private String url;
    /**
     * The adapter holds this same list, so changing it in place and then calling
     * notifyDataSetChanged is how new notices reach the screen.
     */
    private ArrayList<NoticeBean.NoticeModel> notices = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        if(getArguments() != null){
            // Without arguments url stays null, and that null is what every later load passes on.
            url = getArguments().getString("url");
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and recycler must exist before the first load, because the success callback
        // writes into both.
        initRecyclerView();
        loadNotices(url);
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyNoticeAdapter(context, notices);
        mXRecyclerContentLayout.getRecyclerView().setLayoutManager(linearLayoutManager);
        mXRecyclerContentLayout.getRecyclerView().setAdapter(adapter);
        mXRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadNotices(url);
            }
            @Override
            public void onLoadMore(int page) {
                // page is the page after the last one shown, so a failed page is asked for again.
                pageNum = page;
                loadNotices(url);
            }
        });
        mXRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }
    public void loadNotices(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        HttpHelper.get(url, params, new BaseJsonCallback<NoticeBean>() {
            @Override
            public void onDataSuccess(NoticeBean data, int id) {
                // unbind in onDestroyView nulls mXRecyclerContentLayout, so a reply that arrives
                // after the fragment is gone returns here instead of touching cleared views.
                if (getActivity() == null || !isAdded()) return;
                if(data!= null && data.data != null){
                    // Page 1 replaces the list, so a refresh does not stack on old notices; later
                    // pages append. For example, page 2 with 20 items added to the 20 already
                    // shown gives 40.
                    if(pageNum ==1) notices.clear();
                    notices.addAll(data.data.list);
                    adapter.notifyDataSetChanged();
                    mXRecyclerContentLayout.showContent();
                    // Hands the recycler the page just shown and the total page count from the
                    // reply, so its next onLoadMore can ask for the following page.
                    mXRecyclerContentLayout.getRecyclerView().setPage(pageNum, data.data.totalPage);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean data, int id) {
                if (getActivity() == null || !isAdded()) return;
                if(data!=null) ToastUtils.showToast(data.message);
                mXRecyclerContentLayout.showContent();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (getActivity() == null || !isAdded()) return;
                ToastUtils.showToast(e.toString());
                mXRecyclerContentLayout.showContent();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
