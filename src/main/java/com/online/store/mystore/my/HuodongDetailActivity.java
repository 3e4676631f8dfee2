/*
 * Shows one activity's detail page in a WebView and lets the user sign up for it. onCreate reads
 * the "id" extra, sets up the WebView and requests the detail. The reply stores activityDetail and
 * loads the page by the returned id. It then sets the title's right button either to the signed-up
 * state or to a sign-up button wired to joinActivity. joinActivity sends the sign-up; on success
 * it switches the button to the signed-up state and opens a success dialog filled from
 * activityDetail.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.ActivityDetailBean;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;
import com.online.store.mystore.view.MySuccessDialog;

import java.util.HashMap;

import okhttp3.Call;

public class HuodongDetailActivity extends BaseActivity {
    @BindView(R.id.common_title) CommonTitle commonTitle;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.img_lin) LinearLayout imgLin;
    @BindView(R.id.web_base) WebView webBase;
    /**
     * Read once from the "id" extra; sent as id when loading the detail and as followId when
     * joining.
     */
    String activityId;
    /**
     * Set by the detail reply; joinActivity's success dialog reads its title and createTime, and
     * skips them if it is still null.
     */
    public ActivityDetailBean.ActivityDetailData activityDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodongdetail);
        ButterKnife.bind(this);
        activityId = getIntent().getStringExtra("id");
        // JavaScript and DOM storage are turned on for the detail page. Wide viewport with
        // overview mode fits the page to the screen width, and zooming is allowed with the
        // built-in controls.
        webBase.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webBase.getSettings().setJavaScriptEnabled(true);
        webBase.getSettings().setSupportZoom(true);
        webBase.getSettings().setBuiltInZoomControls(true);
        webBase.getSettings().setUseWideViewPort(true);
        webBase.getSettings().setLoadWithOverviewMode(true);
        webBase.getSettings().setAppCacheEnabled(true) ;
        webBase.getSettings().setDomStorageEnabled(true) ;
        // The right button is set only inside the detail reply; initTitle sets just the back
        // action and the middle title.
        loadActivityDetail();
        initTitle();
    }

    public void initTitle(){
        commonTitle.setOnleftImageClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitle.setMiddleText("活动详情");
    }

    public void loadActivityDetail(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        // getStringExtra returns null when the extra is absent, so id is sent as whatever the
        // intent carried.
        params.put("id", activityId);
        HttpHelper.getWithDialog(this, "sysActivity/getActivityDetail.action", params, new BaseJsonCallback<ActivityDetailBean>() {
            @Override
            public void onDataSuccess(ActivityDetailBean data, int id) {
                activityDetail = data.data;
                LogUtils.i(ApiUrls.BASE_URL + "detail.html?type=6&id="+data.data.id);
                // The page URL appends the returned id after type=6: for example, id 42 gives
                // BASE_URL + "detail.html?type=6&id=42". The line above logs the same URL.
                webBase.loadUrl(ApiUrls.BASE_URL + "detail.html?type=6&id="+data.data.id);
                // A nonzero followId marks the user as already signed up: the button gets the
                // signed-up label and background, and no click listener is set here.
                if(data.data.followId!=0){
                    commonTitle.setRightButtonTextAndShowText("已报名");
                    commonTitle.setRightButtonTextBackground(R.drawable.bg_ca_rectangle_26r);
                    commonTitle.setRightButtonTextColor(ContextCompat.getColor(HuodongDetailActivity.this, R.color.color_FFFFFF));
                }
                else{
                    commonTitle.setRightButtonTextAndShowText("立即报名");
                    commonTitle.setRightButtonTextBackground(R.drawable.bg_dca_rectangle_26r);
                    commonTitle.setRightButtonTextColor(ContextCompat.getColor(HuodongDetailActivity.this, R.color.color_FFFFFF));
                    // Only this branch wires the button to joinActivity, so sign-up is offered
                    // only while followId is 0.
                    commonTitle.setOnRightButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinActivity();
                        }
                    });

                }
            }

            @Override
            public void onBeanSuccess(BaseBean data, int id) {
                if(data!=null) ToastUtils.showToast(data.message);
            }
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }

    public void joinActivity(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("type", "3");
        params.put("followId", activityId);
        // The reply is parsed as an ActivityDetailBean, but onDataSuccess reads none of its
        // fields.
        HttpHelper.getWithDialog(this, "userFollow/joinUserFollow.action", params, new BaseJsonCallback<ActivityDetailBean>() {
            @Override
            public void onDataSuccess(ActivityDetailBean data, int id) {
                // The button shows the sign-up and takes no more taps, as when loadActivityDetail
                // finds the user signed up.
                commonTitle.setRightButtonTextAndShowText("已报名");
                commonTitle.setOnRightButtonClickListener(null);
                commonTitle.setRightButtonTextBackground(R.drawable.bg_ca_rectangle_26r);
                commonTitle.setRightButtonTextColor(ContextCompat.getColor(HuodongDetailActivity.this, R.color.color_FFFFFF));
                // The dialog is shown first and gets its close listener and texts afterwards; the
                // listener acts only on the close view's id.
                final MySuccessDialog dialog = new MySuccessDialog(HuodongDetailActivity.this);
                dialog.show();
                dialog.setOnCallbackLister(new MySuccessDialog.ClickListenerInterface() {
                    @Override
                    public void click(int viewId) {
                        switch (viewId) {
                            case R.id.close:
                                dialog.dismiss();
                                break;
                        }

                    }
                });
                // The join button is wired only after activityDetail is assigned, so here it
                // normally holds the title and createTime. Inside this branch the title and third
                // line are also set to empty strings.
                if(activityDetail!=null){
                    dialog.setContent1("活动名称："+activityDetail.title);
                    dialog.setContent2("活动时间："+activityDetail.createTime);
                    dialog.setContent3("");
                    dialog.setTitle("");
                }

            }

            @Override
            public void onBeanSuccess(BaseBean data, int id) {
                if(data!=null) ToastUtils.showToast(data.message);
            }
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }

}
