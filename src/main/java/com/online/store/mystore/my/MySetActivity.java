/*
 * Settings screen for the signed-in user. It reads the phone number passed in the intent under
 * mobile, shows it masked, and routes taps on its rows to other screens. setupViews builds the
 * title bar and a logout confirm dialog once. onViewClicked, wired by ButterKnife, opens the
 * change-phone or password screen or shows that dialog. Confirming the dialog clears the session
 * fields and the stored userinfo preference, then closes the screen.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.view.CommonTitle;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.vondear.rxtools.view.dialog.TipDialog;

public class MySetActivity extends XActivity {


    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_ID)
    TextView userID;
    @BindView(R.id.change_password)
    TextView changePassword;
    @BindView(R.id.change_pay_password)
    TextView changePayPassword;
    @BindView(R.id.bind_card)
    TextView bindCard;
    @BindView(R.id.login_out)
    TextView loginOut;
    String mobile;
    TipDialog tipDialog;
    RxDialogSureCancel logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myset_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before binding so that setupViews, called right after, has the number to mask. It
        // is null when the intent has no such extra.
        mobile = getIntent().getStringExtra("mobile");
        // Binding has to come before setupViews, which uses commonTitle and userPhone.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void initData(Bundle bundle) {

    }


    public void setupViews() {
        commonTitle.setMiddleText("我的设置");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LogUtils.i("====", mobile);
        // Mask the middle digits of the phone number
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 8) {
            // Keeps the first three characters and everything from index 7 on, so an 11-digit
            // value 12345678901 shows as 123****8901. A number of 8 characters or fewer fails the
            // check above, and then the field is not set here.
            userPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        }


        // The dialog is created once per activity and reused for every logout tap.
        logoutDialog = new RxDialogSureCancel(this);
        logoutDialog.setContent("确认退出登录吗？");

        // The getCancelView() listener only closes the dialog; the getSureView() listener below performs the logout.
        logoutDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the in-memory session first and then the saved userinfo entry in the
                // myStoreSp preference file, so neither keeps the old user.
                UserSession.setUserId("");
                UserSession.setUserName("");
                UserSession.setUserPhone("");
                RxSPTool.putContent(MySetActivity.this, "myStoreSp", "userinfo", "");
                RxSPTool.clearPreference(MySetActivity.this, "myStoreSp", "userinfo");
                logoutDialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity.
                finish();
            }
        });
    }


    /**
     * ButterKnife routes clicks on all six ids here. user_phone_lin has only a click binding and
     * no field.
     */
    @OnClick({R.id.user_phone_lin, R.id.user_ID, R.id.change_password, R.id.change_pay_password, R.id.bind_card, R.id.login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_phone_lin:
                ActivityNavigator.openChangePhone(this, mobile);
                break;
            case R.id.user_ID:
                break;
            case R.id.change_password:
                // Reuses the register screen in its forget_password mode and passes the phone
                // stored in UserSession, not the intent's mobile value.
                ActivityNavigator.openRegister(this, "forget_password", UserSession.getUserPhone());
                break;
            case R.id.change_pay_password:
                break;
            case R.id.bind_card:
                break;
            case R.id.login_out:
                logoutDialog.show();
                break;
        }
    }


}
