/*
 * Edits one text field of the user's profile. The intent's flag extra picks the real name when it
 * equals realName, and the nickname otherwise, including when the extra is absent. initTitle sets
 * the matching heading. Tapping submit runs submitInfo, which checks the input, sends the user id
 * and the new value to the server, and closes the screen when the data callback fires.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.UserInfoBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;

import java.util.HashMap;

import okhttp3.Call;

public class UpDateUserInfoActivity extends BaseActivity {


    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.common_title)
    CommonTitle commonTitle;

    /**
     * realName selects the real-name mode. Any other value, or null, selects the nickname mode.
     */
    public String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_userinfo);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            flag = getIntent().getStringExtra("flag");
        }
        initTitle();
    }

    public void initTitle() {
        // equals is called on the literal, so a null flag falls into the nickname branch without
        // throwing.
        if ("realName".equals(flag)) {
            commonTitle.setMiddleText("修改姓名");
        } else {
            commonTitle.setMiddleText("修改昵称");
        }
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpDateUserInfoActivity.this.finish();
            }
        });
    }


    public void submitInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        if ("realName".equals(flag)) {
            // TextUtils.isEmpty checks only for zero length, so input made of spaces passes and is
            // sent as typed.
            if (TextUtils.isEmpty(editNickname.getText().toString())) {
                ToastUtils.showToast("请输入姓名");
                return;
            } else {
                // Both modes send the session's user id. Only the key for the new value differs,
                // realName or nickName.
                params.put("id", UserSession.getUserId());
                params.put("realName", editNickname.getText().toString());
            }
        } else {
            if (TextUtils.isEmpty(editNickname.getText().toString())) {
                ToastUtils.showToast("请输入昵称");
                return;
            } else {
                params.put("id", UserSession.getUserId());
                params.put("nickName", editNickname.getText().toString());
            }
        }
        // Sent as a GET with a progress dialog. Nothing is stored locally here.
        HttpHelper.getWithDialog(this, "userInfo/updateUInfo.action", params, new BaseJsonCallback<UserInfoBean>() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(UserInfoBean response, int id) {
                // Closes the screen on success without updating UserSession or showing a message.
                finish();
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitInfo();
                break;
        }
    }
}
