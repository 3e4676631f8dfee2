/*
 * Shows the detail screen for one transfer product, named by the "productId" intent extra.
 * onCreate binds the views and starts two requests. The detail answer fills the page and caches
 * the texts and numbers that the claim dialog reads later. The earcon answer fills the look-back
 * list. Once the banner is laid out, scrolling drives the title bar's opacity. Clicks go through
 * onViewClicked to follow or unfollow, the claim dialog and the monitor data or video, and sharing
 * uses the Umeng share board. Follow state lives in isFollowed and followId, which bindDetail,
 * addFollow and cancelFollow each update.
 */
package com.online.store.mystore.transfer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.online.store.mystore.R;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AttentionBean;
import com.online.store.mystore.model.BannerItem;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.EnvironmentInfoBean;
import com.online.store.mystore.model.TransferDetailBean;
import com.online.store.mystore.model.TransferEarconsBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.BitmapUtils;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.BannerView;
import com.online.store.mystore.view.MyNestedScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxTimeTool;
import com.vondear.rxtools.RxTool;
import com.vondear.rxtools.view.dialog.RxDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnScrollViewListener so that onCreate can register this activity as the scroll
 * listener of myNestedScrollView.
 */
public class TransferListDetailActivity extends FragmentActivity implements MyNestedScrollView.OnScrollViewListener
{
    /**
     * Used only as the log tag in cancelFollow and showConfirmDialog.
     */
    private static final String TAG = "InvestSearchGoodsListDe";

