package com.online.store.mystore.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.StoreApplication;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.util.RequestUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;

import cn.droidlover.xdroidbase.cache.DiskCache;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns response bodies into T. When cacheDuration is 0 or more, it hands each non-empty body and
 * a key built from the request to DiskCache. On UnknownHostException, the
 * string returned for that key is delivered as if it had come from the network.
 */
public abstract class BaseJsonCallback<T> extends Callback<T> {

    private static final String TAG = "JsonCallback";
    private Class<T> beanType;
    /**
     * -1 turns the key-based storage and fallback off. Any value from 0 up turns them on.
     */
    private long cacheDuration = -1;

    public BaseJsonCallback(){
        this(-1);
    }
    /**
     * 构造函数
     *
     * @param cacheDuration 缓存时间
     */
    public BaseJsonCallback(long cacheDuration){
        this.cacheDuration = cacheDuration;
        // T is read from the subclass's declared superclass, so a subclass must extend
        // BaseJsonCallback<Foo> directly with a plain class Foo. A type variable or an argument like
        // List<Foo> makes the cast throw. A raw subclass (or a deeper one) gets BaseBean.
        Type superclass = getClass().getGenericSuperclass();
        beanType = superclass instanceof ParameterizedType
                ? (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0]
                : (Class<T>) BaseBean.class;
    }
    @Override
    public void onError(Call call, Exception e,int id) {
        if (e != null) {
            if (e instanceof UnknownHostException) {
                // Only an unknown host falls back to stored text. Every other error goes straight
                // to onFailure.
                if (cacheDuration > -1){
                    String key = buildCacheKey(call.request());
                    String json = DiskCache.getInstance(StoreApplication.getContext()).get(key);
                    if (!TextUtils.isEmpty(json)){
                        try {
                            if (beanType == String.class) {
                                onResponse((T) json, id);
                                dismissDialog();
                                return;
                            } else {
                                onResponse(GsonHolder.getInstance().getGson().fromJson(json, beanType), id);
                                dismissDialog();
                                return;
                            }
                        }catch (Exception ex){

                        }
                    }
                }
            }
        }
        // Reached on other errors, when there is no stored text, or when the stored text fails to
        // parse or onResponse() throws.
        dismissDialog();
        onFailure(call, e,id);
    }

    @Override
    public T parseNetworkResponse(Response response,int id) throws Exception {
        ResponseBody body = response.body();
        // string() reads the whole body at once, and the body cannot be read a second time.
        String json = body.string();
        T result = (T) json;
        // Empty bodies are never stored.
        if (cacheDuration > -1 && !TextUtils.isEmpty(json)){
            String key = buildCacheKey(response.request());
            DiskCache.getInstance(StoreApplication.getContext()).put(key,json,cacheDuration);
        }
        LogUtils.i(result);
        if (beanType == String.class) {
            dismissDialog();
        }else {
            dismissDialog();
            // The dialog is closed before parsing, so it also closes when fromJson throws.
            result = GsonHolder.getInstance().getGson().fromJson(json,beanType);
        }
        return result;
    }

    /**
     * 成功返回bean
     * @param response 返回数据
     * @param id       相应id
     */
    @Override
    public void onResponse(T response,int id) {
        // The bean is sent through JSON to read the shared BaseBean fields. Code 200 goes to
        // onDataSuccess with the original T; any other code goes to onBeanSuccess with only the
        // BaseBean.
        String jsonString = GsonHolder.getInstance().getGson().toJson(response);
        BaseBean result = GsonHolder.getInstance().getGson().fromJson(jsonString, BaseBean.class);
        if (result != null) {
            if(result.code==200){
                onDataSuccess(response,id);
                dismissDialog();
            }else {
                onBeanSuccess(result,id);
                dismissDialog();
            }
        }
        // A null result calls neither handler, so the dialog is still closed here.
        dismissDialog();

    }

    /**
     * dismiss dialog
     */
    private void dismissDialog(){
        // Any exception from dismiss is logged and dropped, so delivery of the result carries on.
        try {
            if(HttpHelper.dialog!=null){
                HttpHelper.dialog.dismiss();
            }
        }catch (Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * dataSuccess
     * @param response 返回数据
     * @param id       相应id
     */
    public abstract void onDataSuccess( T response,int id);
    public abstract void onBeanSuccess( BaseBean response,int id);
    public abstract void onFailure(Call call, Exception e,int id);
    /**
     * 为OkHttp的request的url和参数生成一个key
     * @param request
     * @return
     */
    private String buildCacheKey(Request request) {
        // The key is the full URL followed by the text body, e.g. ".../x.action" with body "a=1"
        // gives ".../x.actiona=1". Requests with no body or a non-text body are keyed by URL
        // alone.
        String key = request.url().toString();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType != null && RequestUtils.isText(contentType)) {
                String requestParam = RequestUtils.getBodyString(request);
                StringBuilder sb = new StringBuilder(key);
                sb.append(requestParam);
                key = sb.toString();
            }
        }
        return key;
    }
}
