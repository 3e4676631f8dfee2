/*
 * Uploads an image file as a multipart POST on a one-off OkHttp client. On a successful JSON reply
 * it passes the returned data string to updateUserPicture, which sends it with the session user id
 * to "userInfo/updateUInfo.action" through HttpHelper. The upload runs on OkHttp's own threads and
 * reports nothing back to its caller. Results reach the user only through ToastUtils, which moves
 * the toast to the main thread when called from elsewhere.
 */
package com.online.store.mystore.util;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.PicReturnBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传工具类
 */
public class ImageUploader {

    /**
     * 多文件上传
     *
     * @param serviceAddr 服务器地址
     * @param filePath    文件路径
     * @param fileName    上传文件名
     */
    public static void uploadMultiFile(String serviceAddr, String filePath, String fileName) {
        // Posts the file at filePath twice in one multipart form: once as "imgFile" named fileName, and
        // once as "file" named file.jpg with type image/png. The call is asynchronous and returns
        // at once, and nothing reports the result to the caller. On a successful reply with
        // non-null data, that value goes to updateUserPicture.
        File file = new File(filePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Sent as a generic byte stream in the "imgFile" part.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        MultipartBody multipartBody = builder.addFormDataPart("imgFile", fileName, fileBody)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""),
                        RequestBody.create(MediaType.parse("image/png"), file)).build();
        Request request = new Request.Builder()
                .url(serviceAddr)
                .post(multipartBody)
                .build();
        // A new client is built for each upload, with a 10-second connect timeout and a 15-second
        // write timeout; reads keep OkHttp's default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build();
        // enqueue returns at once and runs the callbacks on an OkHttp background thread, so
        // updateUserPicture and its toasts start off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged; no toast is shown.
                Log.e("HttpUtil", "uploadMultiFile() e=" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 响应体只能读取一次
                String bodyString = response.body().string();
                // A non-2xx reply is not parsed and only reaches the log below.
                if(response.isSuccessful()){
                    Gson gson=new Gson();
                    if(response!=null && response.body()!=null) {
                        // A body that is not JSON is logged like a failure instead of throwing on
                        // OkHttp's thread.
                        PicReturnBean result=null;
                        try {
                            result=gson.fromJson(bodyString, PicReturnBean.class);
                        } catch (JsonSyntaxException e) {
                            Log.e("HttpUtil", "uploadMultiFile() e=" + e);
                        }
                        // A reply that parses but has no data does not trigger the profile update.
                        if(result!=null && result.data!=null){
                            updateUserPicture(result.data);
                        }
                    }
                }
                // Logged for every reply, successful or not, using the body string read above.
                LogUtils.i("--onResponse--", response.isSuccessful() + "====" + bodyString);
            }
        });

    }

    public static void updateUserPicture(String url) {
        HashMap<String, String> params = new HashMap<>();
        // Uses whatever id the session holds when the callback runs.
        params.put("id", UserSession.getUserId());
        params.put("userPicture", url);
        // HttpHelper.get sends both values as request parameters; every outcome is reported as a
        // toast.
        HttpHelper.get("userInfo/updateUInfo.action", params, new BaseJsonCallback<BaseBean>() {
            @Override
            public void onDataSuccess(BaseBean baseBean, int id) {
                // Only this callback checks the bean for null before reading its message.
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // The exception's text is shown to the user as is.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                ToastUtils.showToast(baseBean.message);
            }
        });
    }
}
