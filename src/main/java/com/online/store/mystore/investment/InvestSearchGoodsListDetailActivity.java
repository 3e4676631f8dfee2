/*
 * Shows one product's detail screen. It reads a product id from the launching intent, fetches the
 * product detail, and fills the banner, price, cycle, follow state, member list, ear-tag lists and
 * an embedded web page from the reply. bindProductDetail caches texts, counts and URLs in fields.
 * The claim dialog, follow toggle, share board and monitor page read those fields later, so they
 * rely on the detail having arrived. The claim dialog collects an earning mode, a weighing choice,
 * a count and a number of months, and submitOrder sends them before moving to the final
 * confirmation screen. Scrolling fades the title bar and status bar from transparent to white
 * across the banner's height.
 */
package com.online.store.mystore.investment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.BitmapUtils;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AttentionBean;
import com.online.store.mystore.model.BannerItem;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.ConfirmOrderBean;
import com.online.store.mystore.model.GetProductDetailByIdBean;
import com.online.store.mystore.model.ProductEarconsWeightBean;
import com.online.store.mystore.view.BannerView;
import com.online.store.mystore.view.GlideCircleTransform;
import com.online.store.mystore.view.MyNestedScrollView;
import com.online.store.mystore.view.NumberPickerView;
import com.online.store.mystore.view.flowtag.FlowTagLayout;
import com.online.store.mystore.view.flowtag.OnTagSelectListener;
import com.online.store.mystore.view.flowtag.TagAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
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
 * onScroll from MyNestedScrollView is the only listener method implemented here. It is registered
 * only after the banner has been measured, so bannerHeight is set before any scroll value reaches
 * it.
 */
public class InvestSearchGoodsListDetailActivity extends BaseActivity implements MyNestedScrollView.OnScrollViewListener {
    private static final String logTag = "InvestSearchGoodsListDe";