    private TransferListDetailActivity currentActivity;
    @BindView(R.id.ib_to_top_btn)
    ImageView mIbToTopBtn;
    @BindView(R.id.banner)
    BannerView mBanner;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_arrow_back)
    ImageView mIvArrowBack;
    @BindView(R.id.iv_share_btn)
    ImageView mIvShareBtn;
    @BindView(R.id.iv_add_icon)
    ImageView mIvAddIcon;
    @BindView(R.id.tv_focus_add)
    TextView mTvFocusAdd;
    @BindView(R.id.ll_add_focus_root)
    LinearLayout mLlAddFocusRoot;
    @BindView(R.id.iv_house_btn)
    ImageView mIvHouseBtn;
    @BindView(R.id.tv_cost_num)
    TextView mTvCostNum;
    @BindView(R.id.tv_cow_type_desc)
    TextView mTvCowTypeDesc;
    @BindView(R.id.tv_product_get_claimed_num_desc)
    TextView mTvProductGetClaimedNumDesc;
    @BindView(R.id.tv_product_variety)
    TextView mTvProductVariety;
    @BindView(R.id.tv_product_period)
    TextView mTvProductPeriod;
    @BindView(R.id.tv_company_desc)
    TextView mTvCompanyDesc;
    @BindView(R.id.ll_look_environment_data_root)
    LinearLayout mLlLookEnvironmentDataRoot;
    @BindView(R.id.ll_look_video_root)
    LinearLayout mLlLookVideoRoot;
    @BindView(R.id.tv_product_get_pay)
    TextView mTvProductGetPay;
    @BindView(R.id.tv_ren_ling_price)
    TextView mTvRenLingPrice;
    @BindView(R.id.tv_feed_cost_desc)
    TextView mTvFeedCostDesc;
    @BindView(R.id.tv_take_photo_desc)
    TextView mTvTakePhotoDesc;
    @BindView(R.id.tv_product_weight_service_desc)
    TextView mTvProductWeightServiceDesc;
    @BindView(R.id.tv_claimed_member)
    TextView mTvClaimedMember;
    @BindView(R.id.tv_product_feed_manage_fee)
    TextView mTvProductFeedManageFee;
    @BindView(R.id.tv_product_turn_and_payed_fee)
    TextView mTvProductTurnAndPayedFee;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_get_claimed)
    Button mBtnGetClaimed;
    @BindView(R.id.tv_look_monitor_data)
    TextView mTvLookMonitorData;
    @BindView(R.id.tv_look_monitor_video)
    TextView mTvLookMonitorVideo;
    @BindView(R.id.tv_look_more_detail)
    TextView mTvLookMoreDetail;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_look_back_detail_root)
    LinearLayout mLlookBackDetailRoot;
    @BindView(R.id.claimed_recyclerview)
    RecyclerView mClaimedRecyclerview;
    @BindView(R.id.lookBackRecyclerView)
    RecyclerView mLookBackRecyclerView;
    @BindView(R.id.iv_notice_desc)
    ImageView mIvNoticeDesc;
    @BindView(R.id.myNestedScrollView)
    MyNestedScrollView myNestedScrollView;

    /**
     * earconAdapter is built over this very list instance, so loadEarcons clears and refills it in
     * place. Putting a new list in this field would leave the adapter showing the old one.
     */
    private List<TransferEarconsBean.DataBean> earconList = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    //标志位，回溯详情是否已展开
    private boolean detailExpanded=false;
    // 标志位：是否已经关注
    private boolean isFollowed;
    //轮播图数据集合
    private List<BannerItem> bannerItems;
    //轮播图高度
    private int bannerHeight;
    //服务器返回的关注Id
    private int followId;
    //用来分享的h5地址
    private String shareUrl;
    //认领弹出框标签的依赖的数据
    private String costText;
    /**
     * claimedCountText, periodText, profitText and weighingText are built by bindDetail and only
     * read by showConfirmDialog. They stay null until the detail answer arrives, and TextView
     * shows null as empty text.
     */
    private String claimedCountText;
    private String periodText;
    private String profitText;
    private String weighingText;
    /*获取认领的数量*/
    private int turnNum;
    /*饲养了多少月*/
    private int raisedMonths;

    private String varietiesName;
    /**
     * agreeUrl is opened by the rule link in the claim dialog, and monitorUrl by openMonitorVideo.
     * firstPicture is the image loaded into that dialog. All of them come from the last detail
     * answer.
     */
    private String agreeUrl;
    private String monitorUrl;
    private String firstPicture;

    /**
     * Created in initLookBack, which onCreate calls after loadEarcons. The earcon callback
     * therefore relies on arriving after onCreate has finished.
     */
    private CommonAdapter<TransferEarconsBean.DataBean> earconAdapter;

    /**
     * The board that lists the share targets, built in initShare and closed in
     * onConfigurationChanged.
     */
    private ShareAction shareAction;
    private ActivityShareListener shareCallback;

    private ArrayList<String> stringList;
    private ArrayList<String> secondStringList;
    /**
     * Taken from the intent. It may be null or empty, and then loadDetail, loadEarcons and
     * addFollow send nothing.
     */
    private String productId;
    /**
     * Set by bindDetail and passed along when a look-back item is opened.
     */
    private String productName;
    private String textValue;
    private String secondTextValue;

    /**
     * Order matters here: setContentView must come before ButterKnife.bind, and bind must come
     * before the requests and listeners that use the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds this instance. The dialogs and listeners below use it as the Context when opening
        // other screens.
        currentActivity=this;
        // productId stays null when the extra is absent, which later turns the requests into
        // no-ops.
        if (getIntent()!=null){
            productId = getIntent().getStringExtra("productId");
        }
        setContentView(R.layout.activity_transfer_search_goods_list_detail);
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        unbinder = ButterKnife.bind(this);
        // Starts with the banner shown and the look-back detail hidden, which matches
        // detailExpanded being false.
        mBanner.setVisibility(View.VISIBLE);
        mLlookBackDetailRoot.setVisibility(View.GONE);
        loadDetail();
        loadEarcons();
        // The banner's height is only known after layout, so it is read in a global layout
        // listener. The scroll listener is registered only there, so onScroll never runs before
        // bannerHeight is set.
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener inside its own callback makes it run once, on the first
                // layout pass.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取轮播图的高度
                bannerHeight= mBanner.getHeight();
                //设置滚动监听
                myNestedScrollView.setOnScrollViewListener(TransferListDetailActivity.this);
            }
        });
        // These settings serve the product page that bindDetail loads. Wide viewport with overview
        // mode fits the page to the screen width, and DOM storage lets the page's scripts keep
        // local data.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 开通本地缓存使用
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Creates the share board, the back button handler and the earcon adapter.
        initView(savedInstanceState);
    }

    /**
     * Sends nothing when productId is empty, so the look-back list stays empty.
     */
    private void loadEarcons() {
        HashMap<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(productId)){
            requestParams.put("productId",productId);
            HttpHelper.getWithDialog(this, "turnProduct/getProductEarcons.action", requestParams, new BaseJsonCallback<TransferEarconsBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(TransferEarconsBean data, int id) {
                    // A null body or a null list keeps whatever the list already shows. Otherwise
                    // the list is replaced as a whole and the adapter is told to redraw.
                    if (data != null && data.data!=null) {
                        earconList.clear();
                        earconList.addAll(data.data);
                        earconAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onBeanSuccess(BaseBean data, int id) {
                    if (data != null) {
                        ToastUtils.showToast(data.message);
                    }
                }
            });
        }
    }

    /**
     * 请求详情数据
     */
    private void loadDetail() {
        // The user id from the session is sent even when it is empty. The answer's followId then
        // describes that user's follow state for this product.
        HashMap<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(productId)){
            requestParams.put("id",productId);
            requestParams.put("userId", UserSession.getUserId());
            HttpHelper.getWithDialog(this, "turnProduct/getTurnProDetail.action", requestParams, new BaseJsonCallback<TransferDetailBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(TransferDetailBean data, int id) {
                    // An answer that arrives after the screen is destroyed, its views unbound, is
                    // dropped.
                    if (data != null && data.data != null && !isDestroyed()) {
                        bindDetail(data.data);
                    }
                }

                @Override
                public void onBeanSuccess(BaseBean data, int id) {
                    if (data != null) {
                        ToastUtils.showToast(data.message);
                    }
                }
            });
        }
    }

    /**
     * 绑定详情数据
     */
    private void bindDetail(TransferDetailBean.DataBean data) {
        //初始化banner数据
        if (data.pictureArray!=null) {
            // A null pictureArray leaves the banner as it was. An empty array still installs the
            // factory and starts the banner with an empty list.
            bannerItems = new ArrayList<>();
            if (!data.pictureArray.isEmpty()) {
                for (TransferDetailBean.DataBean.PictureArrayBean picture : data.pictureArray) {
                    bannerItems.add(new BannerItem(picture.url, ""));
                }
            }
            mBanner.setViewFactory(new BannerImageFactory());
            mBanner.setDataList(bannerItems);
            mBanner.start();
        }
        //若已关注，则显示已关注。
        followId = data.followId;
        LogUtils.d("====followid ===",data.followId);
        // A followId of 0 means the user does not follow this product. Any other value is the
        // follow record's id, which cancelFollow later sends back.
        if (data.followId == 0) {
            mTvFocusAdd.setText("添加关注");
            mIvAddIcon.setVisibility(View.VISIBLE);
            isFollowed = false;
        } else {
            isFollowed = true;
            mTvFocusAdd.setText("已关注");
            mIvAddIcon.setVisibility(View.GONE);
        }
        //顶部金额
        mTvCostNum.setText("¥"+data.turnMoney);
        /*顶部产品名字*/
        productName = data.name;
        mTvCowTypeDesc.setText(data.name);

        /*设置认领按钮是否可以点击，剩余0头不可点击，其余可以点击*/
        if (data.surNum == 0) {
            mBtnGetClaimed.setClickable(false);
            mBtnGetClaimed.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        } else {
            mBtnGetClaimed.setClickable(true);
            mBtnGetClaimed.setBackgroundResource(R.drawable.bg_btn_sure);
        }
        /*月饲养费*/
        mTvFeedCostDesc.setText("月饲养费" + data.raisePrice + "元／只");
        //牲畜产品
        varietiesName = data.varietiesName;
        agreeUrl = data.agreeUrl;
        shareUrl = data.shareUrl;
        mTvProductVariety.setText("产品品种：" + data.varietiesName);
        //产品周期
        if (!TextUtils.isEmpty(data.cycleStart)&&!TextUtils.isEmpty(data.cycleEnd)) {
            String start = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", data.cycleStart), "yyyy.MM.dd");
            String end = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", data.cycleEnd), "yyyy.MM.dd");
            mTvProductPeriod.setText("产品周期：" + data.cycle + "个月" + "(" + start + "-" + end + ")");
        }else{
            mTvProductPeriod.setText("产品周期：" + data.cycle + "个月" );
        }

        //公司详情
        mTvCompanyDesc.setText(data.farmersName);
        //环境数据
        monitorUrl = data.monitorUrl;
        // The embedded page is addressed by productId rather than by any field of the answer.
        webView.loadUrl(ApiUrls.BASE_URL + "detail.html?type=10&id=" + productId);
        //产品优势
        if ("1".equals(data.profitType)) {
            profitText="固定收益"+ data.fixedProfit + "%";
        }else if ("2".equals(data.profitType)) {
            profitText = "浮动收益" + data.minProfit + "%-" + data.maxProfit + "%";
        }else{
            profitText="产品";
        }
        mTvProductGetPay.setText("收益方式：" + profitText);
        mTvProductWeightServiceDesc.setText("称重服务：" + data.weighPrice + "元/只(称重5次)");
        mTvProductGetClaimedNumDesc.setText("认领数量：" + data.turnNum + "只");
        mTvProductFeedManageFee.setText("饲养管理费：已付" + data.alreadyRaiseMonth + "个月，共" + data.cycle + "个月");
        mTvProductTurnAndPayedFee.setText("转让者已支付：" + data.detailAleadyMoney + "元");

        //拼接认领弹出框所依赖的数据
        //称重
        if (TextUtils.isEmpty(data.weighPriceTotal)||(!TextUtils.isEmpty(data.weighPriceTotal) && 0.0 == Double.valueOf(data.weighPriceTotal))) {
            weighingText = "不需要";
        } else {
            weighingText = data.weighPrice + "元/只(称重5次)";
        }
        //产品周期
        periodText = "产品周期：" + data.cycle + "个月";
        //剩余总数
        claimedCountText = "共" + data.turnNum + "只";
        //认领价格
        costText = "¥" + data.turnMoney;

        mTvRenLingPrice.setText("认领价格:"+data.singlePrice+"元/只");
        firstPicture = data.firstPicture;
        // Kept as numbers so the claim dialog can show them as plain digits.
        turnNum=data.turnNum;
        raisedMonths=data.alreadyRaiseMonth;
    }

    /**
     * After unbind the bound fields are cleared, which is why the detail callback checks
     * isDestroyed. Releasing UMShareAPI drops the share state held for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        //友盟分享解绑
        UMShareAPI.get(this).release();
    }

    /**
     * ButterKnife wires every id listed here to this method, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.ll_add_focus_root, R.id.iv_notice_desc, R.id.btn_get_claimed, R.id.ib_to_top_btn
            , R.id.ll_look_environment_data_root, R.id.ll_look_video_root, R.id.tv_look_monitor_data, R.id.tv_look_monitor_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击添加关注。右侧的小加号自动消失,文字变为已关注
            case R.id.ll_add_focus_root:
                // An empty user id means no one is logged in, so the login screen opens instead of
                // sending a follow request.
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ActivityNavigator.openLogin(currentActivity, "");
                } else {
                    // The follow toggle is sent only when RxTool.isFastClick(1000) returns false.
                    if (!RxTool.isFastClick(1000)) {
                        // isFollowed picks the request. Each request flips the flag only in its
                        // own success callback, so a failed request leaves the state unchanged.
                        if (!isFollowed) {
                            //发送关注请求
                            addFollow();
                        } else {
                            cancelFollow();
                        }
                    }
                }
                break;
            //点击提示信息，弹出提示框
            case R.id.iv_notice_desc:
                showTipsDialog();
                break;
            //认领
            case R.id.btn_get_claimed:
                //先判断是否登陆，如果没有登陆，就跳到登陆界面
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ActivityNavigator.openLogin(currentActivity, "");
                } else {
                    showConfirmDialog();
                }
                break;
            //返回顶部按钮
            case R.id.ib_to_top_btn:
                myNestedScrollView.smoothScrollTo(0,0);
                break;
            // The layout root and the text inside it lead to the same action; the same holds for
            // the video pair below.
            case R.id.ll_look_environment_data_root:
                loadMonitorData(productId);
                break;
            case R.id.tv_look_monitor_data:
                loadMonitorData(productId);
                break;
            case R.id.ll_look_video_root:
                openMonitorVideo();
                break;
            case R.id.tv_look_monitor_video:
                openMonitorVideo();
                break;
            default:
                break;
        }
    }

    /**
     * Uses HttpHelper.get rather than getWithDialog. The callback passes data.data straight on,
     * and showEnvironmentDialog handles a null there.
     */
    public void loadMonitorData(String productId) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("userId",UserSession.getUserId());
        requestParams.put("id",productId);
        HttpHelper.get("turnProduct/queryMonitorData.action", requestParams, new BaseJsonCallback<EnvironmentInfoBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(EnvironmentInfoBean data, int id) {
                showEnvironmentDialog(data.data);
            }

            @Override
            public void onBeanSuccess(BaseBean data, int id) {
                if (data != null) {
                    ToastUtils.showToast(data.message);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("id", String.valueOf(followId));
        // The raw callback type hands the data over as Object, so it is cast to BaseBean before
        // use.
        HttpHelper.getWithDialog(this, ApiUrls.DEL_FOLLOW_PATH, requestParams, new BaseJsonCallback() {
            @Override
            public void onDataSuccess(Object data, int id) {
                BaseBean bean = (BaseBean) data;
                if (bean != null) {
                    LogUtils.d(TAG, "====成功的response消息=====" + bean.message);
                    ToastUtils.showToast("取消关注!");
                    mTvFocusAdd.setText("添加关注");
                    mIvAddIcon.setVisibility(View.VISIBLE);
                    isFollowed = !isFollowed;
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onBeanSuccess(BaseBean data, int id) {
                if (data != null) {
                    ToastUtils.showToast(data.message);
                }
            }
        });
    }

    /**
     * 弹出提示信息
     */

    private void showTipsDialog() {
        final RxDialog dialog = new RxDialog(this, R.style.dialogs);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_layout_invest_tips, null);
        ImageView ivClose = v.findViewById(R.id.iv_close_float_window);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(v);//自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.show();
    }

    /**
     * 弹出确认窗口
     */
    private void showConfirmDialog() {
        // Anchored to the bottom of the screen; setFullScreenWidth below stretches it across.
        final RxDialog dialog = new RxDialog(this, 2.1316899E09F, Gravity.BOTTOM);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_layout_get_cows_turn_confirm, null);
        // 关闭按钮
        ImageView ivClose = v.findViewById(R.id.iv_close_float_window);
        ImageView ivFirstPic = v.findViewById(R.id.iv_first_pic);
        // firstPicture is null until the detail answer is bound, so nothing is loaded into the
        // image before then.
        Glide.with(this).load(firstPicture).into(ivFirstPic);
        //价格
        TextView tvPrice = v.findViewById(R.id.tv_cow_cost);
        //剩余量
        TextView tvRemainCount = v.findViewById(R.id.tv_remain_by_total);
        //转运期
        TextView tvPeriod = v.findViewById(R.id.tv_product_period_num);
        //点击查看转让规则
        TextView tvLookRule = v.findViewById(R.id.tv_go_to_look_rule);
        // Opens the agreement page at agreeUrl, as set by the last bindDetail.
        tvLookRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openAgreementWeb(currentActivity,agreeUrl);
            }
        });
        //价格
        tvPrice.setText(costText);
        //剩余可认领量
        tvRemainCount.setText(claimedCountText);
        //产品转运期
        tvPeriod.setText(periodText);
        //收益方式
        TextView tvEarning = v.findViewById(R.id.tv_flowLayout_earning);
        //称重时间
        TextView tvWeighing = v.findViewById(R.id.tv_flowLayout_weighing);
        LogUtils.d(TAG, "============" + profitText);
        tvEarning.setText(profitText);
        tvWeighing.setText(weighingText);
        //确认
        Button confirm = v.findViewById(R.id.btn_confirm);
        //是否同意
        final CheckBox cbReadAndAgree = v.findViewById(R.id.cb_read_and_agree);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  选择了我同意的协议
                if (cbReadAndAgree.isChecked()){
                    //跳转产品转让
                    if ("产品".equals(profitText)) {
                        ActivityNavigator.openTurnFinalConfirmDeal(currentActivity, productId,true);
                    }else{
                        ActivityNavigator.openTurnFinalConfirmDeal(currentActivity, productId,false);
                    }
                } else {
                    ToastUtils.showToast("请阅读并同意");
                }
            }
        });
        /*展示获取认领的数量*/
        TextView getClaimedNumberPickerView = v.findViewById(R.id.get_claimed_number_picker_view);
        // Shows the claimable count and the months already raised as plain digits, for example 3
        // and 5.
        getClaimedNumberPickerView.setText(String.valueOf(turnNum));
        /*获取饲养费的月份*/
        TextView getFeedCostPickerView = v.findViewById(R.id.get_feed_cost_picker_view);
        getFeedCostPickerView.setText(String.valueOf(raisedMonths));
        dialog.setContentView(v);//自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.setFullScreenWidth();
        dialog.show();
    }


    /**
     * 访问监控视频
     */
    private void openMonitorVideo() {
        ActivityNavigator.openVideoDialog(currentActivity,monitorUrl);
    }

    /**
     * 添加关注
     */
    private void addFollow() {
        HashMap<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(productId)){
            requestParams.put("followId",productId );
            requestParams.put("userId", UserSession.getUserId());
            requestParams.put("type", "2");
            HttpHelper.getWithDialog(this, ApiUrls.JOIN_FOLLOW_PATH, requestParams, new BaseJsonCallback<AttentionBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(AttentionBean data, int id) {
                    if (data != null&&data.data!=null) {
                        ToastUtils.showToast("添加关注成功!");
                        mTvFocusAdd.setText("已关注");
                        mIvAddIcon.setVisibility(View.GONE);
                        isFollowed = !isFollowed;
                        followId = data.data.id;
                    }
                }

                @Override
                public void onBeanSuccess(BaseBean data, int id) {
                    if (data != null) {
                        ToastUtils.showToast(data.message);
                    }
                }
            });
        }
    }

    /**
     * 监听滚动距离
     */
    @Override
    public void onScroll(int scrollY) {
        //未滚动时标题栏完全透明
        if (scrollY <= 0) {
            rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        }
        //滚动距离在轮播图高度内时，按比例改变标题栏和状态栏的透明度
        else if (scrollY > 0 && scrollY <= bannerHeight) {
            float scale = (float) scrollY / bannerHeight;
            float alpha = (255 * scale);
            rl_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                StatusBarUtil.setTranslucentForImageView(this,(int)alpha,null);
        }
        else {
            //滑出轮播图后标题栏完全不透明
            rl_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            StatusBarUtil.setTranslucentForImageView(this,255,null);
        }
    }




    /**
     * 轮播图条目视图工厂
     */
    public static class BannerImageFactory implements BannerView.ViewFactory {

        @Override
        public View create(Object item, int position, ViewGroup container) {
            // The cast needs every banner item to be a BannerItem, which bindDetail ensures.
            return createItemView((BannerItem) item, position, container);
        }

        public View createItemView(BannerItem item, int position, ViewGroup container) {
            ImageView imageView = new ImageView(container.getContext());
            // 设置相应的scaletype
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Glide.with(container.getContext().getApplicationContext())
                    .load(item.image).into(imageView);
            return imageView;
        }
    }

    //初始化分享和回溯列表
    public void initView(Bundle savedInstanceState) {
        initShare();
        initPlaceholder();
        initLookBack();
    }


    //后退和分享
    private void initShare() {
        //点击返回
        mIvArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        //友盟分享
        shareCallback = new ActivityShareListener(TransferListDetailActivity.this);
        // The board only offers the four targets. Choosing one runs the callback, which builds and
        // sends the actual share.
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.SINA,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {

                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media
                    ) {

                        // An empty shareUrl is replaced by the fallback site and stored back, so
                        // later shares reuse it.
                        if (TextUtils.isEmpty(shareUrl)) {
                            shareUrl = "http://www.store.example/";
                        }
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("示例商城");//标题
                        web.setDescription("转让产品详情");//描述
                        // The thumbnail is always the launcher icon, made smaller by
                        // BitmapUtils.toThumbnail.
                        web.setThumb(new UMImage(TransferListDetailActivity.this, BitmapUtils.toThumbnail(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))));
                        // A fresh ShareAction is built for the chosen target, with the web page
                        // and the shared callback attached.
                        new ShareAction(TransferListDetailActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareCallback)
                                .share();
                    }
                });
        // Sharing also needs a logged-in user; otherwise the login screen opens instead of the
        // board.
        mIvShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ActivityNavigator.openLogin(currentActivity, "");
                } else {
                    shareAction.open();
                }
            }
        });
    }

    //查看更多，显示或者隐藏查看回溯
    private void initLookBack() {
        mTvLookMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailExpanded) {
                    mTvLookMoreDetail.setText("展开详情");
                    mLlookBackDetailRoot.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.mipmap.arrow_down_gray);
                } else {
                    mLlookBackDetailRoot.setVisibility(View.VISIBLE);
                    mTvLookMoreDetail.setText("收起详情");
                    mIvArrow.setImageResource(R.mipmap.arrow_up_gray);
                }
                detailExpanded = !detailExpanded;
            }
        });

        // The adapter reads earconList directly, so its contents change only through loadEarcons.
        earconAdapter = new CommonAdapter<TransferEarconsBean.DataBean>(this, R.layout.item_look_back_layout, earconList) {
            @Override
            protected void convert(ViewHolder viewHolder, TransferEarconsBean.DataBean dataBean, int position) {
                // Shows a 1-based index, so position 0 shows 1.
                viewHolder.setText(R.id.tv_index, String.valueOf(position+1));
            }

            @Override
            public void convert(ViewHolder holder, TransferEarconsBean.DataBean earcon) {
                super.convert(holder, earcon);
                // Shows the earcon id from the bound item.
                holder.setText(R.id.cb_index,earcon.earconId);
            }


        };
        earconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                // pos indexes earconList, the same list the adapter draws, so the item opened
                // matches the row tapped.
                ActivityNavigator.openLookBackDetail(TransferListDetailActivity.this,earconList.get(pos).earconId,productName);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
        mLookBackRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLookBackRecyclerView.setAdapter(earconAdapter);
    }

    private void initPlaceholder() {
    }

    /**
     * Only the first body entry is shown, and the dialog opens only when body has at least one
     * entry. Otherwise the head message is shown as a toast when a head is present. A null data
     * shows neither.
     */
    private void showEnvironmentDialog(EnvironmentInfoBean.EnvironmentInfoData data) {
        final RxDialog dialog = new RxDialog(TransferListDetailActivity.this, R.style.dialogs);
        View v = LayoutInflater.from(TransferListDetailActivity.this).inflate(R.layout.dialog_detail_environ_info, null);
        ImageView ivClose = v.findViewById(R.id.iv_close_float_window);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        TextView tvTime = v.findViewById(R.id.tv_edass_line1);
        TextView tvTemperature = v.findViewById(R.id.tv_edass_line2);
        //湿度
        TextView tvHumidity = v.findViewById(R.id.tv_edass_line2_5);
        TextView tvBeam = v.findViewById(R.id.tv_edass_line3);

        TextView tvCH4 = v.findViewById(R.id.tv_edass_line4);
        TextView tvCO2 = v.findViewById(R.id.tv_edass_line5);
        TextView tvNH3 = v.findViewById(R.id.tv_edass_line6);
        TextView tvH2s = v.findViewById(R.id.tv_edass_line7);
        TextView tvSo2 = v.findViewById(R.id.tv_edass_line8);
        if (data!=null&&data.body!=null&&!data.body.isEmpty()) {
            tvTime.setText("记录时间："+data.body.get(0).time);
            tvTemperature.setText("温度："+data.body.get(0).temperature);
            tvHumidity.setText("湿度："+data.body.get(0).humidity);
            tvBeam.setText("光照："+data.body.get(0).beam);
            tvCH4.setText("甲烷浓度："+data.body.get(0).ch4);
            tvCO2.setText("二氧化碳浓度："+data.body.get(0).co2);
            tvNH3.setText("氨气浓度："+data.body.get(0).nh3);
            tvH2s.setText("硫化氢浓度："+data.body.get(0).h2s);
            tvSo2.setText("二氧化硫浓度："+data.body.get(0).so2);
            dialog.setContentView(v);//自定义布局应该在这里添加，要在dialog.show()的前面
            dialog.show();
        } else if (data!=null&&data.head!=null) {
            ToastUtils.showToast(data.head.msg);
        }
        //根据屏幕宽度调整对话框的宽度
        int screenWidth = RxDeviceTool.getScreenWidth(this);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=screenWidth-ConvertUtils.dp2px(42.f);
        dialog.getWindow().setAttributes(layoutParams);

    }

    //把结果交给友盟分享处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        shareAction.close();
    }




    /**
     * Holds the activity through a WeakReference, so a pending share callback does not keep a
     * finished screen in memory. get() may therefore return null.
     */
    private static class ActivityShareListener implements UMShareListener {
        private WeakReference<TransferListDetailActivity> activityRef;

        private ActivityShareListener(TransferListDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The toast names the target platform in front of the success text.
            Toast.makeText(activityRef.get(), share_media + " 分享成功啦", Toast
                    .LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activityRef.get(), share_media + " 分享失败啦", Toast
                    .LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }
}
