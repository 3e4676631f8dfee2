/*
 * Shows the traceability record of one animal, fetched by the identifier passed in the launching
 * intent under "earconId". onCreate reads the intent extras, binds the views with ButterKnife and
 * attaches three list adapters to field lists that start empty. onResume either shows the
 * network-error panel or calls loadData, which the retry button also calls. On success, loadData
 * shows the content panel and fills the livestock, farm, feeding, diagnosis, disinfection and
 * environment sections, refilling the shared lists in place before notifying their adapters. Views
 * must be bound before any of this runs, and the binding is released in onDestroy.
 */
package com.online.store.mystore.investment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.GetRetroactiveDetailsByEarconIdBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LookBackDetailActivity extends BaseActivity {

    private final static String TAG = "LookBackDetailActivity";
    /**
     * Handle returned by ButterKnife.bind in onCreate, kept so onDestroy can release the bindings.
     */
    private Unbinder unbinder;
    /**
     * Fields marked with BindView are assigned by ButterKnife.bind in onCreate, so they hold no
     * views before that call.
     */
    @BindView(R.id.iv_close_float_window)
    ImageView mIvCloseFloatWindow;
    @BindView(R.id.iv_try_again)
    ImageView mIvTryAgain;
    @BindView(R.id.iv_product_line4)
    ImageView mIvProductLine4;
    @BindView(R.id.tv_product_line1)
    TextView mTvProductLine1;
    @BindView(R.id.tv_product_line2)
    TextView mTvProductLine2;
    @BindView(R.id.tv_product_line3)
    TextView mTvProductLine3;
    @BindView(R.id.tv_right_birth_place)
    TextView mTvRightBirthPlace;
    @BindView(R.id.tv_right_id_card)
    TextView mTvRightIdCard;
    @BindView(R.id.tv_right_birthday)
    TextView mTvRightBirthday;
    @BindView(R.id.tv_right_birth_weight)
    TextView mTvRightBirthWeight;
    @BindView(R.id.tv_right_type)
    TextView mTvRightType;
    @BindView(R.id.tv_right_gender)
    TextView mTvRightGender;
    @BindView(R.id.tv_disinfection_record_line1)
    TextView mTvDisinfectionRecordLine1;
    @BindView(R.id.tv_disinfection_record_line2)
    TextView mTvDisinfectionRecordLine2;
    @BindView(R.id.tv_disinfection_record_line3)
    TextView mTvDisinfectionRecordLine3;
    @BindView(R.id.tv_disinfection_record_line4)
    TextView mTvDisinfectionRecordLine4;
    @BindView(R.id.ll_look_back_root)
    LinearLayout mLlLookBackRoot;
    @BindView(R.id.ll_net_error)
    LinearLayout mLlNetError;
    @BindView(R.id.ll_livestock_root)
    LinearLayout mLlLivestockRoot;
    @BindView(R.id.ll_farms_root)
    LinearLayout mLlFarmsRoot;
    @BindView(R.id.ll_immune_root)
    LinearLayout mLlImmuneRoot;
    @BindView(R.id.ll_feeding_root)
    LinearLayout mLlFeedingRoot;
    @BindView(R.id.ll_diagnosis_root)
    LinearLayout mLlDiagnosisRoot;
    @BindView(R.id.ll_disinfectionRecord_root)
    LinearLayout mLlDisinfectionRecordRoot;
    @BindView(R.id.ll_environment_root)
    LinearLayout mLlEnvironmentRoot;
    /**
     * Both values come from intent extras in onCreate and stay null when an extra is absent;
     * earconId is reused by every load, including loads started by the retry button.
     */
    private String earconId, productName;

    //牧场
    private CommonAdapter<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FarmsBean> farmsAdapter;
    //饲喂记录
    private CommonAdapter<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FeedingRecordBean> feedingAdapter;
    //诊疗
    private CommonAdapter<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.DiagnosisBean> diagnosisAdapter;
    /**
     * These three lists are the data objects handed to the adapters in initRecyclerViews; loadData
     * clears and refills these same objects rather than assigning new lists, so each adapter keeps
     * working on the list it was built with.
     */
    private List<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FarmsBean> farms = new ArrayList<>();
    private List<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FeedingRecordBean> feedingRecords = new ArrayList<>();
    private List<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.DiagnosisBean> diagnoses = new ArrayList<>();
    @BindView(R.id.farms_recyclerView)
    RecyclerView mFarmsRecyclerView;
    @BindView(R.id.feeding_recyclerView)
    RecyclerView mFeedingRecyclerView;
    @BindView(R.id.diagnosis_recyclerView)
    RecyclerView mDiagnosisRecyclerView;
    @BindView(R.id.immune_recyclerView)
    RecyclerView mImmuneRecyclerView;
    @BindView(R.id.tv_edass_line1)
    TextView mTvEdassLine1;
    @BindView(R.id.tv_edass_line2)
    TextView mTvEdassLine2;
    @BindView(R.id.tv_edass_line2_5)
    TextView mTvEdassLine25;
    @BindView(R.id.tv_edass_line3)
    TextView mTvEdassLine3;
    @BindView(R.id.tv_edass_line4)
    TextView mTvEdassLine4;
    @BindView(R.id.tv_edass_line5)
    TextView mTvEdassLine5;
    @BindView(R.id.tv_edass_line6)
    TextView mTvEdassLine6;
    @BindView(R.id.tv_edass_line7)
    TextView mTvEdassLine7;
    @BindView(R.id.tv_edass_line8)
    TextView mTvEdassLine8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set; a missing earconId extra leaves the field
        // null, which loadData treats like an empty identifier, so no request is sent.
        if (getIntent() != null) {
            earconId = getIntent().getStringExtra("earconId");
            productName = getIntent().getStringExtra("productName");
        }
        setContentView(R.layout.activity_look_back_detail);
        // Binding must come after setContentView and before any bound view is touched below, or
        // the view fields would still be null.
        unbinder = ButterKnife.bind(this);

        // With no product name the first product line is removed from the layout rather than shown
        // with a bare label; otherwise it reads the label "产品名称:" followed by the name.
        if (TextUtils.isEmpty(productName)) {
            mTvProductLine1.setVisibility(View.GONE);
        } else {
            mTvProductLine1.setVisibility(View.VISIBLE);
            mTvProductLine1.setText("产品名称:" + productName);
        }

        // The third product line is hidden here, and nothing in this class makes it visible again.
        mTvProductLine3.setVisibility(View.GONE);

        // Adapters are attached now with empty lists, so the response handler only has to refill
        // the lists and notify.
        initRecyclerViews();
        // Retry reloads with the same identifier; unlike onResume it does not check the network
        // first, so a failed request is reported through the toast in onFailure.
        mIvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(earconId);
            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViews() {
        // The farm row layout is filled by the two-argument convert, which prefixes each field
        // with a fixed label; a farm whose farmName is "A" shows "养殖单位名称：A" in the first line.
        farmsAdapter = new CommonAdapter<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FarmsBean>(this, R.layout.item_farms_look_back_detail, farms) {
            @Override
            protected void convert(ViewHolder holder, GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FarmsBean farmsBean, int position) {
            }

            @Override
            public void convert(ViewHolder holder, GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FarmsBean farmsBean) {
                super.convert(holder, farmsBean);
                holder.setText(R.id.tv_pasture_line1, "养殖单位名称：" + farmsBean.farmName);
                holder.setText(R.id.tv_pasture_line2, "执照编号：" + farmsBean.number);
                holder.setText(R.id.tv_pasture_line3, "养殖地点：" + farmsBean.address);
                holder.setText(R.id.tv_pasture_line4, "负责人：" + farmsBean.master);
            }
        };
        // Nested scrolling is turned off and a vertical, non-reversed LinearLayoutManager is used;
        // the feeding and diagnosis lists below get the same setup.
        mFarmsRecyclerView.setNestedScrollingEnabled(false);
        mFarmsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFarmsRecyclerView.setAdapter(farmsAdapter);
        // The list is still empty at this point, so this notify draws no rows; data arrives only
        // through loadData.
        farmsAdapter.notifyDataSetChanged();


        // Feeding rows show three labelled values per record: the feeding period, the feed and the
        // grass.
        feedingAdapter = new CommonAdapter<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FeedingRecordBean>(this, R.layout.item_feeding_look_back_detail, feedingRecords) {
            @Override
            protected void convert(ViewHolder holder, GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FeedingRecordBean feedingRecordBean, int position) {
            }

            @Override
            public void convert(ViewHolder holder, GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.FeedingRecordBean feedingRecordBean) {
                super.convert(holder, feedingRecordBean);
                holder.setText(R.id.tv_feeding_record_line1, "喂养时间段:" + feedingRecordBean.feedingTime);
                holder.setText(R.id.tv_feeding_record_line2, "喂养饲料:" + feedingRecordBean.feed);
                holder.setText(R.id.tv_feeding_record_line3, "喂养牧草:" + feedingRecordBean.grass);
            }
        };
        mFeedingRecyclerView.setNestedScrollingEnabled(false);
        mFeedingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFeedingRecyclerView.setAdapter(feedingAdapter);
        feedingAdapter.notifyDataSetChanged();


        // Diagnosis rows show five labelled values per record: time, result, treatment plan, drug
        // and the person who treated the animal.
        diagnosisAdapter = new CommonAdapter<GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.DiagnosisBean>(this, R.layout.item_diagnosis_look_back_detail, diagnoses) {
            @Override
            protected void convert(ViewHolder holder, GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.DiagnosisBean diagnosisBean, int position) {
            }

            @Override
            public void convert(ViewHolder holder, GetRetroactiveDetailsByEarconIdBean.DataBean.RetroactiveDetailsBean.BodyBean.FarmingBean.DiagnosisBean diagnosisBean) {
                super.convert(holder, diagnosisBean);
                holder.setText(R.id.tv_diagnosis_record_line1, "诊疗时间：" + diagnosisBean.diagnosisTime);
                holder.setText(R.id.tv_diagnosis_record_line2, "诊疗结果：" + diagnosisBean.diagnosisResult);
                holder.setText(R.id.tv_diagnosis_record_line3, "诊疗方案：" + diagnosisBean.treatmentPlan);
                holder.setText(R.id.tv_diagnosis_record_line4, "用药名称：" + diagnosisBean.drug);
                holder.setText(R.id.tv_diagnosis_record_line5, "诊疗人员：" + diagnosisBean.person);
            }
        };
        mDiagnosisRecyclerView.setNestedScrollingEnabled(false);
        mDiagnosisRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDiagnosisRecyclerView.setAdapter(diagnosisAdapter);
        diagnosisAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings taken in onCreate; code that runs after this point cannot
        // rely on the bound view fields.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isNetworkAvailable comes from BaseActivity and is called twice here: once for the log
        // line and once for the branch below.
        LogUtils.d(TAG, "======网络======" + isNetworkAvailable());
        // This runs on every resume, so returning to the screen fetches the record again; without
        // a network the error panel replaces the content panel and no request is made.
        if (!isNetworkAvailable()) {
            if (mLlNetError != null)
                mLlNetError.setVisibility(View.VISIBLE);
            if (mLlLookBackRoot != null)
                mLlLookBackRoot.setVisibility(View.GONE);
        } else {
            loadData(earconId);
        }
    }


    /**
     * Requests the record for the given identifier and fills the screen from the reply; callers
     * are onResume and the retry button, and both reuse the same lists and adapters.
     */
    private void loadData(String earconId) {
        // The map carries a single query parameter; an empty or null identifier skips the request
        // entirely and leaves the screen in whatever state it already had.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(earconId)) {
            map.put("equipmentNumber", earconId);
            // The request goes out with a progress dialog tied to this activity, and the reply
            // comes back through the three overrides of the typed callback below.
            HttpHelper.getWithDialog(this, "productEarcon/getRetroactiveDetailsByEarconId.action", map, new BaseJsonCallback<GetRetroactiveDetailsByEarconIdBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    // A failure is shown only as a toast of the exception text; neither the error
                    // panel nor the content panel is switched here.
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(GetRetroactiveDetailsByEarconIdBean response, int id) {
                    // A response that arrives after the screen is destroyed is dropped: its views
                    // are unbound and the image loader rejects a destroyed activity.
                    if (isDestroyed()) {
                        return;
                    }
                    // Every level from response down to body must be non-null; if any level is
                    // missing nothing on screen changes, so an error panel shown earlier stays
                    // visible.
                    if (response != null && response.data != null && response.data.retroactiveDetails != null && response.data.retroactiveDetails.body != null) {
                        if (mLlLookBackRoot != null)
                            mLlLookBackRoot.setVisibility(View.VISIBLE);
                        if (mLlNetError != null)
                            mLlNetError.setVisibility(View.GONE);
                        // The livestock picture address from the body is loaded into the product
                        // image.
                        Glide.with(LookBackDetailActivity.this).load(response.data.retroactiveDetails.body.livestockPicture).into(mIvProductLine4);

                        // Each livestock field follows the same rule: an empty value hides its
                        // row, otherwise the row shows a fixed label plus the value; if livestock
                        // itself is null the whole block is left untouched.
                        if (response.data.retroactiveDetails.body.livestock != null) {
                            mLlLivestockRoot.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(response.data.retroactiveDetails.body.livestock.idNumber)) {
                                mTvRightIdCard.setVisibility(View.GONE);
                            } else {
                                mTvRightIdCard.setVisibility(View.VISIBLE);
                                mTvRightIdCard.setText("身份证号：" + response.data.retroactiveDetails.body.livestock.idNumber);
                            }
                            if (TextUtils.isEmpty(response.data.retroactiveDetails.body.livestock.birthday)) {
                                mTvRightBirthday.setVisibility(View.GONE);
                            } else {
                                mTvRightBirthday.setVisibility(View.VISIBLE);
                                mTvRightBirthday.setText("出生日期：" + response.data.retroactiveDetails.body.livestock.birthday);
                            }
                            // Birth weight is hidden both when empty and when exactly "0kg";
                            // "35kg" shows as "出生重量：35kg", while "0.0kg" does not equal "0kg" and
                            // is shown.
                            if (TextUtils.isEmpty(response.data.retroactiveDetails.body.livestock.birthWeight)) {
                                mTvRightBirthWeight.setVisibility(View.GONE);
                            } else {
                                if ("0kg".equals(response.data.retroactiveDetails.body.livestock.birthWeight)) {
                                    mTvRightBirthWeight.setVisibility(View.GONE);
                                } else {
                                    mTvRightBirthWeight.setVisibility(View.VISIBLE);
                                    mTvRightBirthWeight.setText("出生重量：" + response.data.retroactiveDetails.body.livestock.birthWeight);
                                }
                            }
                            // The variety feeds two views, the second product line labelled as
                            // brand and the type row, and the two are shown or hidden together.
                            String typeStr = response.data.retroactiveDetails.body.livestock.variety;
                            if (TextUtils.isEmpty(typeStr)) {
                                mTvProductLine2.setVisibility(View.GONE);
                                mTvRightType.setVisibility(View.GONE);
                            } else {
                                mTvProductLine2.setVisibility(View.VISIBLE);
                                mTvRightType.setVisibility(View.VISIBLE);
                                mTvProductLine2.setText("产品品牌:" + typeStr);
                                mTvRightType.setText("品种：" + typeStr);
                            }
                            if (TextUtils.isEmpty(response.data.retroactiveDetails.body.livestock.sex)) {
                                mTvRightGender.setVisibility(View.GONE);
                            } else {
                                mTvRightGender.setVisibility(View.VISIBLE);
                                mTvRightGender.setText("性别：" + response.data.retroactiveDetails.body.livestock.sex);
                            }
                            if (TextUtils.isEmpty(response.data.retroactiveDetails.body.livestock.birthplace)) {
                                mTvRightBirthPlace.setVisibility(View.GONE);
                            } else {
                                mTvRightBirthPlace.setVisibility(View.VISIBLE);
                                mTvRightBirthPlace.setText("出生地：" + response.data.retroactiveDetails.body.livestock.birthplace);
                            }
                        }

                        if (response.data.retroactiveDetails.body.farming != null) {
                            // A list is replaced only when the server sends it; a null list keeps
                            // the previous rows. An empty list clears the rows, and because this
                            // code never sets the section root to GONE, the section keeps whatever
                            // visibility it had before.
                            if (response.data.retroactiveDetails.body.farming.farms != null) {
                                if (!response.data.retroactiveDetails.body.farming.farms.isEmpty()) {
                                    mLlFarmsRoot.setVisibility(View.VISIBLE);
                                }
                                // Clearing and adding into the existing list keeps the adapter's
                                // data object the same one it was built with; notifyDataSetChanged
                                // then redraws from it.
                                farms.clear();
                                farms.addAll(response.data.retroactiveDetails.body.farming.farms);
                                farmsAdapter.notifyDataSetChanged();
                            }
                            //不展示防疫记录
                            if (response.data.retroactiveDetails.body.farming.immuneRecord != null && !response.data.retroactiveDetails.body.farming.immuneRecord.isEmpty()) {
                            }

                            // Feeding records follow the same pattern as farms: show the section
                            // for a non-empty list, then refill and notify.
                            if (response.data.retroactiveDetails.body.farming.feedingRecord != null) {
                                if (!response.data.retroactiveDetails.body.farming.feedingRecord.isEmpty()) {
                                    mLlFeedingRoot.setVisibility(View.VISIBLE);
                                }
                                feedingRecords.clear();
                                feedingRecords.addAll(response.data.retroactiveDetails.body.farming.feedingRecord);
                                feedingAdapter.notifyDataSetChanged();
                            }

                            // Diagnoses follow the same pattern: the section is shown only for a
                            // non-empty list, while a present but empty list still clears the old
                            // rows.
                            if (response.data.retroactiveDetails.body.farming.diagnosis != null) {
                                if (!response.data.retroactiveDetails.body.farming.diagnosis.isEmpty()) {
                                    mLlDiagnosisRoot.setVisibility(View.VISIBLE);
                                }
                                diagnoses.clear();
                                diagnoses.addAll(response.data.retroactiveDetails.body.farming.diagnosis);
                                diagnosisAdapter.notifyDataSetChanged();
                            }


                            // The disinfection section is shown when the record object exists,
                            // then hidden again when its time is null. The four labels are written
                            // either way, and Java string concatenation turns a null field into
                            // the text "null", as in "药品名称：null".
                            if (response.data.retroactiveDetails.body.farming.disinfectionRecord != null) {
                                mLlDisinfectionRecordRoot.setVisibility(View.VISIBLE);
                                if (response.data.retroactiveDetails.body.farming.disinfectionRecord.disinfectionTime == null) {
                                    mLlDisinfectionRecordRoot.setVisibility(View.GONE);
                                }
                                mTvDisinfectionRecordLine1.setText("消毒时间：" + response.data.retroactiveDetails.body.farming.disinfectionRecord.disinfectionTime);
                                mTvDisinfectionRecordLine2.setText("药品名称：" + response.data.retroactiveDetails.body.farming.disinfectionRecord.disinfectant);
                                mTvDisinfectionRecordLine3.setText("消毒方法：" + response.data.retroactiveDetails.body.farming.disinfectionRecord.disinfectionWay);
                                mTvDisinfectionRecordLine4.setText("负责人：" + response.data.retroactiveDetails.body.farming.disinfectionRecord.person);
                            }

                            // The environment section uses the same rule keyed on its time field:
                            // shown when the object exists, hidden when the time is null. The nine
                            // readings below are written in both cases.
                            if (response.data.retroactiveDetails.body.farming.environment != null) {
                                mLlEnvironmentRoot.setVisibility(View.VISIBLE);
                                if (response.data.retroactiveDetails.body.farming.environment.time == null) {
                                    mLlEnvironmentRoot.setVisibility(View.GONE);
                                }
                                mTvEdassLine1.setText("记录时间：" + response.data.retroactiveDetails.body.farming.environment.time);
                                mTvEdassLine2.setText("温度：" + response.data.retroactiveDetails.body.farming.environment.temperature);
                                mTvEdassLine25.setText("湿度：" + response.data.retroactiveDetails.body.farming.environment.humidity);
                                mTvEdassLine3.setText("光照：" + response.data.retroactiveDetails.body.farming.environment.beam);
                                mTvEdassLine4.setText("甲烷浓度：" + response.data.retroactiveDetails.body.farming.environment.ch4);
                                mTvEdassLine5.setText("二氧化碳浓度：" + response.data.retroactiveDetails.body.farming.environment.co2);
                                mTvEdassLine6.setText("氨气浓度：" + response.data.retroactiveDetails.body.farming.environment.nh3);
                                mTvEdassLine7.setText("硫化氢浓度：" + response.data.retroactiveDetails.body.farming.environment.h2s);
                                mTvEdassLine8.setText("二氧化硫浓度：" + response.data.retroactiveDetails.body.farming.environment.so2);

                            }
                        }
                    }
                }

                @Override
                public void onBeanSuccess(BaseBean response, int id) {
                    if (response != null)
                        ToastUtils.showToast(response.message);
                }
            });

        }
    }

    /**
     * ButterKnife attaches this handler to the close icon when bind runs; a tap finishes the
     * activity, which leads to onDestroy releasing the bindings.
     */
    @OnClick(R.id.iv_close_float_window)
    public void onViewClicked() {
        finish();
    }
}
