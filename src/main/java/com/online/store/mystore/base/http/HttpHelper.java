package com.online.store.mystore.base.http;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.base.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class HttpHelper {
    /**
     * One dialog is shared by all requests. BaseJsonCallback closes it when a request ends.
     */
    public static LoadingDialog dialog;
    /**
     * Set this to false and the *WithDialog methods send the request without showing the dialog.
     */
    public static boolean dialogEnabled=true;

    public static void get(String op,HashMap<String,String>map,Callback callBack) {
        String url= ApiUrls.buildUrl(op);
        // Builds the URL for logging: "&" if url already has a query, else "?", then each pair
        // followed by "&". For example, {a=1} gives "...x.action?a=1&", and a null or empty map
        // leaves "...x.action?". Values are not URL-encoded.
        StringBuffer sb=new StringBuffer();
        if(url.contains("?")){
            sb.append("&");
        }else {
            sb.append("?");
        }
        if(map!=null){
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                sb.append(mapKey).append("=").append(mapValue).append("&");
                LogUtils.i(op+"--params-"+mapKey+"="+mapValue);
            }
        }
        // the full URL is only logged; the parameters are passed to the request separately
        String fullUrl=url+sb.toString();
        LogUtils.i(op+"--请求-"+fullUrl);
        // The map is passed on unchanged; request() replaces a null map with an empty one.
        HttpHelper.request(url,map,callBack);
    }
    public static void getWithDialog(Activity activity, String op, HashMap<String, String> map, Callback callBack) {
        String url=ApiUrls.buildUrl(op);
        StringBuffer sb=new StringBuffer();
        if(url.contains("?")){
            sb.append("&");
        }else {
            sb.append("?");
        }
        if(map!=null){
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                sb.append(mapKey).append("=").append(mapValue).append("&");
                LogUtils.i(op+"--params-"+mapKey+"="+mapValue);
            }
        }
        // instanceof is false only when activity is null.
        if(dialogEnabled&&activity instanceof Activity){
            // A dialog still showing is reused; otherwise a new one is made on the activity passed,
            // so a dialog of a closed screen is not shown again.
            if (dialog == null) {
                dialog = new LoadingDialog(activity);
                try {
                    // Exceptions from show are dropped so the request is still sent.
                    dialog.show();
                }catch (Exception e){
                }
            } else {
                if (!dialog.isShowing()) {
                    dialog = new LoadingDialog(activity);
                    try {
                        dialog.show();
                    }catch (Exception e){
                    }
                }
            }
        }
        String fullUrl=url+sb.toString();
        LogUtils.i(op+"--请求-"+fullUrl);
        HttpHelper.request(url,map,callBack);
    }

    /**
     * post
     */
    public static void post(String url, HashMap map, Callback callBack) {
        PostFormBuilder postTask = OkHttpUtils.post().url(ApiUrls.buildUrl(url));
        // A null map is replaced with an empty one before it is passed on.
        if(map==null){
            map=new HashMap();
        }
        postTask.params(map).build().execute(callBack);
    }
    /**
     * request
     */
    public static void request(String url, HashMap map, Callback callBack) {
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        if(map==null){
            map=new HashMap();
        }
        getBuilder.params(map).build().execute(callBack);
    }

    public static void postWithDialog(Activity activity, String op, HashMap<String, String> map, Callback callBack) {
        // The POST counterpart of getWithDialog: the same URL, logging and dialog steps, with the
        // parameters sent as a form body.
        String url= ApiUrls.buildUrl(op);
        StringBuffer sb=new StringBuffer();
        if(url.contains("?")){
            sb.append("&");
        }else {
            sb.append("?");
        }
        if(map!=null){
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                sb.append(mapKey).append("=").append(mapValue).append("&");
                LogUtils.i(op+"--params-"+mapKey+"="+mapValue);
            }
        }

        if(dialogEnabled&&activity instanceof Activity){
            if (dialog == null) {
                dialog = new LoadingDialog(activity);
                try {
                    dialog.show();
                }catch (Exception e){
                }
            } else {
                if (!dialog.isShowing()) {
                    dialog = new LoadingDialog(activity);
                    try {
                        dialog.show();
                    }catch (Exception e){
                    }
                }
            }
        }
        String fullUrl=url+sb.toString();
        LogUtils.i(op+"--请求-"+fullUrl);
        HttpHelper.post(op,map,callBack);
    }
}
