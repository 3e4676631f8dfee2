/*
 * Login screen that prefills the phone field from the "userPhone" extra. Its buttons cancel, open
 * the register screen in "forget_password" or "register" mode, or log in; cancel and both register
 * modes also close this screen. login checks that phone and password are non-empty and posts them
 * to userInfo/login.action. On a data response it writes the user's id, nickname and phone into
 * UserSession, stores the whole user data as JSON through RxSPTool, and then closes.
 */
package com.online.store.mystore.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;

import com.google.gson.Gson;
import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.UserBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.vondear.rxtools.RxSPTool;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 登入页
 */
public class LoginActivity extends XActivity {


    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.edit_user_password)
    EditText editUserPassword;
    @BindView(R.id.login)
    TextView login;
    /**
     * Used only to prefill the phone field.
     */
    private String userPhone;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPhone = getIntent().getStringExtra("userPhone");
        // Only a non-empty extra replaces the field text; null or "" leave the field as the layout
        // defines it.
        if (!TextUtils.isEmpty(userPhone)) {
            editUserPhone.setText(userPhone);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @OnClick({R.id.cancel, R.id.forget_password, R.id.login, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.forget_password:
                // Passes the phone typed so far, so the recovery screen can start with it; the
                // register button passes an empty string instead.
                ActivityNavigator.openRegister(this, "forget_password", editUserPhone.getText().toString());
                finish();
                break;
            case R.id.login:
                login();
                break;
            case R.id.register:
                ActivityNavigator.openRegister(this, "register", "");
                finish();
                break;
        }
    }

    //登入
    public void login() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Checks stop at the first empty field, phone before password. The text is not trimmed, so
        // a field of spaces passes.
        if (TextUtils.isEmpty(editUserPhone.getText().toString())) {
            ToastUtils.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(editUserPassword.getText().toString())) {
            ToastUtils.showToast("请输入密码");
        } else {
            // The phone text is sent as userName and the password as loginPwd.
            map.put("userName", editUserPhone.getText().toString());
            map.put("loginPwd", editUserPassword.getText().toString());
            HttpHelper.postWithDialog(this, "userInfo/login.action", map, new BaseJsonCallback<UserBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {

                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(UserBean response, int id) {
                    Gson gson = new Gson();
                    // The session fields are filled before the same data is stored as JSON through
                    // RxSPTool.putContent under "myStoreSp" and "userinfo". The screen closes only after both
                    // steps.
                    UserSession.setUserId(response.data.userId);
                    UserSession.setUserName(response.data.nickName);
                    UserSession.setUserPhone(response.data.phone);
                    RxSPTool.putContent(LoginActivity.this, "myStoreSp", "userinfo", gson.toJson(response.data));

                    LoginActivity.this.finish();
                }

                @Override
                public void onBeanSuccess(BaseBean response, int id) {
                    if (null != response) {
                        ToastUtils.showToast(response.message);
                    }
                }
            });
        }
    }
}
