/*
 * Collects a survey of name, phone and free text, and sends it to the server when the submit
 * button is tapped. onCreateView inflates fragment_investigate itself, and initViews finds the
 * inputs by id and registers the fragment as the submit button's click listener. submit checks the
 * three fields in order and toasts for the first empty one. Only when all three are filled does it
 * send them with the user id, and it disables the button until a reply re-enables it. A saved
 * survey clears the inputs and shows a success dialog.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseFragment;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.MySuccessDialog;

import java.util.HashMap;

import okhttp3.Call;

public class InvestigateFragment extends BaseFragment implements View.OnClickListener{
    EditText nameInput;
    EditText phoneInput;
    TextView contentTitle;
    EditText contentInput;
    TextView submitButton;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned here, and initViews reads from it, so initViews must come after
        // this line.
        rootView = inflater.inflate(R.layout.fragment_investigate, null);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void initViews() {
        nameInput = rootView.findViewById(R.id.edit_user_name);
        phoneInput = rootView.findViewById(R.id.edit_user_phone);
        contentTitle = rootView.findViewById(R.id.content_title);
        contentInput = rootView.findViewById(R.id.content);
        submitButton = rootView.findViewById(R.id.submit);
        // onClick below switches on the view id, so only taps on the submit button lead anywhere.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                submit();
                break;
        }
    }

    public void submit(){
        final HashMap<String, String> params = new HashMap<>();
        // userId goes in before validation, but the map is sent only from the final branch.
        params.put("userId", UserSession.getUserId());
        // Only the first empty field is reported: with both name and content empty, the toast asks
        // for the name and nothing is sent.
        if(TextUtils.isEmpty(nameInput.getText().toString())) {
            ToastUtils.showToast("请输入姓名");
        }
        else if(TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showToast("请输入电话");
        }
        else if(TextUtils.isEmpty(contentInput.getText().toString())) {
            ToastUtils.showToast("请输入内容");
        }
        else{
            params.put("name", nameInput.getText().toString());
            params.put("mobile", phoneInput.getText().toString());
            // Tabs, newlines and carriage returns are removed, not replaced by spaces, so "line
            // one\nline two" is sent as "line oneline two". Name and phone are sent as typed.
            params.put("content", contentInput.getText().toString().replaceAll("[\\t\\n\\r]",""));
            // The button stays off until the reply, so a second tap does not save the survey again.
            submitButton.setEnabled(false);
            // The callback is raw, so onDataSuccess receives an Object and passes it to onSaved as
            // a BaseBean.
            HttpHelper.get("investigate/saveInvestigate.action", params, new BaseJsonCallback() {
                @Override
                public void onDataSuccess(Object data, int id) {
                    onSaved((BaseBean)data, id);
                }

                @Override
                public void onBeanSuccess(BaseBean data, int id) {
                    // onBeanSuccess and onFailure re-enable the button without clearing the
                    // inputs, so the same text can be submitted again.
                    submitButton.setEnabled(true);
                    if(data!=null) ToastUtils.showToast(data.message);
                }
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    submitButton.setEnabled(true);
                    ToastUtils.showToast(e.toString());
                }

                // Clearing the inputs makes another tap fail the empty checks, so the same text is
                // not sent twice. A reply that lands after the fragment was detached shows no dialog.
                public void onSaved(BaseBean data, int id) {
                    submitButton.setEnabled(true);
                    if (getActivity() == null || !isAdded()) return;
                    nameInput.setText("");
                    phoneInput.setText("");
                    contentInput.setText("");
                    final MySuccessDialog dialog = new MySuccessDialog(getContext());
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
                }
            });
        }
    }
}
