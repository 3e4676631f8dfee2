/*
 * Sends the stored user id to the server action that empties the notice count, through
 * HttpHelper.getWithDialog. Both success callbacks ignore the response, and a failure only shows
 * the exception text as a toast.
 */
package com.online.store.mystore.common;

import android.app.Activity;

import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class NoticeCountLoader {

    public static void clearNoticeCount(final Activity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // UserSession.getUserId reads the id from storage when its cached value is empty.
        params.put("id", UserSession.getUserId());
        HttpHelper.getWithDialog(activity, "userInfo/emptyNoticeNum.action", params, new BaseJsonCallback<BaseBean>() {
            @Override
            public void onDataSuccess(BaseBean bean, int id) {
            }

            @Override
            public void onBeanSuccess(BaseBean bean, int id) {
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }


}
