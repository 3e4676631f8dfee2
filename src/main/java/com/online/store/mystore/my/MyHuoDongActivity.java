/*
 * Shows the signed-in user's activities as a paged list, loaded from the
 * sysActivity/getActivityList.action endpoint. onCreate binds the views and sets up the list, and
 * onResume and pull-to-refresh both reset to page 1. Load-more moves to the page the list asks
 * for. loadActivityList sends userId, pageSize and pageNum and, on success, fills activityList,
 * the same list object the adapter draws from, then hands the server's ids of joined activities to
 * the adapter. pageNum is shared by all of these paths and is read again when each reply arrives.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.ActivityModel;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.SysActivityBean;
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MyHuoDongActivity extends XActivity {
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.huodong_XRecyclerContentLayout)
    XRecyclerContentLayout huodongXRecyclerContentLayout;
    /**
     * Passed to the adapter by reference, so adding to it here and calling notifyDataSetChanged is
     * all the adapter needs to redraw.
     */
    private ArrayList<ActivityModel> activityList = new ArrayList<>();
    MyHuoDongAdapter adapter;
    /**
     * The page to request next; 1 means the reply replaces the list instead of extending it.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_huodong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which dereferences commonTitle and the content
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen comes to the front.
        pageNum = 1;
        loadActivityList();
    }

    public void initView() {
        commonTitle.setMiddleText("我的活动");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyHuoDongActivity.this.finish();
            }
        });
        adapter = new MyHuoDongAdapter(this, activityList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        huodongXRecyclerContentLayout.getRecyclerView().setLayoutManager(linearLayoutManager);
        huodongXRecyclerContentLayout.getRecyclerView().setAdapter(adapter);
        // Refresh and load-more both change pageNum and then call the same loader.
        huodongXRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadActivityList();
            }

            @Override
            public void onLoadMore(int page) {
                // Each further page is appended. With pageSize 20, pageNum 3 asks for the third
                // block of 20. page is the page after the last one shown, so a failed page is asked
                // for again.
                pageNum = page;
                loadActivityList();
            }
        });
        // The inflated loading view is shown by the recycler at the bottom of the list while a
        // further page is loading.
        huodongXRecyclerContentLayout.getRecyclerView().setLoadMoreView(LayoutInflater.from(context).inflate(R.layout.view_loading, null));
    }


    /**
     * Sends the request through HttpHelper.getWithDialog and handles the reply in three callbacks,
     * each of which calls showContent so the list view leaves its loading state.
     */
    public void loadActivityList() {


        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));


        HttpHelper.getWithDialog(this, "sysActivity/getActivityList.action", params, new BaseJsonCallback<SysActivityBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
                huodongXRecyclerContentLayout.showContent();
            }

            @Override
            public void onDataSuccess(SysActivityBean bean, int id) {
                if (bean != null && bean.data != null) {
                    // pageNum is checked when the reply arrives; for example, after a refresh the
                    // list is cleared and page 1's items take its place, whereas a reply for page
                    // 2 appends its items after page 1's.
                    if (pageNum == 1) {
                        activityList.clear();
                    }
                    // The joined ids are given to the adapter before notifyDataSetChanged, so the
                    // redraw already marks joined activities.
                    if (bean.data.userFollowData != null) {
                        adapter.setEnrolledIds(bean.data.userFollowData);
                    }
                    activityList.addAll(bean.data.dataWeb.data.list);
                    adapter.notifyDataSetChanged();
                    huodongXRecyclerContentLayout.showContent();
                    // Gives the recycler the page just shown and the server's total page count,
                    // which it uses to decide whether further pages can be loaded.
                    huodongXRecyclerContentLayout.getRecyclerView().setPage(pageNum, bean.data.dataWeb.data.totalPage);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
                huodongXRecyclerContentLayout.showContent();
            }
        });
    }
}
