/*
 * Shows a web page in the screen's WebView under a fixed title, and closes when the title's back
 * arrow is tapped.
 */
package com.online.store.mystore.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.view.CommonTitle;

public class WebActivity extends BaseActivity {

    @BindView(R.id.dialog_web)
    WebView dialogWeb;
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    private String agreementUrl = "http://www.store.example/trans-agreement.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_layout);

        // Binding follows setContentView because the required views must already be in the layout.
        ButterKnife.bind(this);

        commonTitle.setMiddleText("理财产品协议");

        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A non-empty agreementUrl extra replaces the built-in address; a missing or empty extra
        // keeps the default.
        String url = getIntent().getStringExtra("agreementUrl");
        if (!TextUtils.isEmpty(url)) agreementUrl = url;
        dialogWeb.loadUrl(agreementUrl);
    }
}
