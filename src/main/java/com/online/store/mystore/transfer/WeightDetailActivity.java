/*
 * Shows the weighing history for the earconId passed in the launching intent. onCreate binds the
 * views, sets up the title bar and attaches an adapter to the weighingHistory list. Both onResume
 * and the retry icon call loadWeighingHistory. That method requests the history and, on success,
 * refills the list in place and shows it. On a failed business response it shows the error panel
 * instead. onDestroy unbinds the views, so callbacks that arrive later see null view fields.
 */
package com.online.store.mystore.transfer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.GetWeighingHistoryByEarconIdBean;
import com.online.store.mystore.view.ReformCommonTitles;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WeightDetailActivity extends BaseActivity {
    @BindView(R.id.common_titles)
    ReformCommonTitles mCommonTitles;
    @BindView(R.id.weight_detail_recyclerView)
    RecyclerView mWeightDetailRecyclerView;
    @BindView(R.id.iv_try_again)
    ImageView mIvTryAgain;
    @BindView(R.id.ll_net_error)
    LinearLayout mLlNetError;
    private Unbinder unbinder;
    /**
     * Backed by weighingHistory itself, so the load callback updates rows by changing that list
     * and calling notifyDataSetChanged instead of building a new adapter.
     */
    private CommonAdapter<GetWeighingHistoryByEarconIdBean.DataBean.WeighingHistoryMsgBean> adapter;
    /**
     * Created once and never reassigned; the adapter keeps this instance, so replacing it would
     * cut the adapter off from new data.
     */
    private ArrayList<GetWeighingHistoryByEarconIdBean.DataBean.WeighingHistoryMsgBean> weighingHistory = new ArrayList<>();
    /**
     * Null when the intent lacks the extra, and then no request is ever sent.
     */
    private String earconId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            earconId = getIntent().getStringExtra("earconId");
        }
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_weight_detail);
        unbinder = ButterKnife.bind(this);
        mCommonTitles.setMiddleTitle("称重详情");
        mCommonTitles.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitles.hideRight();
        adapter = new CommonAdapter<GetWeighingHistoryByEarconIdBean.DataBean.WeighingHistoryMsgBean>(
                this, R.layout.item_layout_weight_detail, weighingHistory) {
            @Override
            protected void convert(ViewHolder holder, GetWeighingHistoryByEarconIdBean.DataBean.WeighingHistoryMsgBean item, int position) {

            }

            // Writes weigh_time and weight into the row's two text views; the three-argument
            // override above leaves the row unchanged.
            @Override
            public void convert(ViewHolder holder, GetWeighingHistoryByEarconIdBean.DataBean.WeighingHistoryMsgBean item) {
                super.convert(holder, item);
                holder.setText(R.id.tv_weight_time, item.weigh_time);
                holder.setText(R.id.tv_weight_kg, item.weight);
            }
        };

        mWeightDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mWeightDetailRecyclerView.setAdapter(adapter);
        // The list is still empty at this point; rows appear after the first load in onResume.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, not only the first time, so the
        // history is fetched again on each return.
        loadWeighingHistory(earconId);
    }

    private void loadWeighingHistory(String earconId) {
        HashMap<String, String> params = new HashMap<>();
        // A null or empty earconId skips the request entirely, leaving the list and the panels as
        // they were.
        if (!TextUtils.isEmpty(earconId)) {
            params.put("earconId", earconId);
            HttpHelper.getWithDialog(this, "productEarcon/getWeighingHistoryByEarconId.action", params, new BaseJsonCallback<GetWeighingHistoryByEarconIdBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    // A transport failure only shows a toast; the error panel and list visibility
                    // stay as they were.
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(GetWeighingHistoryByEarconIdBean response, int id) {
                    // A response missing its data or its list changes nothing, so the previous
                    // rows stay on screen.
                    if (response != null && response.data != null && response.data.weighingHistoryMsg != null) {
                        // Clearing and then refilling keeps the same list instance the adapter
                        // holds; an empty history gives an empty list that is still shown.
                        weighingHistory.clear();
                        weighingHistory.addAll(response.data.weighingHistoryMsg);
                        adapter.notifyDataSetChanged();
                        // A load after a failed one shows the list again in place of the error
                        // panel.
                        if (mLlNetError != null) {
                            mLlNetError.setVisibility(View.GONE);
                        }
                        if (mWeightDetailRecyclerView != null) {
                            mWeightDetailRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onBeanSuccess(BaseBean baseBean, int id) {
                    if (baseBean != null) {
                        ToastUtils.showToast(baseBean.message);
                    }
                    // These null checks matter for responses that arrive after onDestroy, when
                    // unbind() has nulled the fields. A failure shows the error panel with its
                    // retry button in place of the list.
                    if (mLlNetError != null) {
                        mLlNetError.setVisibility(View.VISIBLE);
                    }
                    if (mWeightDetailRecyclerView != null) {
                        mWeightDetailRecyclerView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It nulls the bound fields and would throw if run a second
        // time.
        unbinder.unbind();
    }

    /**
     * Retry repeats the same load with the stored earconId.
     */
    @OnClick(R.id.iv_try_again)
    public void onViewClicked() {
        loadWeighingHistory(earconId);
    }
}