    @BindView(R.id.banner)
    BannerView mBanner;
    @BindView(R.id.iv_arrow_back)
    ImageView mIvArrowBack;
    @BindView(R.id.iv_share_btn)
    ImageView mIvShareBtn;
    @BindView(R.id.iv_house_btn)
    ImageView mIvHouseBtn;
    @BindView(R.id.myNestedScrollView)
    MyNestedScrollView myNestedScrollView;
    @BindView(R.id.ib_to_top_btn)
    ImageView mIbToTopBtn;
    @BindView(R.id.iv_notice_desc)
    ImageView mIvNoticeDesc;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_cost_num)
    TextView mTvCostNum;
    @BindView(R.id.weightRecyclerView)
    RecyclerView mWeightRecyclerView;
    @BindView(R.id.tv_feed_cost_desc)
    TextView mTvFeedCostDesc;
    @BindView(R.id.lookBackRecyclerView)
    RecyclerView mLookBackRecyclerView;
    @BindView(R.id.tv_company_desc)
    TextView mTvCompanyDesc;
    @BindView(R.id.tv_cow_type_desc)
    TextView mTvCowTypeDesc;
    @BindView(R.id.iv_add_icon)
    ImageView mIvAddIcon;
    @BindView(R.id.tv_focus_add)
    TextView mTvFocusAdd;
    @BindView(R.id.ll_add_focus_root)
    LinearLayout mLlAddFocusRoot;
    @BindView(R.id.tv_take_photo_desc)
    TextView mTvTakePhotoDesc;
    @BindView(R.id.ll_look_video_root)
    LinearLayout mLlLookVideoRoot;
    @BindView(R.id.ll_look_environment_data_root)
    LinearLayout mLlLookEnvironmentDataRoot;
    @BindView(R.id.tv_look_more_detail)
    TextView mTvLookMoreDetail;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_look_back_detail_root)
    LinearLayout mLlookBackDetailRoot;
    @BindView(R.id.tv_look_monitor_video)
    TextView mTvLookMonitorVideo;
    @BindView(R.id.tv_look_monitor_data)
    TextView mTvLookMonitorData;
    @BindView(R.id.claimed_recyclerview)
    RecyclerView mClaimedRecyclerview;
    @BindView(R.id.btn_get_claimed)
    Button mBtnGetClaimed;
    @BindView(R.id.tv_look_more_detail_weight)
    TextView mTvLookMoreDetailWeight;
    @BindView(R.id.iv_arrow_weight)
    ImageView mIvArrowWeight;
    @BindView(R.id.ll_look_back_detail_root_weight)
    LinearLayout mLlookBackDetailRootWeight;
    @BindView(R.id.tv_claimed_member)
    TextView mTvClaimedMember;
    /**
     * Its settings are configured in onCreate, but it loads a page only from bindProductDetail,
     * once the product block of the reply is present.
     */
    @BindView(R.id.webView)
    WebView webView;  //商品详情
    @BindView(R.id.tv_product_variety)
    TextView mTvProductVariety;
    @BindView(R.id.tv_product_period)
    TextView mTvProductPeriod;

    /**
     * Built in initShareAction and handed to every ShareAction.share call made from the share
     * board.
     */
    private UmengShareCallback shareCallback;
    /**
     * These three lists are passed by reference to the adapters built in initViews.
     * bindProductDetail clears and refills them in place and then notifies, so replacing a list
     * object would leave its adapter showing stale data.
     */
    private List<GetProductDetailByIdBean.DataBean.ClaimMembersBean> claimMembers = new ArrayList<>();
    private List<GetProductDetailByIdBean.DataBean.ProductEarconsBean> earconItems = new ArrayList<>();
    private List<ProductEarconsWeightBean> weightItems = new ArrayList<>();
    /**
     * Both expand flags start false to match the GONE visibility set in onCreate. Each click
     * handler flips its own flag after updating the views.
     */
    private boolean lookMoreExpanded = false;
    private boolean weightDetailExpanded = false;
    private LayoutInflater inflater;
    private Unbinder unbinder;
    /**
     * Besides "1" and "2", the earning-tag listener writes "3" for a tag whose first two
     * characters are neither "固定" nor "浮动", such as "产品". submitOrder sends whichever value is
     * current.
     */
    private String profitType;//1为固定 2为浮动
    //用户选择的收益模式
    private String earningTagText;
    //用户选择的称重服务是否收费
    private String weighingTagText;
    private String priceText;//售价
    private String remainText;//余量
    private String cycleText;//周期
    /**
     * It starts equal to originalWeighPrice, becomes "0" when the "无" weighing tag is picked, and
     * goes back to originalWeighPrice when the priced tag is picked or the dialog reopens.
     */
    private String weighPriceText; // 根据用户是否调用 称重服务而设置的价格
    private String originalWeighPrice;//原价作为还原价
    /**
     * remainNum and cycleMonths are the upper bounds of the two pickers in the claim dialog, and
     * remainNum of 0 also disables the claim button. All three stay 0 until the detail arrives.
     */
    private int remainNum;
    private int totalCount;
    private int cycleMonths;
    private String firstPictureUrl;
    /**
     * Read once in the global-layout callback. onScroll divides by it to turn a scroll offset into
     * an alpha value.
     */
    private int bannerHeight;
    private ArrayList<String> earningTags, weighingTags;
    /**
     * Each flag is false only while its tag group has nothing selected. The confirm button refuses
     * to submit in that state, and opening the dialog sets both back to true.
     */
    private boolean profitChecked = true;
    private boolean weightChecked = true;
    private String weighingDesc;
    private String profitText;
    private String varietyName;
    private String productName;
    private List<BannerItem> bannerItems;
    private CommonAdapter<GetProductDetailByIdBean.DataBean.ClaimMembersBean> claimAdapter;
    private CommonAdapter<ProductEarconsWeightBean> weightAdapter;
    private CommonAdapter<GetProductDetailByIdBean.DataBean.ProductEarconsBean> earconAdapter;
    private String monitorUrl;//视频监控连接
    private String agreeUrl;
    private InvestSearchGoodsListDetailActivity currentActivity;
    private String shareUrl;
    private GetProductDetailByIdBean.DataBean.EnvironmentMsgBean environmentMsg;
    private int followId;  //对于对关注的商品取消关注，我需要传递一个followId值，是我保存添加关注成功时候返回的id，取消关注接口中的id参数
    private boolean isFollowed = false;//默认没有关注

    /**
     * Both pickers are reassigned each time showConfirmDialog builds a new dialog. submitOrder
     * reads their current numbers, so it can only run from inside an opened claim dialog.
     */
    private NumberPickerView claimNumPicker;
    private NumberPickerView raiseMonthPicker;
    private int pendingCycle = 0; //待养周期，默认就是0
    private String productId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: setContentView must come before ButterKnife.bind, and bind must come
        // before any bound view is used. The adapters that bindProductDetail notifies are created
        // at the end, in initViews.
        super.onCreate(savedInstanceState);
        // This field points at this instance. Navigation and avatar loading in callbacks use it as
        // their context.
        currentActivity = this;
        inflater = LayoutInflater.from(this);
        // A missing extra leaves productId null. loadProductDetail then returns without a request,
        // and the screen keeps its empty layout.
        if (getIntent() != null) {
            productId = getIntent().getStringExtra("productId");
        }
        setContentView(R.layout.activity_invest_search_goods_list_detail);
        // The status bar starts fully transparent (alpha 0) over the banner image, and onScroll
        // raises the alpha as the page scrolls.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        unbinder = ButterKnife.bind(this);
        mBanner.setVisibility(View.VISIBLE);
        mLlookBackDetailRootWeight.setVisibility(View.GONE);//默认折叠起来
        mLlookBackDetailRoot.setVisibility(View.GONE);//默认折叠起来
        loadProductDetail();
        // The listener removes itself on its first call, so the height is read once. Attaching the
        // scroll listener only here keeps onScroll from running before bannerHeight has been read.
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = mBanner.getHeight();
                myNestedScrollView.setOnScrollViewListener(InvestSearchGoodsListDetailActivity.this);
            }
        });
        // These settings are applied before the only loadUrl call, which happens when the detail
        // reply is bound.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        initViews(savedInstanceState);
    }

    /**
     * Sends productId and the session's userId to the detail endpoint. A failure shows the
     * exception text as a toast, a data reply is bound to the views, and a BaseBean reply shows
     * its message.
     */
    private void loadProductDetail() {
        final HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        params.put("productId", productId);
        params.put("userId", UserSession.getUserId());
        HttpHelper.getWithDialog(this, "product/getProductDetailById.action", params, new BaseJsonCallback<GetProductDetailByIdBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(GetProductDetailByIdBean response, int id) {
                // An answer that arrives after the screen is destroyed, its views unbound, is
                // dropped.
                if (response != null && response.data != null && !isDestroyed()) {
                    bindProductDetail(response.data);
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

    /**
     * 设置其中的数据
     *
     * @param data
     */
    private void bindProductDetail(GetProductDetailByIdBean.DataBean data) {
        // A null picture list leaves the banner untouched. An empty list still gives the banner an
        // empty item list and starts it.
        if (data.pictureInfos != null) {
            bannerItems = new ArrayList<>();
            if (!data.pictureInfos.isEmpty()) {
                for (GetProductDetailByIdBean.DataBean.PictureInfosBean item : data.pictureInfos) {
                    // Each picture URL becomes one banner item, in server order.
                    bannerItems.add(new BannerItem(item.url, ""));
                }
            }
            if (mBanner != null) {
                mBanner.setViewFactory(new BannerImageFactory());
                mBanner.setDataList(bannerItems);
                mBanner.start();
            }
        }
        //base info
        if (data.product != null) {
            // A followId of 0 means the product is not followed. Any other value is kept because
            // unfollowProduct sends it as the id to remove.
            followId = data.product.followId;
            LogUtils.d("====followid ===", data.product.followId);
            if (data.product.followId == 0) {
                mTvFocusAdd.setText("添加关注");
                mIvAddIcon.setVisibility(View.VISIBLE);
                isFollowed = false;
            } else {
                isFollowed = true;
                mTvFocusAdd.setText("已关注");
                mIvAddIcon.setVisibility(View.GONE);
            }
            this.profitType = data.product.profitType;
            cycleMonths = data.product.cycle;
            // For example, profitType "1" with fixedProfit 8 gives "固定收益8%". Any other type with
            // minProfit 5 and maxProfit 9 gives "浮动收益5%-9%". The claim dialog shows this text as
            // its first earning tag.
            profitText = "1".equals(data.product.profitType) ? "固定收益" + data.product.fixedProfit + "%" : "浮动收益" + data.product.minProfit + "%" + "-" + data.product.maxProfit + "%";
            // With weighPrice "30" this reads "30元/只(称重5次)". It is the label of the priced
            // weighing tag.
            weighingDesc = data.product.weighPrice + "元/只(称重5次)";
            weighPriceText = data.product.weighPrice;
            // Kept apart from weighPriceText so the weighing-tag listener and the dialog reset can
            // restore the price after "无" has set it to "0".
            originalWeighPrice = data.product.weighPrice;
            totalCount = data.product.count;
            remainNum = data.product.surNum;
            agreeUrl = data.product.agreeUrl;
            shareUrl = data.product.shareUrl;
            // With no units left, the claim button is greyed out and made unclickable, so the
            // claim dialog cannot open from it.
            if (remainNum == 0) {
                mBtnGetClaimed.setClickable(false);
                mBtnGetClaimed.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            } else {
                mBtnGetClaimed.setClickable(true);
                mBtnGetClaimed.setBackgroundResource(R.drawable.bg_btn_sure);
            }
            // profitText always starts with "固定" or "浮动" here, so profitType is re-derived from
            // its first two characters. A server value of "1" stays "1", and any other server
            // value becomes "2".
            earningTagText = profitText.substring(0, 2);
            if ("固定".equals(earningTagText)) {
                profitType = "1";
            } else if ("浮动".equals(earningTagText)) {
                profitType = "2";
            } else {
                profitType = "3";
            }
            // These texts are cached for the claim dialog. With cycle 12, surNum 3 and count 10
            // they read "产品周期：12个月", "余3只/共10只" and "¥" plus the single price.
            cycleText = "产品周期：" + data.product.cycle + "个月";
            remainText = "余" + data.product.surNum + "只/共" + data.product.count + "只";
            priceText = "¥" + data.product.singlePrice;
            firstPictureUrl = data.product.firstPicture;
            mTvCostNum.setText("¥" + data.product.singlePrice);
            productName = data.product.name;
            varietyName = data.product.varietyName;
            mTvCowTypeDesc.setText(productName);
            mTvFeedCostDesc.setText("月饲养费" + data.product.raisePrice + "元／只");
            mTvProductVariety.setText("产品品种：" + varietyName);
            // Both dates must be present. They are parsed in "yyyy-MM-dd HH:mm:ss" form and shown
            // as "yyyy.MM.dd" after the month count. Otherwise only the month count is shown.
            if (!TextUtils.isEmpty(data.product.cycleStart) && !TextUtils.isEmpty(data.product.cycleEnd)) {
                String startTime = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", data.product.cycleStart), "yyyy.MM.dd");
                String endTime = RxTimeTool.date2String(RxTimeTool.string2Date("yyyy-MM-dd HH:mm:ss", data.product.cycleEnd), "yyyy.MM.dd");
                mTvProductPeriod.setText("产品周期：" + data.product.cycle + "个月(" + startTime + "-" + endTime + ")");
            } else {
                mTvProductPeriod.setText("产品周期：" + data.product.cycle + "个月");
            }
            mTvCompanyDesc.setText(data.product.farmersName);//牧场介绍的信息
            monitorUrl = data.product.monitorUrl;
            LogUtils.i("---mMonitorUrl--", monitorUrl);
            // The detail page URL is built from the base URL and productId, with type=9.
            webView.loadUrl(ApiUrls.BASE_URL + "detail.html?type=9&id=" + productId);
        }
        //认领会员列表
        mTvClaimedMember.setText("已认领会员(" + data.claimMembersCount + "人)");
        // The list is refilled in place because claimAdapter holds this same list object.
        if (data.claimMembers != null) {
            claimMembers.clear();
            claimMembers.addAll(data.claimMembers);
            claimAdapter.notifyDataSetChanged();
        }
        if (data.productEarcons != null) {
            earconItems.clear();
            earconItems.addAll(data.productEarcons);
            // One weight item is built per ear tag in the same order, copying only the ear tag id,
            // so both lists share length and index. For example, three ear tags give three weight
            // items, and only index 0 of each list ends up checked.
            weightItems.clear();
            //初始化称重productEarcons。获得原始数据
            for (GetProductDetailByIdBean.DataBean.ProductEarconsBean bean :
                    earconItems) {
                ProductEarconsWeightBean item = new ProductEarconsWeightBean();
                //得到耳标到id
                item.earconId = bean.earconId;//详情耳标号
                bean.isChecked = false;
                weightItems.add(item);
            }
            if (!earconItems.isEmpty())
                earconItems.get(0).isChecked = true;
            if (!weightItems.isEmpty())
                weightItems.get(0).isChecked = true;
            LogUtils.d(logTag, "===============" + earconItems.size());
            earconAdapter.notifyDataSetChanged();
            weightAdapter.notifyDataSetChanged();
        }

        // If the reply has no environment block, the field keeps its earlier value, which is null
        // on the first load. showEnvironmentDialog then opens nothing.
        if (data.environmentMsg != null) {//点击时候弹窗才显示出来
            environmentMsg = data.environmentMsg;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound views, which is why the detail callback checks isDestroyed
        // before binding. Releasing the share API frees the share SDK's hold on this activity.
        super.onDestroy();
        unbinder.unbind();
        UMShareAPI.get(this).release();
    }

    @OnClick({R.id.ll_add_focus_root, R.id.tv_look_monitor_video, R.id.tv_look_monitor_data, R.id.ll_look_video_root, R.id.ll_look_environment_data_root, R.id.btn_get_claimed, R.id.iv_notice_desc, R.id.ib_to_top_btn})
    public void onViewClicked(View view) {
        // One ButterKnife handler serves every id in the annotation list. The video and
        // monitor-video ids share openMonitorPage, and the two environment ids share one dialog.
        switch (view.getId()) {
            case R.id.ll_look_video_root:
                openMonitorPage();
                break;
            case R.id.iv_notice_desc://详情
                showInvestTips();
                break;
            case R.id.ll_add_focus_root:
                // Following requires a logged-in user, otherwise the login screen opens. Taps that
                // isFastClick(1000) reports as too quick are dropped, so a quick double tap does
                // not send two follow or unfollow requests.
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ActivityNavigator.openLogin(currentActivity, "");
                } else {
                    if (RxTool.isFastClick(1000)) {
                        return;
                    }
                    if (!isFollowed) {
                        //关注有返回ID值，我保存起来，然后根据id取消关注
                        followProduct();
                    } else {
                        unfollowProduct();//取消关注需要id，关注需要上送ID 和type
                    }
                }
                break;
            case R.id.btn_get_claimed:
                // Claiming also requires login. The claim dialog itself never checks the session.
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ActivityNavigator.openLogin(currentActivity, "");
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.ll_look_environment_data_root:
            case R.id.tv_look_monitor_data:
                showEnvironmentDialog();
                break;
            case R.id.tv_look_monitor_video:
                openMonitorPage();
                break;
            case R.id.ib_to_top_btn:
                myNestedScrollView.smoothScrollTo(0, 0);
                break;
            default:
                break;
        }
    }


    /**
     * 生成最终的订单接口
     * 然后跳转到 最终确认交易界面
     */
    private void submitOrder() {
        // submitOrder sends the choices from the open claim dialog: the product id under the key
        // "productID", the weighing price ("0" when "无" was picked), profitType, and the two
        // picker values turned into strings. For example, a weigh price of "30" with "无" picked
        // sends weightPrice "0".
        final HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        params.put("productID", productId);
        params.put("weightPrice", weighPriceText);

        params.put("profitType", profitType);
        params.put("payRaiseMonth", raiseMonthPicker.getNumText() + "");
        params.put("claimNums", claimNumPicker.getNumText() + "");
        params.put("userId", UserSession.getUserId());
        LogUtils.d(logTag, "=====params======" + params.toString());
        HttpHelper.getWithDialog(this, "order/confirmOrder.action", params, new BaseJsonCallback<ConfirmOrderBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(ConfirmOrderBean response, int id) {
                // A reply without data navigates nowhere and leaves the dialog open.
                if (response != null && response.data != null) {
                    // The flag passed on is true only when the "产品" earning tag was chosen. If no
                    // tag was tapped, earningTagText is still the priced tag's text set when the
                    // dialog opened, and the flag is false.
                    if ("产品".equals(earningTagText)) {
                        ActivityNavigator.openFinalConfirmDeal(currentActivity, productId, response.data, true);
                    } else {
                        ActivityNavigator.openFinalConfirmDeal(currentActivity, productId, response.data, false);
                    }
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

    /**
     * *********************************************环境信息弹窗******************************************************
     */
    private void showEnvironmentDialog() {
        // Only the first record of the body list is shown. With no record, the head message is
        // shown as a toast if present, and the dialog is never shown.
        final RxDialog dialog = new RxDialog(this, R.style.dialogs);
        View view = inflater.inflate(R.layout.dialog_detail_environ_info, null);
        ImageView iv_close_float_window = view.findViewById(R.id.iv_close_float_window);
        iv_close_float_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_edass_line1 = view.findViewById(R.id.tv_edass_line1);
        TextView tv_edass_line2 = view.findViewById(R.id.tv_edass_line2);
        TextView tv_edass_line2_5 = view.findViewById(R.id.tv_edass_line2_5);
        TextView tv_edass_line3 = view.findViewById(R.id.tv_edass_line3);
        TextView tv_edass_line4 = view.findViewById(R.id.tv_edass_line4);
        TextView tv_edass_line5 = view.findViewById(R.id.tv_edass_line5);
        TextView tv_edass_line6 = view.findViewById(R.id.tv_edass_line6);
        TextView tv_edass_line7 = view.findViewById(R.id.tv_edass_line7);
        TextView tv_edass_line8 = view.findViewById(R.id.tv_edass_line8);
        if (environmentMsg == null || environmentMsg.body == null || environmentMsg.body.isEmpty()) {
            if (environmentMsg != null && environmentMsg.head != null) {
                ToastUtils.showToast(environmentMsg.head.msg);
            }
        } else {
            tv_edass_line1.setText("记录时间：" + environmentMsg.body.get(0).time);
            tv_edass_line2.setText("温度：" + environmentMsg.body.get(0).temperature);
            tv_edass_line2_5.setText("湿度：" + environmentMsg.body.get(0).humidity);
            tv_edass_line3.setText("光照：" + environmentMsg.body.get(0).beam);
            tv_edass_line4.setText("甲烷浓度：" + environmentMsg.body.get(0).ch4);
            tv_edass_line5.setText("二氧化碳浓度：" + environmentMsg.body.get(0).co2);
            tv_edass_line6.setText("氨气浓度：" + environmentMsg.body.get(0).nh3);
            tv_edass_line7.setText("硫化氢浓度：" + environmentMsg.body.get(0).h2s);
            tv_edass_line8.setText("二氧化硫浓度：" + environmentMsg.body.get(0).so2);
            dialog.setContentView(view);
            dialog.show();
        }


        //定义一个和屏幕等宽的窗口(两边各留出21dp)
        int widthRadiusDp = 21;
        int screenWidth = RxDeviceTool.getScreenWidth(this);
        WindowManager.LayoutParams layoutParams = dialog
                .getWindow().getAttributes();
        layoutParams.width = screenWidth - ConvertUtils.dp2px(widthRadiusDp * 2);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * *********************************************特别提示弹窗******************************************************
     */
    private void showInvestTips() {
        // A fixed-content tips dialog, built anew on each tap. Its close icon is its only dismiss
        // action.
        final RxDialog dialog = new RxDialog(this, R.style.dialogs);
        View view = inflater.inflate(R.layout.dialog_layout_invest_tips, null);
        ImageView iv_close_float_window = view.findViewById(R.id.iv_close_float_window);
        iv_close_float_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * *********************************************确认认领弹窗******************************************************
     */
    private void showConfirmDialog() {
        // The claim dialog is rebuilt on every tap from the fields cached by bindProductDetail. It
        // resets the earning and weighing choices each time it opens, so state from an earlier
        // opening never carries into a new order.
        final RxDialog dialog = new RxDialog(this, 2.1316899E09F, Gravity.BOTTOM);
        View view = inflater.inflate(R.layout.dialog_layout_get_cows_confirm, null);
        ImageView iv_close_float_window = view.findViewById(R.id.iv_close_float_window);
        TextView tv_cow_cost = view.findViewById(R.id.tv_cow_cost);
        ImageView iv_first_pic = view.findViewById(R.id.iv_first_pic);
        //跳转到  查看服务条例
        TextView tv_go_to_look_rule = view.findViewById(R.id.tv_go_to_look_rule);
        // The terms page opens with agreeUrl, which stays null until the detail reply has set it.
        tv_go_to_look_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAgreementWeb(currentActivity, agreeUrl);
            }
        });
        Glide.with(this).load(firstPictureUrl).into(iv_first_pic);
        TextView tv_remain_by_total = view.findViewById(R.id.tv_remain_by_total);
        TextView tv_product_period_num = view.findViewById(R.id.tv_product_period_num);
        tv_cow_cost.setText(priceText);
        tv_remain_by_total.setText(remainText);
        tv_product_period_num.setText(cycleText);//周期
        //FlowTagLayout实现
        FlowTagLayout earningLayout = view.findViewById(R.id.flowLayout_earning);
        FlowTagLayout weighingLayout = view.findViewById(R.id.flowLayout_weighing);
        earningLayout.setTagCheckedMode(1);
        weighingLayout.setTagCheckedMode(1);
        // Each group has two tags: index 0 is the priced option built from the detail, and index 1
        // is the alternative "产品" or "无". The listeners map position straight into these lists, so
        // their order must match the adapters.
        earningTags = new ArrayList<>();
        earningTags.add(profitText);//收益
        earningTags.add("产品");
        weighingTags = new ArrayList<>();
        weighingTags.add(weighingDesc);//称重服务
        weighingTags.add("无");
        // The dialog opens with index 0 of each list selected, so the choice made in an earlier
        // opening is reset to match it.
        earningTagText = profitText;
        profitType = profitText != null && profitText.startsWith("固定") ? "1" : "2";
        weighPriceText = originalWeighPrice;
        profitChecked = true;
        weightChecked = true;
        //选择收益方式
        TagAdapter earningAdapter = new TagAdapter(currentActivity);
        earningLayout.setAdapter(earningAdapter);
        earningAdapter.onlyAddAll(earningTags);
        earningAdapter.setSelectedFlag(true);
        earningLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, final int position) {
                earningTagText = "";
                LogUtils.d(logTag, "===========当前被选中的集合的大小=====" + selectedList.size());
                if (selectedList != null && selectedList.size() > 0) {
                    // profitChecked and weightChecked are set true each time the dialog opens, so
                    // confirming without touching any tag passes the checks below.
                    profitChecked = true;
                    for (int index = 0; index < selectedList.size(); index++) {
                        earningTagText = earningTags.get(position);
                        if (!TextUtils.isEmpty(earningTagText)) {
                            String earningTagPre = earningTagText.substring(0, 2);
                            if ("固定".equals(earningTagPre)) {
                                profitType = "1";
                            } else if ("浮动".equals(earningTagPre)) {
                                profitType = "2";
                            } else {
                                profitType = "3";
                            }
                        }
                    }
                } else {
                    // An empty selection means the user cleared the earning tag. earningTagText
                    // stays "", and confirm is blocked until a tag is picked again.
                    profitChecked = false;
                }
                LogUtils.d(logTag, "===点中文字position " + earningTagText + "=====" + position
                        + "=====文字====" + earningTags.get(position));
            }
        });

        //选择称重服务
        TagAdapter weighingAdapter = new TagAdapter(currentActivity);
        weighingLayout.setAdapter(weighingAdapter);
        weighingAdapter.onlyAddAll(weighingTags);
        weighingAdapter.setSelectedFlag(true);
        weighingLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, final int position) {
                weighingTagText = "";
                if (selectedList != null && selectedList.size() > 0) {
                    weightChecked = true;
                    for (int index = 0; index < selectedList.size(); index++) {
                        weighingTagText = weighingTags.get(position);
                        LogUtils.d(logTag, "======weightServiceUploadStr=====" + weighingTagText);
                        if ("无".equals(weighingTagText)) {
                            weighPriceText = "0";
                        } else {
                            weighPriceText = originalWeighPrice;
                        }
                    }
                } else {
                    weightChecked = false;
                }
                LogUtils.d(logTag, "===点中文字position " + position + "=====文字===="
                        + weighingTags.get(position) + "====上传的======" + weighPriceText);
            }
        });
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        final CheckBox cb_read_and_agree = view.findViewById(R.id.cb_read_and_agree);

        // Closing dismisses without submitting. The chosen values stay in fields until the next
        // opening resets them.
        iv_close_float_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //提交认领
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_read_and_agree.isChecked()) {
                    if (!profitChecked) {
                        ToastUtils.showToast("请选择收益方式！");
                        return;
                    }
                    if (!weightChecked) {
                        ToastUtils.showToast("请选择称重服务！");
                        return;
                    }
                    //去生成订单
                    submitOrder();
                } else {
                    ToastUtils.showToast("请阅读并同意");
                }
            }
        });
        LinearLayout ll_dialog_root = view.findViewById(R.id.ll_dialog_root);
        // Returning true consumes touches on the dialog body after hiding the keyboard, so taps
        // there don't reach views underneath.
        ll_dialog_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(InvestSearchGoodsListDetailActivity.this);
                return true;
            }
        });
        claimNumPicker = view.findViewById(R.id.get_claimed_number_picker_view);
        // The claim count runs from 1 up to remainNum and starts at 1, so a remainNum of 3 allows
        // 1 to 3. Its warning callbacks are empty, so hitting a limit here shows nothing.
        claimNumPicker.setMaxValue(remainNum)
                .setCurrentInventory(remainNum)
                .setMinDefaultNum(1)
                .setCurrentNum(1)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int maxInventory) {
                    }

                    @Override
                    public void onWarningMinInput(int miniInput) {
                    }

                    @Override
                    public void onWarningMaxInput(int maxInput) {
                    }
                });
        raiseMonthPicker = view.findViewById(R.id.get_feed_cost_picker_view);
        // The months picker runs from 1 up to the product cycle and starts at 1. Unlike the count
        // picker, it shows a short toast for each limit it hits.
        raiseMonthPicker.setMaxValue(cycleMonths)
                .setCurrentInventory(cycleMonths)
                .setMinDefaultNum(1)
                .setCurrentNum(1)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int maxInventory) {
                        ToastUtils.showToastWithDuration("超过最大库存", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onWarningMinInput(int miniInput) {
                        ToastUtils.showToastWithDuration("低于最小设定值", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onWarningMaxInput(int maxInput) {
                        ToastUtils.showToastWithDuration("超过最大限制量", Toast.LENGTH_SHORT);
                    }
                });
        dialog.setContentView(view);
        dialog.setFullScreenWidth();//设置全屏宽度
        dialog.show();
    }

    /**
     * *********************************************视频监控******************************************************
     */
    private void openMonitorPage() { //跳转到视频监控
        // monitorUrl is null until the detail reply sets it. The video page receives whatever
        // value is current.
        ActivityNavigator.openVideoDialog(currentActivity, monitorUrl);
    }

    /**
     * 关注商品List
     */
    private void followProduct() {
        // Sends the product id under the key "followId" with type "1". On success the button
        // switches to "已关注", the flag flips, and followId is replaced by the id the server
        // returns, which unfollowProduct later sends.
        final HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        params.put("followId", productId);
        params.put("userId", UserSession.getUserId());
        params.put("type", "1");
        HttpHelper.getWithDialog(this, ApiUrls.JOIN_FOLLOW_PATH, params, new BaseJsonCallback<AttentionBean>() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(AttentionBean response, int id) {
                if (response != null && response.data != null) {//关注成功
                    ToastUtils.showToast("添加关注成功!");
                    mTvFocusAdd.setText("已关注");
                    mIvAddIcon.setVisibility(View.GONE);
                    isFollowed = !isFollowed;
                    followId = response.data.id;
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

    /**
     * 取消关注商品List
     */
    private void unfollowProduct() {
        // Sends only the stored followId, either from the detail reply or from the last follow, as
        // "id". The raw callback's data object is cast to BaseBean, and a non-null reply resets
        // the button to "添加关注" and flips the flag. followId keeps its old value until the next
        // follow.
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(followId));
        HttpHelper.getWithDialog(this, ApiUrls.DEL_FOLLOW_PATH, params, new BaseJsonCallback() {

            @Override
            public void onDataSuccess(Object object, int id) {
                onCancelFollowSuccess((BaseBean) object, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            public void onCancelFollowSuccess(BaseBean response, int id) {
                if (response != null) {//取消关注成功
                    LogUtils.d(logTag, "====成功的response消息=====" + response.message);
                    ToastUtils.showToast("取消关注!");
                    mTvFocusAdd.setText("添加关注");
                    mIvAddIcon.setVisibility(View.VISIBLE);
                    isFollowed = !isFollowed;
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

    @Override
    public void onScroll(int scrollY) {
        // Between 0 and the banner height, the alpha grows linearly. With bannerHeight 600 and
        // scrollY 150, scale is 0.25 and alpha 63.75 truncates to 63 for both the title background
        // and the status bar. Past the banner both are fully opaque.
        if (scrollY <= 0) {
            rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY <= bannerHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
            float scale = (float) scrollY / bannerHeight;
            float alpha = (255 * scale);
            rl_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            //改变状态栏的透明度
            StatusBarUtil.setTranslucentForImageView(InvestSearchGoodsListDetailActivity.this, (int) alpha, null);
        } else {
            rl_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            StatusBarUtil.setTranslucentForImageView(InvestSearchGoodsListDetailActivity.this, 0xff, null);
        }
    }


    @OnClick()
    public void onViewClicked() {
    }

    /**
     * 事件初始化
     *
     * @param savedInstanceState
     */
    public void initViews(Bundle savedInstanceState) {
        //控件事件
        initShareAction();
        //认领列表
        initClaimedList();
        //耳标查看列表
        initLookBackList();
        //称重详情列表
        initWeightList();
    }

    /**
     * 分享动作
     */
    private void initShareAction() {
        // The back arrow just finishes the activity. The board's ShareAction only shows the four
        // listed platforms, and a separate ShareAction performs the share for the chosen one.
        mIvArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareAction = new ShareAction(this);
        shareCallback = new UmengShareCallback(this);
        shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The share uses shareUrl from the detail reply, replaced by a fixed address when
                // it is empty. Title, description and the launcher-icon thumbnail are always the
                // same.
                if (TextUtils.isEmpty(shareUrl)) {
                    shareUrl = "http://www.shop.example/";
                }
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle("示例商城");//标题
                web.setThumb(new UMImage(InvestSearchGoodsListDetailActivity.this, BitmapUtils.toThumbnail(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)))); //缩略图
                web.setDescription("投资认领产品详情"); //描述
                new ShareAction(InvestSearchGoodsListDetailActivity.this).withMedia(web).setPlatform(share_media).setCallback(shareCallback).share();
            }
        });
        mIvShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the share board requires a logged-in user, like following and claiming.
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    //去往登录界面
                    ActivityNavigator.openLogin(currentActivity, "");
                } else {
                    shareAction.open();
                }
            }
        });
    }

    /**
     * 称重详情以称重的收缩展开
     */
    private void initWeightList() {
        // Tapping the header toggles the weighing list between hidden and shown, updating its
        // label and arrow.
        mTvLookMoreDetailWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控制折叠
                if (weightDetailExpanded) {
                    mLlookBackDetailRootWeight.setVisibility(View.GONE);
                    mTvLookMoreDetailWeight.setText("展开详情");
                    mIvArrowWeight.setImageResource(R.mipmap.arrow_down_gray);
                } else {
                    mLlookBackDetailRootWeight.setVisibility(View.VISIBLE);
                    mTvLookMoreDetailWeight.setText("收起详情");
                    mIvArrowWeight.setImageResource(R.mipmap.arrow_up_gray);
                }
                weightDetailExpanded = !weightDetailExpanded;
            }
        });
        // The overload with a position writes the one-based row number, so position 0 shows "1".
        // The overload without one writes the ear tag id into the checkbox text.
        weightAdapter = new CommonAdapter<ProductEarconsWeightBean>(this, R.layout.item_look_back_layout, weightItems) {

            @Override
            protected void convert(ViewHolder holder, ProductEarconsWeightBean weightBean, int position) {
                holder.setText(R.id.tv_index, String.valueOf(position + 1));  // 添加右侧单个字索引
            }

            @Override
            public void convert(ViewHolder holder, ProductEarconsWeightBean bean) {
                super.convert(holder, bean);
                holder.setText(R.id.cb_index, bean.earconId);//前面复选框耳标
            }
        };
        weightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // 去称重详情界面
                ActivityNavigator.openWeightDetail(InvestSearchGoodsListDetailActivity.this, earconItems.get(position).earconId);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mWeightRecyclerView.setLayoutManager(new LinearLayoutManager(InvestSearchGoodsListDetailActivity.this, OrientationHelper.VERTICAL, false));
        mWeightRecyclerView.setAdapter(weightAdapter);
    }


    /**
     * 耳标详情的展开
     */
    private void initLookBackList() {
        //查看详情(耳标号)的收缩展开
        mTvLookMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控制折叠
                if (lookMoreExpanded) {
                    mTvLookMoreDetail.setText("展开详情");
                    mLlookBackDetailRoot.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.mipmap.arrow_down_gray);
                } else {
                    mLlookBackDetailRoot.setVisibility(View.VISIBLE);
                    mTvLookMoreDetail.setText("收起详情");
                    mIvArrow.setImageResource(R.mipmap.arrow_up_gray);
                }
                lookMoreExpanded = !lookMoreExpanded;
            }
        });
        earconAdapter = new CommonAdapter<GetProductDetailByIdBean.DataBean.ProductEarconsBean>(this, R.layout.item_look_back_layout, earconItems) {

            @Override
            protected void convert(ViewHolder holder, GetProductDetailByIdBean.DataBean.ProductEarconsBean productEarcons, int position) {
                holder.setText(R.id.tv_index, String.valueOf(position + 1));  // 添加右侧单个字索引
            }

            @Override
            public void convert(ViewHolder holder, GetProductDetailByIdBean.DataBean.ProductEarconsBean bean) {
                super.convert(holder, bean);
                holder.setText(R.id.cb_index, bean.earconId);//前面复选框耳标
            }
        };
        earconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // 去耳标监控详情查看界面
                ActivityNavigator.openLookBackDetail(InvestSearchGoodsListDetailActivity.this, earconItems.get(position).earconId, productName);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mLookBackRecyclerView.setLayoutManager(new LinearLayoutManager(InvestSearchGoodsListDetailActivity.this, OrientationHelper.VERTICAL, false));
        mLookBackRecyclerView.setAdapter(earconAdapter);
    }

    /**
     * 认领的会员生成的列表
     */
    private void initClaimedList() {
        // The positioned overload is empty. The other overload loads the avatar as a circle with a
        // default icon as placeholder and error image, but only when a picture URL exists. It then
        // writes the name and, for claim_num 2, "认领2只".
        claimAdapter = new CommonAdapter<GetProductDetailByIdBean.DataBean.ClaimMembersBean>(this, R.layout.item_clamied_layout, claimMembers) {
            @Override
            protected void convert(ViewHolder holder, GetProductDetailByIdBean.DataBean.ClaimMembersBean claimMembersBean, int position) {

            }

            @Override
            public void convert(ViewHolder holder, GetProductDetailByIdBean.DataBean.ClaimMembersBean member) {
                super.convert(holder, member);
                ImageView view = holder.getView(R.id.iv_round_head);
                //设置会员的头像 ，Glide 加载圆形图片
                if (currentActivity != null && member.user_picture != null) {
                    Glide.with(currentActivity)
                            .load(member.user_picture)
                            .centerCrop()
                            .crossFade()
                            .placeholder(R.drawable.icon_default_user)
                            .error(R.drawable.icon_default_user)
                            .transform(new GlideCircleTransform(currentActivity)).into(view);
                }
                holder.setText(R.id.tv_encrypt_tel_phone_num, member.user_name);
                holder.setText(R.id.tv_claimed_num, "认领" + member.claim_num + "只");
            }
        };
        mClaimedRecyclerview.setLayoutManager(new LinearLayoutManager(InvestSearchGoodsListDetailActivity.this, OrientationHelper.VERTICAL, false));
        mClaimedRecyclerview.setAdapter(claimAdapter);
    }

    /**
     * Created in initShareAction. onConfigurationChanged calls close on it, so it must exist
     * before any configuration change arrives.
     */
    private ShareAction shareAction;

    /**
     * Static, so it holds no activity reference. Each banner item gets a FIT_XY ImageView, loaded
     * through the application context, so the image request follows the application's lifecycle
     * rather than this screen's.
     */
    public static class BannerImageFactory implements BannerView.ViewFactory {

        @Override
        public View create(Object item, int position, ViewGroup container) {
            return createImageView((BannerItem) item, position, container);
        }

        public View createImageView(BannerItem item, int position, ViewGroup container) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(container.getContext().getApplicationContext())
                    .load(item.image)
                    .into(imageView);
            return imageView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK needs results from the apps it launches passed on here.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A weak reference lets a share result that arrives late avoid keeping a finished activity
     * alive. After collection, get() returns null.
     */
    private static class UmengShareCallback implements UMShareListener {
        private WeakReference<InvestSearchGoodsListDetailActivity> activityRef;

        private UmengShareCallback(InvestSearchGoodsListDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // One platform, matched by its enum name, gets a saved-to-favorites toast. Other
            // platforms get a success toast unless they are in the excluded list.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures show a toast and log the throwable's message, with the same platform
            // exclusions as onResult.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes while this activity handles the
        // change itself.
        shareAction.close();
    }
}
