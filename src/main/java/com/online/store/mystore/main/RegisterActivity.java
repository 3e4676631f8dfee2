/*
 * Serves two flows on one form: account registration when the "flag" extra is "register", and
 * password reset for any other value. The user first requests a verification code. That stores the
 * returned code id and the typed phone number in fields. Submit then validates the form locally
 * and posts the id, code, stored phone number and password to the endpoint for the current mode.
 * On success, or when the back arrow is tapped, the screen closes and opens login with the phone
 * field's text.
 */
package com.online.store.mystore.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;

import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.SendUserVrfCodeRBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.util.VerificationCountdown;
import com.online.store.mystore.view.CommonTitle;

import java.util.HashMap;

import okhttp3.Call;

public class RegisterActivity extends XActivity {


    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.getVerificationCode)
    TextView getVerificationCode;
    @BindView(R.id.edit_VerificationCode)
    EditText editVerificationCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_password_agin)
    EditText editPasswordAgin;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.clause)
    TextView clause;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    /**
     * Read once in onCreate. Only the exact string "register" selects registration, so null or any
     * other value means password reset.
     */
    public String flag;
    /**
     * Set only by a verification-code response with a non-empty id. submitRegister refuses to send
     * until it holds a value, and a later successful request overwrites it.
     */
    public String vrfCodeId;
    /**
     * Captured from the phone field when a code is requested, and sent as userName on submit.
     * Edits to the field after that request do not change what is posted.
     */
    public String phone;
    // 初始手机号（修改密码时使用）
    public String initialPhone;



    @Override
    public int getLayoutId() {
        return R.layout.activity_register_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks up every annotated view and fails if one is missing, so it has to come
        // before applyModeUi and the listener below, which use the bound fields.
        ButterKnife.bind(this);

        flag = getIntent().getStringExtra("flag");

        // 获取传入的初始手机号
        initialPhone = getIntent().getStringExtra("userPhone");

        // The box starts checked. Only register mode, where it is shown, reads it before submitting.
        checkbox.setChecked(true);

        applyModeUi();

        clause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWeb(RegisterActivity.this);
            }
        });

    }

    /**
     * 根据注册/修改密码模式应用UI配置
     */
    public void applyModeUi() {
        // The else branch covers every other flag value. Besides changing texts, it pre-fills the
        // phone number only when one was passed in, and hides linBottom.
        if ("register".equals(flag)) {
            commonTitle.setMiddleText("注册账号");
            register.setText("注册");
            editPassword.setHint("输入密码(8-20位任意字符)");
            editPasswordAgin.setHint("请再次输入密码(8-20位任意字符)");
        } else {
            commonTitle.setMiddleText("修改密码");
            register.setText("提交");
            // 修改密码时，自动填充传入的手机号
            if (!TextUtils.isEmpty(initialPhone)) {
                editUserPhone.setText(initialPhone);
            }
            editPassword.setHint("输入新密码(8-20位任意字符)");
            editPasswordAgin.setHint("请再次输入新密码(8-20位任意字符)");
            linBottom.setVisibility(View.GONE);
        }

        // In both modes the back arrow closes this screen and reopens login with whatever the
        // phone field holds at that moment, possibly empty.
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityNavigator.openLogin(RegisterActivity.this, editUserPhone.getText().toString());
            }
        });
    }


    @OnClick({R.id.getVerificationCode, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCode:
                // The number is stored so submitRegister can reuse it. It is not checked for
                // emptiness here, and the countdown starts before the request is sent.
                phone = editUserPhone.getText().toString();
                new VerificationCountdown(getVerificationCode, 60000L, 1000L).start();

                if ("register".equals(flag)) {
                    //获取验证码
                    requestVerificationCode(phone, "userVrfCode/sendUserVrfCodeForRegist.action");
                } else {
                    requestVerificationCode(phone, "userVrfCode/sendUserVrfCode.action");
                }
                break;
            case R.id.register:

                // Reset mode submits straight away. Register mode submits only while the agreement
                // box is checked; otherwise it shows a toast and sends nothing.
                if (!"register".equals(flag)) {
                    submitRegister("userInfo/forgetLoginPwd.action");
                } else {
                    // 注册模式下需要同意协议
                    if (checkbox.isChecked()) {
                        submitRegister("userInfo/registUserInfo.action");
                    } else {
                        ToastUtils.showToast("您必须同意《示例平台合同及相关规定》");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求验证码的发送
     *
     * @param phone 手机号
     * @param url   接口地址
     */
    public void requestVerificationCode(String phone, String url) {

        HashMap<String, String> requestHashMap = new HashMap<>();

        requestHashMap.put("phoneNum", phone);

        // On data success only a non-empty vrfCodeId is kept, so a response without one leaves any
        // earlier id in place. The bean path only shows the server message.
        HttpHelper.getWithDialog(this, url, requestHashMap, new BaseJsonCallback<SendUserVrfCodeRBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(SendUserVrfCodeRBean response, int id) {

                if (response != null && response.data != null
                        && !TextUtils.isEmpty(response.data.vrfCodeId)) {
                    RegisterActivity.this.vrfCodeId = response.data.vrfCodeId;
                }
            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }
        });
    }

    /**
     * 提交注册或修改密码
     *
     * @param url 接口地址
     */
    public void submitRegister(String url) {

        HashMap<String, String> requestHashMap = new HashMap<>();

        // The checks run in this order and stop at the first failure with a toast: code id, typed
        // code, password length, then matching passwords.
        if (TextUtils.isEmpty(vrfCodeId)) {
            ToastUtils.showToast("验证码ID（必填）");
            return;
        }
        if (TextUtils.isEmpty(editVerificationCode.getText().toString().trim())) {
            ToastUtils.showToast("输入验证码");
            return;
        }
        // Length is measured on the trimmed text. For example, "  abcdefg " trims to 7 characters
        // and is rejected, while "12345678" passes.
        if (TextUtils.isEmpty(editPassword.getText().toString().trim()) || editPassword.getText().toString().trim().length()<8) {
            ToastUtils.showToast("密码8-20位");
            return;
        }
        // The comparison and the posted loginPwd both use the untrimmed text, so surrounding
        // spaces count here even though the length check ignored them.
        if (!editPassword.getText().toString().equals(editPasswordAgin.getText().toString())){
            ToastUtils.showToast("两次输入密码不一致，请重试");
            return;
        }

        requestHashMap.put("userVrfId", vrfCodeId);
        requestHashMap.put("userVrfCode", editVerificationCode.getText().toString().trim());
        requestHashMap.put("userName", phone);
        requestHashMap.put("loginPwd", editPassword.getText().toString());

        HttpHelper.postWithDialog(this, url, requestHashMap, new BaseJsonCallback() {
            @Override
            public void onDataSuccess(Object response, int id) {

                // The callback has no type argument, so the response arrives as Object and is cast
                // to BaseBean for the success handling.
                onRegistered((BaseBean) response,id);
            }

            public void onRegistered(BaseBean response, int id){

                // The form closes and login opens with the current phone text; the server's
                // message is then shown as a toast.
                RegisterActivity.this.finish();
                ActivityNavigator.openLogin(RegisterActivity.this, RegisterActivity.this.editUserPhone.getText().toString());
                ToastUtils.showToast(response.message);

            }

            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });

    }

}
