/*
 * Phone rebinding screen with fields for the current phone and its verification code, a new phone
 * and its code, and three clickable views. The clicks reach onViewClicked, but each of its three
 * branches only breaks, so tapping them changes nothing.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroid.base.XActivity;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class BindPhoneActivity extends XActivity {
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.getVerificationCode)
    TextView getVerificationCode;
    @BindView(R.id.edit_VerificationCode)
    EditText editVerificationCode;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.edit_user_phone_new)
    EditText editUserPhoneNew;
    @BindView(R.id.getVerificationCode_new)
    TextView getVerificationCodeNew;
    @BindView(R.id.edit_VerificationCode_new)
    EditText editVerificationCodeNew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the fields and click routing declared above. They are null before this call.
        ButterKnife.bind(this);
    }



    /**
     * One handler serves all three clickable views and tells them apart by view id.
     */
    @OnClick({R.id.getVerificationCode, R.id.submit, R.id.getVerificationCode_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCode:

                break;
            case R.id.submit:
                break;
            case R.id.getVerificationCode_new:
                break;
        }
    }
}
