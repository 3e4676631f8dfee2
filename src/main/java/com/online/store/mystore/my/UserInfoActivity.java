/*
 * Shows the user's profile (avatar, nick name, real name and sex) loaded from the server, and lets
 * the user change these values. Sex and avatar are changed on this screen, while the name fields
 * are edited on another screen opened from here. onResume reloads the profile only when
 * needsRefresh is set, and each row click decides whether returning to this screen should reload.
 * An avatar change runs from the chooser dialog, through onActivityResult and cropping, to a
 * multipart upload; the returned URL is stored in uploadedPicUrl, and updateUserInfo then posts
 * it. sexCode and uploadedPicUrl are kept between calls, so every update sends whichever of the
 * two has been set so far.
 */
package com.online.store.mystore.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.PicReturnBean;
import com.online.store.mystore.model.UserInfoBean;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CircleImageView;
import com.online.store.mystore.view.CommonTitle;
import com.online.store.mystore.view.DialogChooseSex;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_nickName)
    TextView userNickName;
    @BindView(R.id.userpic_lin)
    LinearLayout userpicLin;
    @BindView(R.id.nickName_lin)
    LinearLayout nickNameLin;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sex_lin)
    LinearLayout sexLin;
    @BindView(R.id.realName_lin)
    LinearLayout realNameLin;
    @BindView(R.id.userpic)
    CircleImageView userPic;
    @BindView(R.id.common_title)
    CommonTitle commonTitle;

    /**
     * Starts as true so that the first onResume loads the profile.
     */
    private boolean needsRefresh = true;

    /**
     * The application context is used later for the Glide preview and for the crop path lookup in
     * onActivityResult.
     */
    Context context;

    @BindView(R.id.user_realName)
    TextView userRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        context = getApplicationContext();
        // Binding must happen after setContentView and before initTitleBar, because commonTitle is
        // one of the fields it fills.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so the next resume skips the reload unless a row
        // click sets the flag again.
        if (needsRefresh) {
            needsRefresh = false;
            loadUserInfo();
        }
    }

    protected void initTitleBar() {
        commonTitle.setMiddleText("基本资料");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Either choice stores the code ("1" or "2"), updates the label at once and posts the change.
     * The server reply is only shown as a toast.
     */
    private void showSexDialog() {
        DialogChooseSex dialog = new DialogChooseSex(this);
        dialog.setOnTvManClickListener(new DialogChooseSex.OnTvManClickListener() {
            @Override
            public void onClick() {
                sexCode = "1";
                sex.setText("男");
                updateUserInfo();
            }
        });

        dialog.setOnTvWomanClickListener(new DialogChooseSex.OnTvWomanClickListener() {
            @Override
            public void onClick() {
                sexCode = "2";
                sex.setText("女");
                updateUserInfo();
            }
        });
        dialog.show();
    }

    private void showAvatarDialog() {
        new RxDialogChooseImage(UserInfoActivity.this, RxDialogChooseImage.LayoutType.NO_TITLE).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the camera and the gallery both lead to cropping. Only the crop result
        // changes the avatar, and any result that is not RESULT_OK is ignored.
        switch (requestCode) {
            // photo taken with the camera
            case 5001:
                if (resultCode == RESULT_OK) {
                    RxPhotoTool.cropImage(UserInfoActivity.this, RxPhotoTool.imageUriFromCamera);
                }
                break;
            // image picked from the gallery
            case 5002:
                if (resultCode == RESULT_OK) {
                    RxPhotoTool.cropImage(UserInfoActivity.this, data.getData());
                }
                break;
            // cropped image
            case 5003:

                if (resultCode == RESULT_OK) {
                    // The preview shows the cropped image before the upload has finished.
                    Glide.with(context).load(RxPhotoTool.cropImageUri).into(userPic);
                    uploadImage(RxPhotoTool.getImageAbsolutePath(context, RxPhotoTool.cropImageUri));
                }

                break;
            default:
                break;
        }
        // The superclass receives every result after this switch has handled it.
        super.onActivityResult(requestCode, resultCode, data);

    }


    @OnClick({R.id.userpic_lin, R.id.nickName_lin, R.id.sex_lin, R.id.realName_lin})
    public void onViewClicked(View view) {
        // The name rows set needsRefresh so that returning from the editor reloads the changed
        // value. The avatar and sex rows clear it because they update the view themselves, so
        // returning from the image screens does not reload over the preview.
        switch (view.getId()) {
            case R.id.userpic_lin:
                showAvatarDialog();
                needsRefresh = false;
                break;
            case R.id.nickName_lin:
                // The string tells the editing screen which field it is changing.
                ActivityNavigator.openUpdateUserInfo(this, "nickName");
                needsRefresh = true;
                break;
            case R.id.sex_lin:
                showSexDialog();
                needsRefresh = false;
                break;
            case R.id.realName_lin:
                ActivityNavigator.openUpdateUserInfo(this, "realName");
                needsRefresh = true;
                break;
        }
    }

    /**
     * Both are null until the user picks a sex or an upload succeeds. After that, each
     * updateUserInfo call sends them again.
     */
    String sexCode;
    String uploadedPicUrl;

    /**
     * The file name is the text after the last '/'. For example, "/a/b/crop.jpg" gives "crop.jpg".
     * A path with no '/' gives lastIndexOf -1 plus 1, which is 0, so the whole path is used.
     */
    public void uploadImage(String imgPath) {
        LogUtils.i("--name--", imgPath.substring(imgPath.lastIndexOf("/") + 1));
        String fileName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        LogUtils.i("--imgpath--",imgPath + "========fileName=====" + fileName);

        uploadFile(ApiUrls.buildUrl(ApiUrls.UPLOAD_FILE),imgPath,fileName);

    }
    /**
     * Requests the profile for the session's user id. Only a reply with non-null data reaches
     * showUserInfo; a message-only reply shows that message as a toast, and a failure shows the
     * exception text.
     */
    public void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());

        HttpHelper.getWithDialog(this, "userInfo/getUserInfo.action", params, new BaseJsonCallback<UserInfoBean>() {

            @Override
            public void onDataSuccess(UserInfoBean userInfoBean, int id) {
                if (userInfoBean != null && userInfoBean.data != null) {
                    showUserInfo(userInfoBean.data);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }
        });
    }
    /**
     * The same file is sent twice: as part "imgFile" under the given name, and as part "file"
     * named "file.jpg" with an image/png type. Each call builds its own client with a 10 second
     * connect timeout and a 15 second write timeout.
     */
    public void uploadFile(String url, String filePath, String name) {
        // 根据路径得到File对象
        File file = new File(filePath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody mMultipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imgFile", name, requestBody)
                .addPart(Headers.of("Content-Disposition",
                        "form-data; name=\"file\";" +
                                "filename=\"file.jpg\"")
                , RequestBody.create(MediaType.parse("image/png"), file))
                .build();

        // 创建Request
        Request request = new Request.Builder()
                .url(url)
                .post(mMultipartBody)
                .build();


        // 创建OkHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient mOkHttpClient = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        // 执行请求
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HttpUtil", "uploadMultiFile() e=" + e);
                // The preview already shows the new picture, so the user is told it was not saved.
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful reply is parsed as PicReturnBean, and its data string becomes the
                // stored picture URL. An unsuccessful reply is closed without a message.
                if (response.isSuccessful()) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    if (response != null && response.body() != null) {

                        // string() reads the whole body, and the body cannot be read again after
                        // this.
                        PicReturnBean picReturnBean = gson.fromJson(response.body().string(), PicReturnBean.class);

                        if (picReturnBean != null && picReturnBean.data != null) {
                            uploadedPicUrl = picReturnBean.data;
                            // This runs on the OkHttp callback thread and posts the new picture
                            // URL together with any chosen sex code.
                            updateUserInfo();
                            LogUtils.i("--onResponse--", response.isSuccessful()+ "====" + uploadedPicUrl);
                        }
                    }
                } else {
                    response.close();
                }
            }
        });
    }


    /**
     * The avatar is loaded only when a picture URL is present; otherwise the current image stays.
     * A sex of "1" shows 男, and every other value, including null, shows 女.
     */
    public void showUserInfo(UserInfoBean.UserInfoModel userInfoModel) {

        if (!TextUtils.isEmpty(userInfoModel.userPicture)) {
            Glide.with(this).load(userInfoModel.userPicture).into(userPic);
        }
        userNickName.setText(userInfoModel.nickName);
        userRealName.setText(userInfoModel.realName);
        if ("1".equals(userInfoModel.sex)) {
            sex.setText("男");
        } else {
            sex.setText("女");
        }
    }

    /**
     * Only non-empty values are posted, always with the user id. For example, after choosing 女 and
     * then uploading an avatar, the params are sex=2, userPicture set to the URL, and id.
     */
    public void updateUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(sexCode)) {
            params.put("sex", sexCode);
        }
        if(!TextUtils.isEmpty(uploadedPicUrl)) {
            params.put("userPicture", uploadedPicUrl);
        }
        params.put("id", UserSession.getUserId());
        // Failures are silent. A data reply is cast to BaseBean and passed to handleResult, which
        // does nothing, and a message reply is shown as a toast.
        HttpHelper.post("userInfo/updateUInfo.action", params, new BaseJsonCallback() {

            @Override
            public void onDataSuccess(Object data, int id) {
                handleResult((BaseBean) data, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {}

            public void handleResult(BaseBean baseBean, int id) {}

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
            }
        });

    }
}
