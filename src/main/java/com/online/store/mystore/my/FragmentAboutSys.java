/*
 * Loads an introduction record for the "type" given in the fragment's arguments and shows it in a
 * WebView. onCreateView inflates the layout and lets ButterKnife bind webBase. onActivityCreated
 * reads the type, sets up the WebView and calls loadIntroduce. When the server returns a record,
 * its id and the type are built into a page URL that the WebView opens. onDestroyView destroys the
 * WebView and then unbinds, which sets webBase to null.
 */
package com.online.store.mystore.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseFragment;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.AboutSysBean;
import com.online.store.mystore.model.BaseBean;

import java.util.HashMap;

import okhttp3.Call;

public class FragmentAboutSys extends BaseFragment {

    Unbinder unbinder;

    TextView contentView;
    LinearLayout imageLayout;
    Context context;

    @BindView(R.id.web_base)
    WebView webBase;

    /**
     * Read from the arguments in onActivityCreated; it is both a request parameter and part of the
     * page URL.
     */
    String type;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout params come from whatever
        // container later holds it.
        rootView = inflater.inflate(R.layout.fragment_aboutsys, null);
        contentView = rootView.findViewById(R.id.content);
        imageLayout = rootView.findViewById(R.id.img_lin);
        // Binding must happen here, before onActivityCreated, because that method configures
        // webBase straight away.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment has to be created with an arguments Bundle; without one, getArguments()
        // returns null and this call throws.
        type = getArguments().getString("type");
        WebSettings webSetting = webBase.getSettings();
        //设置WebView属性，运行执行js脚本
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        //设置支持缩放
        webSetting.setSupportZoom(true);
        //启用内置缩放装置
        webSetting.setBuiltInZoomControls(true);
        // A wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        // The app cache and DOM storage let scripts on the loaded page keep data between loads.
        webSetting.setDomStorageEnabled(true);
        // Runs after all the settings so that the page loads with them in place.
        loadIntroduce();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void loadIntroduce() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("type", type);
        HttpHelper.get("sysIntroduce/getIntroduce.action", params, new BaseJsonCallback<AboutSysBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(AboutSysBean data, int id) {
                // Once the fragment is detached, the result is ignored and webBase is not used.
                if (getActivity() == null || !isAdded()) return;
                if (data != null && data.data != null) {
                    // The same URL is logged and loaded, for example BASE_URL +
                    // "detail.html?type=" + type + "&id=7" for a record with id 7.
                    LogUtils.i(ApiUrls.BASE_URL + "detail.html?type=" + type + "&id=" + data.data.id);
                    webBase.loadUrl(ApiUrls.BASE_URL + "detail.html?type=" + type + "&id=" + data.data.id);
                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                // Shows the server's message when the reply has no usable data; the WebView stays
                // empty.
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the page's WebView, then clears webBase. A second unbind throws
        // IllegalStateException.
        webBase.destroy();
        unbinder.unbind();
    }

}
