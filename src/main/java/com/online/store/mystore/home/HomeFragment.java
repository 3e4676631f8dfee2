/*
 * Builds the home screen. onCreateView inflates the layout and looks up the views,
 * onActivityCreated adds the two product list sections, and each onResume requests user info and
 * index data. The user-info response stores the notice count and shows it on the message badge.
 * The index response fills the summary texts, refills the two lists shared with the section
 * adapters and shows or hides the activity card. Clicks open bill pages, the activity detail or
 * the notices, and each section's "more" link sends the section's type to the Handler given to the
 * constructor, when there is one.
 */
package com.online.store.mystore.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseFragment;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.NoticeCountLoader;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.HomeDataBean;
import com.online.store.mystore.model.UserInfoBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "HomeFragment";

    TextView profitNumView;
    TextView totalExpenditureView;
    TextView profitDetailView;
    TextView expenditureDetailView;
    LinearLayout parentLayout;
    NestedScrollView scrollView;

    HomeInvestmentAdapter investmentAdapter;
    HomeTransferAdapter transferAdapter;

    ImageView picView;
    TextView  investmentTitleView , investmentDesView , statusView , timeView ,enrollView;
    RelativeLayout activityLayout;
    LinearLayout billLayout;
    ImageView msgView;
    // The one badge on the message icon, bound in initViews; each count only updates its number.
    QBadgeView badgeView;

    /**
     * Id of the activity shown on the card, set by bindActivity. While it is empty, clicks on the
     * card do nothing.
     */
    public String activityId;

    ArrayList<View> viewList = new ArrayList<>();

    /**
     * These lists are handed to the adapters in initSections. loadIndexData clears and refills
     * them in place, so notifyDataSetChanged is enough to show new data.
     */
    public ArrayList<HomeDataBean.HomeIndexTurnProductModel> turnProducts
      = new ArrayList<HomeDataBean.HomeIndexTurnProductModel>();
    public ArrayList<HomeDataBean.HomeIndexProductModel> indexProducts
      = new ArrayList<HomeDataBean.HomeIndexProductModel>();

    /**
     * Stays null when the no-argument constructor is used, and then the "more" links send nothing.
     */
    private Handler handler;

    public HomeFragment() {

    }

    /**
     * The system recreates fragments through the no-argument constructor, so a recreated instance
     * has no handler.
     */
    @SuppressLint("ValidFragment")
    public HomeFragment(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // initViews looks up every view through rootView, so rootView must be assigned before it
        // runs.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sections and their adapters are created here, which is before onResume, whose index
        // response calls notifyDataSetChanged on both adapters.
        initSections();
    }

    public void loadUserInfo(){
        HashMap<String, String> params = new HashMap();
        params.put("userId", UserSession.getUserId());
        HttpHelper.get("userInfo/getUserInfo.action", params, new BaseJsonCallback<UserInfoBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(UserInfoBean bean, int id) {
                if (bean != null && bean.data != null) {
                    // The count is stored first and then read back through UserSession for
                    // display. A count of "5" shows 5 on the badge, and an empty count leaves the
                    // badge unchanged.
                    UserSession.setNoticeNum(bean.data.noticeNum);


                    if (!TextUtils.isEmpty(UserSession.getNoticeNum())) {
                        badgeView.setBadgeNumber(Integer.valueOf(UserSession.getNoticeNum()));
                    }

                }
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                // Only the message text of this kind of response is shown.
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }
        });
    }

    public void initViews(){
        profitNumView = rootView.findViewById(R.id.profit_num);
        totalExpenditureView = rootView.findViewById(R.id.total_expenditure);
        profitDetailView = rootView.findViewById(R.id.profit_detail);
        expenditureDetailView = rootView.findViewById(R.id.expenditure_detail);

        parentLayout = rootView.findViewById(R.id.parent_lin);
        scrollView = rootView.findViewById(R.id.scrollView);

        enrollView = rootView.findViewById(R.id.enroll);
        picView = rootView.findViewById(R.id.pic);
        investmentTitleView = rootView.findViewById(R.id.investment_title);
        investmentDesView = rootView.findViewById(R.id.investment_des);
        statusView = rootView.findViewById(R.id.status);
        timeView = rootView.findViewById(R.id.time);
        activityLayout = rootView.findViewById(R.id.huo_dong_lin);
        billLayout = rootView.findViewById(R.id.bill_lin);
        msgView = rootView.findViewById(R.id.my_msg);
        badgeView = new QBadgeView(activity);
        badgeView.bindTarget(msgView).setBadgeGravity(Gravity.END | Gravity.TOP);
        msgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is cleared locally, both in storage and on the badge, without waiting
                // for the server request that clears it remotely. The notice screen then opens.
                UserSession.setNoticeNum("0");
                badgeView.setBadgeNumber(0);
                NoticeCountLoader.clearNoticeCount(activity);

                ActivityNavigator.openMyNotice(activity);
            }
        });
        profitDetailView.setOnClickListener(this);
        expenditureDetailView.setOnClickListener(this);

        activityLayout.setOnClickListener(this);
        billLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The profit and expenditure links open the bill screen with "profit" or "pay", and the
        // whole bill row opens it with an empty type.
        switch (v.getId()){
            case R.id.expenditure_detail:
                ActivityNavigator.openMyBill(activity , "pay");
                break;
            case R.id.profit_detail:
                ActivityNavigator.openMyBill(activity , "profit");
                break;
            case R.id.bill_lin:
                ActivityNavigator.openMyBill(activity , "");
                break;
            case R.id.huo_dong_lin:
                if (!TextUtils.isEmpty(activityId)){
                    ActivityNavigator.openHuodongDetail(activity ,activityId);
                }
                break;
        }
    }

    public void initSections(){
        // Clearing first keeps repeated calls from stacking sections. Each call also builds new
        // adapters, which replace the adapter fields.
        parentLayout.removeAllViews();
        parentLayout.addView(createInvestmentSection("我要认领"));
        parentLayout.addView(createTransferSection("我要转让"));
    }

    public void bindSummary(HomeDataBean.HomeData data){
        // A null profit value leaves the earlier text in place. The total expenditure is always
        // written, appended after its label.
        if (profitNumView != null && data.userProfitData != null){
            profitNumView.setText(data.userProfitData + "");
        }
        if ( totalExpenditureView != null){
            totalExpenditureView.setText("累计支出金额(元)" + data.userPayData);
        }

    }

    public void bindActivity(HomeDataBean.IndexActivityModel activityModel , ArrayList<Integer> activityIds){

        // activityId is set before any view check, so the card click works even when some views
        // are missing.
        activityId = activityModel.id;
        if (investmentTitleView != null){
            investmentTitleView.setText(activityModel.title);
        }
        if (investmentDesView != null){
            investmentDesView.setText(activityModel.description);
        }
        // Ids are compared as strings, so an activity id of "12" matches the Integer 12. The loop
        // stops at the first match. With no match, the enroll view keeps its earlier text and
        // listener.
        if (isAdded() && statusView != null && activityIds != null){
            for (int i = 0; i < activityIds.size(); i++){
                if (activityModel.id.equals(String.valueOf(activityIds.get(i)))){
                    enrollView.setText("已参加");
                    enrollView.setBackgroundResource(R.drawable.bg_ca_rectangle_26r);
                    enrollView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openHuodongDetail(activity , activityId);
                        }
                    });
                    break;
                }
            }
        }

        // States 0 and 1 share the activity tag background, state 2 uses the sell-out icon, and
        // any other value leaves the status view unchanged.
        switch (activityModel.state){
            case 0:
                statusView.setText("正在进行");
                statusView.setBackgroundResource(R.mipmap.activity_tag);
                break;
            case 1:
                statusView.setText("即将开始");
                statusView.setBackgroundResource(R.mipmap.activity_tag);
                break;
            case 2:
                statusView.setText("已结束");
                statusView.setBackgroundResource(R.mipmap.icon_sell_out);
                break;
        }

        if (timeView != null){
            timeView.setText(activityModel.updateTime);
        }
        // The picture is loaded only for a non-empty URL. Otherwise picView keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(activityModel.firstPicture)) {
            Glide.with(activity).load(activityModel.firstPicture).into(picView);
        }
    }

    /**
     * Inflates a titled section with a "more" link and nests a RecyclerView for the adapter.
     * Vertical scrolling is refused by the layout manager and nested scrolling is off, so the list
     * does not scroll by itself and scrolling is left to the enclosing NestedScrollView.
     */
    public View createSection(String titleStr,
                              RecyclerView.Adapter adapter ,final int type){
        View view = LayoutInflater.from(activity).inflate(R.layout.view_home_sub, null);

        TextView classTitle = view.findViewById(R.id.class_title);
        LinearLayout subLayout = view.findViewById(R.id.sub_lin);
        classTitle.setText(titleStr);
        TextView more = view.findViewById(R.id.more);
        more.setText("更多");

        View listLayout = LayoutInflater.from(activity).inflate(R.layout.myrecyclerview_layout, null);
        RecyclerView recyclerView = listLayout.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        subLayout.addView(listLayout);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null){
                    // The type becomes the message's what value: 1 for the investment section and
                    // 2 for the transfer section, as passed by the two create methods.
                    handler.sendEmptyMessage(type);
                }
            }
        });
        return view;
    }

    public View createTransferSection(String titleStr) {
        // The adapter wraps turnProducts itself rather than a copy, which is what lets
        // loadIndexData update it in place.
        transferAdapter = new HomeTransferAdapter(activity, turnProducts);
        View transferSection = createSection(titleStr , transferAdapter , 2);
        transferAdapter.notifyDataSetChanged();
        return transferSection;
    }

    public View createInvestmentSection(String titleStr) {
        investmentAdapter = new HomeInvestmentAdapter(activity, indexProducts);
        View investmentSection = createSection(titleStr , investmentAdapter , 1);
        investmentAdapter.notifyDataSetChanged();
        return investmentSection;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the badge and the index data refresh each time the
        // fragment returns to the foreground.
        loadUserInfo();
        loadIndexData();
        Log.d(TAG, "onResume: ");
    }

    public void loadIndexData(){
        HashMap<String, String> params = new HashMap();
        // Unlike loadUserInfo, the userId parameter is left out entirely when no id is stored.
        if (!TextUtils.isEmpty(UserSession.getUserId())) {
            params.put("userId", UserSession.getUserId());
        }
        HttpHelper.getWithDialog(activity, "index/getIndexData.action", params, new BaseJsonCallback<HomeDataBean>() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(HomeDataBean bean, int id) {
                if (bean != null && bean.data != null) {
                    bindSummary(bean.data);

                    indexProducts.clear();
                    // indexProduct and indexTurnProduct must be non-null here, since addAll is
                    // called on them directly.
                    indexProducts.addAll(bean.data.indexProduct);

                    turnProducts.clear();
                    turnProducts.addAll(bean.data.indexTurnProduct);

                    // Both adapters come from initSections, so this response relies on
                    // onActivityCreated having already run.
                    investmentAdapter.notifyDataSetChanged();
                    transferAdapter.notifyDataSetChanged();

                    // A response without an activity hides the card. activityId keeps any earlier
                    // value, but the card cannot be clicked while it is gone.
                    if (bean.data.indexActivity != null){
                        activityLayout.setVisibility(View.VISIBLE);
                        bindActivity(bean.data.indexActivity , bean.data.userFollowData);
                    }else {
                        activityLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
                if (bean != null) {
                    ToastUtils.showToast(bean.message);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
