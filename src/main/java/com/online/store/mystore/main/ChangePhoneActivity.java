/*
 * Screen for moving the account to a new phone number with two verification codes, one for the old
 * number and one for the new. The old number comes from the "oldPhone" intent extra and is shown
 * read-only. Each get-code button starts a countdown on itself and calls sendVerificationCode,
 * whose success callback stores the returned code ID in oldVrfCodeId or newVrfCodeId.
 * submitNewPhone needs both IDs and both typed codes, so both code requests must succeed, in
 * either order, before submit can send anything. A successful submit closes the screen.
 */
package com.online.store.mystore.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;

import com.online.store.mystore.R;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.SendUserVrfCodeRBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.util.VerificationCountdown;
import com.online.store.mystore.view.CommonTitle;

import java.util.HashMap;

import okhttp3.Call;

public class ChangePhoneActivity extends XActivity {


    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.edit_user_phone)
    TextView editUserPhone;
    @BindView(R.id.getVerificationCode_1)
    TextView getVerificationCode1;
    @BindView(R.id.edit_VerificationCode)
    EditText editVerificationCode;
    @BindView(R.id.edit_user_new_phone)
    EditText editUserNewPhone;
    @BindView(R.id.getVerificationCode_2)
    TextView getVerificationCode2;
    @BindView(R.id.edit_VerificationCode_2)
    EditText editVerificationCode2;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Set once from the intent and never edited here; it is both displayed and used as the target
     * of the first code request.
     */
    public String oldPhone;
    public String vrfCodeId;
    public String oldVrfCodeId;
    /**
     * Set only by a successful second-code response; submitNewPhone sends it under the key "id".
     */
    public String newVrfCodeId;
    public String newMobileVrfId;
    /**
     * Holds the new-number text read when the second code was requested, not the field's text at
     * submit time; submit sends this captured value.
     */
    public String newPhone;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which writes to the bound title and phone views.
        ButterKnife.bind(this);
        // Null when the extra is absent.
        oldPhone = getIntent().getStringExtra("oldPhone");

        initViews();
    }

    public void initViews() {
        commonTitle.setMiddleText("更换手机号");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneActivity.this.finish();
            }
        });

        // The old number is shown but not editable, since the first code is always requested for
        // oldPhone.
        editUserPhone.setClickable(false);
        editUserPhone.setText(oldPhone);
    }

    @OnClick({R.id.getVerificationCode_1, R.id.getVerificationCode_2, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The countdown starts before the request, so it runs even when the request fails or
            // returns no ID.
            case R.id.getVerificationCode_1:
                //发送原手机验证码
                //1.先倒计时
                new VerificationCountdown(getVerificationCode1, 60000, 1000).start();
                //2.后台发送验证码并获取验证码ID：oldVrfCodeId
                sendVerificationCode(oldPhone, "userVrfCode/sendUserVrfCode.action", 1);
                break;
            case R.id.getVerificationCode_2:
                // 获取新手机验证码
                newPhone = editUserNewPhone.getText().toString();
                // An empty field stops here with no countdown and no request; only emptiness is
                // checked, not the number's format.
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showToast("输入手机号");
                } else {
                    //1.先倒计时
                    new VerificationCountdown(getVerificationCode2, 60000, 1000).start();
                    //2.后台发送验证码并获取验证码ID：newVrfCodeId
                    sendVerificationCode(newPhone, "userVrfCode/sendUserVrfCode.action", 2);
                }
                break;
            case R.id.submit:
                submitNewPhone("userInfo/resetNewMobile.action");
                break;
        }
    }

    /**
     * Requests a code for phone through HttpHelper.getWithDialog. Type 1 routes the returned ID to
     * oldVrfCodeId, and any other value routes it to newVrfCodeId. A response without data or with
     * an empty vrfCodeId changes nothing, so a later submit stops at the missing-ID check.
     */
    public void sendVerificationCode(String phone, String modulePath, final int type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phoneNum", phone);
        HttpHelper.getWithDialog(this, modulePath, map, new BaseJsonCallback<SendUserVrfCodeRBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Shows the exception text; no ID is stored, so the matching code must be
                // requested again.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(SendUserVrfCodeRBean response, int id) {
                if (response != null) {
                    if (null != response.data && !TextUtils.isEmpty(response.data.vrfCodeId)) {
                        if (type == 1) {
                            oldVrfCodeId = response.data.vrfCodeId;
                        } else {
                            newVrfCodeId = response.data.vrfCodeId;
                            //发送验证码后手机号不可编辑
                            editUserNewPhone.setFocusable(false);
                            editUserNewPhone.setClickable(false);
                        }
                    }
                }

            }


            // A plain BaseBean response only shows its message; no ID is stored, so submit stays
            // blocked.
            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (null != response) {
                    ToastUtils.showToast(response.message);
                }
            }
        });
    }


    /**
     * Validates the inputs, then sends the reset request. Both codes are trimmed before the empty
     * check and again before sending, so " 123 " goes out as "123".
     */
    public void submitNewPhone(String modulePath) {
        HashMap<String, String> map = new HashMap<String, String>();

        // Checks run in order and stop at the first failure. Both codes' IDs are required here.
        if (TextUtils.isEmpty(oldVrfCodeId) || TextUtils.isEmpty(newVrfCodeId)) {
            ToastUtils.showToast("验证码ID（必填）");
        } else if (TextUtils.isEmpty(editVerificationCode.getText().toString().trim())) {
            ToastUtils.showToast("输入原手机验证码");
        } else if (TextUtils.isEmpty(editVerificationCode2.getText().toString().trim())) {
            ToastUtils.showToast("输入新手机验证码");
        } else {

            // Proof for the old number goes under oldMobileVrfId and oldMobileVrfCode; the new
            // number's code ID, number and code go under id, phone and vrfCode.
            map.put("userId", UserSession.getUserId());
            map.put("oldMobileVrfId", oldVrfCodeId);
            map.put("oldMobileVrfCode", editVerificationCode.getText().toString().trim());
            map.put("id", newVrfCodeId);
            map.put("phone", newPhone);
            map.put("vrfCode", editVerificationCode2.getText().toString().trim());

            HttpHelper.getWithDialog(this, modulePath, map, new BaseJsonCallback<BaseBean>() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ToastUtils.showToast(e.toString());
                }

                @Override
                public void onDataSuccess(BaseBean response, int id) {
                    // Closes the screen on success, then shows the server's message.
                    ChangePhoneActivity.this.finish();
                    ToastUtils.showToast(response.message);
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

    /**
     * Second click handler for submit, with an empty body; the binding calls it right after
     * onViewClicked(View) on each submit click.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
    }
}
