/*
 * Drives the personal profile page. Each time the fragment resumes, it requests the user's info
 * for the session's user id, then either fills the header and notice badge or falls back to a
 * login prompt. Views and click handlers are bound in onCreateView and released in onDestroyView,
 * so the network callback checks attachment before touching them. Row taps route through
 * ActivityNavigator, and the settings entry passes along the mobile value kept from the last
 * successful load.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroid.base.XFragment;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.NoticeCountLoader;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.UserInfoBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CircleImageView;

import java.util.HashMap;

import okhttp3.Call;

public class MyFragment extends XFragment {
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.my_integral)
    TextView myIntegral;
    @BindView(R.id.my_set)
    ImageView mySet;
    @BindView(R.id.my_news_rel)
    RelativeLayout myNewsRel;
    @BindView(R.id.my_follow_rel)
    RelativeLayout myFollowRel;
    @BindView(R.id.my_activity_rel)
    RelativeLayout myActivityRel;
    @BindView(R.id.my_address_rel)
    RelativeLayout myAddressRel;
    @BindView(R.id.my_bill_rel)
    RelativeLayout myBillRel;
    @BindView(R.id.my_lc_bill_rel)
    RelativeLayout myLcBillRel;
    @BindView(R.id.my_service_rel)
    RelativeLayout myServiceRel;
    @BindView(R.id.about_us_rel)
    RelativeLayout aboutUsRel;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.my_news_num)
    TextView myNewsNum;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView uses it to clear the
     * bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.my_follow_num)
    TextView myFollowNum;
    @BindView(R.id.my_activity_num)
    TextView myActivityNum;
    @BindView(R.id.my_address_num)
    TextView myAddressNum;
    @BindView(R.id.bill_num)
    TextView billNum;
    @BindView(R.id.my_lc_bill_num)
    TextView myLcBillNum;
    @BindView(R.id.my_service_num)
    TextView myServiceNum;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    /**
     * Reloading on every resume refreshes the header after coming back from any screen opened
     * here, such as login, profile or settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here wires both the @BindView fields and the @OnClick handler below against the
        // inflated view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Mobile number from the latest successful user-info load, handed to the settings screen; it
     * stays null until a load succeeds and is not cleared by showLoginPrompt.
     */
    String mobile;

    /**
     * One handler serves all listed ids, and the view id picks the target screen; clicks on ids
     * not listed here never reach it.
     */
    @OnClick({R.id.about_us_rel, R.id.my_news_rel, R.id.my_follow_rel, R.id.my_address_rel, R.id.my_lc_bill_rel, R.id
            .my_service_rel, R.id.my_activity_rel, R.id.my_bill_rel, R.id.my_set, R.id.user_icon, R.id.user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.user_icon:
            case R.id.user_name:
                // Icon and name share a case: with no user id, whether null or empty, they open
                // login; otherwise they open the user's profile.
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ActivityNavigator.openLogin(context, "");

                } else {
                    ActivityNavigator.openUserInfo(context);
                }

                break;
            case R.id.about_us_rel:
                ActivityNavigator.openAboutSys(context);
                break;

            case R.id.my_activity_rel:
                ActivityNavigator.openMyHuodong(context);
                break;
            case R.id.my_address_rel:
                ActivityNavigator.openMyAddress(context);
                break;
            case R.id.my_bill_rel:
                ActivityNavigator.openMyBill(context, "");
                break;
            case R.id.my_follow_rel:
                ActivityNavigator.openMyFollow(context);
                break;
            case R.id.my_lc_bill_rel:
                ActivityNavigator.openMyLCBill(context);
                break;
            case R.id.my_news_rel:
                ActivityNavigator.openMyNotice(context);
                // The notice count is emptied on the backend right after the notice screen is opened.
                NoticeCountLoader.clearNoticeCount(context);
                break;
            case R.id.my_service_rel:
                ActivityNavigator.dialPhone(context, "4000000000");
                break;
            case R.id.my_set:
                LogUtils.i("====", mobile);
                ActivityNavigator.openMySet(context, mobile);
                break;
            default:
                break;
        }
    }


    /**
     * Sends the session user id, which may be empty when nobody is logged in, and lets the reply
     * decide between showUserInfo and showLoginPrompt.
     */
    public void loadUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        HttpHelper.get("userInfo/getUserInfo.action", map, new BaseJsonCallback<UserInfoBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // A failure only shows the exception text; the header keeps its previous content.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(UserInfoBean response, int id) {
                // A reply can arrive after the fragment has left its activity, when its views may
                // no longer be usable.
                if (getActivity() == null || !isAdded()) {
                    return;// not attached
                }
                // A missing response or missing data switches the header to the login prompt.
                if (response != null && response.data != null) {
                    showUserInfo(response.data);
                } else {
                    showLoginPrompt();
                }
            }

            // This path only toasts the message and leaves the header unchanged.
            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }
        });


    }

    public void showUserInfo(UserInfoBean.UserInfoModel data) {
        // Without a context or a picture URL, the icon keeps whatever image it already had.
        if (context != null && data.userPicture != null)
            Glide.with(context).load(data.userPicture).into(userIcon);
        userName.setText(data.nickName);
        myIntegral.setText("我的积分：" + data.integral);
        UserSession.setNoticeNum(data.noticeNum);
        // Only the exact string "0" hides the badge; any other value, for example "3", shows it
        // with that text.
        if ("0".equals(data.noticeNum)) {
            myNewsNum.setVisibility(View.GONE);
        } else {
            myNewsNum.setVisibility(View.VISIBLE);
        }
        myNewsNum.setText(data.noticeNum);
        mobile = data.mobile;

    }

    /**
     * Resets the header to the logged-out look: the default icon replaces any picture loaded
     * earlier, and the badge is hidden whatever its count.
     */
    public void showLoginPrompt() {
        userIcon.setImageResource(R.mipmap.user_pic_def);
        userName.setText("点击登录注册");
        myIntegral.setText("设置您的个人信息");
        myNewsNum.setVisibility(View.GONE);
    }
}
