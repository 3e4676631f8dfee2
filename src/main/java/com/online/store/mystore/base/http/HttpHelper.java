package com.online.store.mystore.base.http;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.base.LoadingDialog;
import com.zhy.b.a.a.a_2;
import com.zhy.b.a.a.g;
import com.zhy.b.a.b.b;
import com.zhy.b.a.b_2;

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

    public static void get(String op,HashMap<String,String>map,b callBack) {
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
    public static void getWithDialog(Activity activity, String op, HashMap<String, String> map, b callBack) {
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
    public static void post(String url, HashMap map, b callBack) {
        a_2 postTask = (a_2) b_2.d().a(ApiUrls.buildUrl(url));
        // A null map is replaced with an empty one before it is passed on.
        if(map==null){
            map=new HashMap();
        }
        postTask.a(map).a().b(callBack);
    }
    /**
     * request
     */
    public static void request(String url, HashMap map, b callBack) {
        g getBuilder = (g) b_2.g().a(url);
        if(map==null){
            map=new HashMap();
        }
        getBuilder.a(map).a().b(callBack);
    }

    public static void postWithDialog(Activity activity, String op, HashMap<String, String> map, b callBack) {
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
