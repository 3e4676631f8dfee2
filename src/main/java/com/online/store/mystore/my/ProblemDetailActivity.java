/*
 * Shows the detail of one help problem. It reads the problem id from the intent, requests the
 * detail from the server with a progress dialog, and fills the title, time and an HTML body view
 * from the reply. loadDetail starts the request before initTitle sets up the title bar. The result
 * arrives later through the callback, and by then the views are already bound.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.online.store.mystore.R;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.ProblemDetailBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;

import java.util.HashMap;

import okhttp3.Call;

public class ProblemDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        ButterKnife.bind(this);
        // Read after binding and before loadDetail, which sends it as the id parameter. It is null
        // when the intent has no such extra.
        id = getIntent().getStringExtra("id");
        loadDetail();
        initTitle();
    }

    public void initTitle() {
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitle.setMiddleText("问题详情");
    }

    public void loadDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Inside the callback methods, the int id parameter shadows the activity's id field.
        HttpHelper.getWithDialog(this, "sysProblem/getSysProblemDetail.action", params, new BaseJsonCallback<ProblemDetailBean>() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(ProblemDetailBean response, int id) {
                if (response != null) {
                    if (response.data != null) {
                        // The content is loaded as UTF-8 HTML text with no base URL. A null
                        // response or null data leaves all three views untouched.
                        webView.loadDataWithBaseURL(null, response.data.content, "text/html", "utf-8", null);
                        title.setText(response.data.name);
                        time.setText(response.data.createTime);
                    }

                }
            }

            @Override
            public void onBeanSuccess(BaseBean baseBean, int id) {
                // Shows the message carried by the BaseBean whenever the helper reports through
                // this callback.
                if (baseBean != null) {
                    ToastUtils.showToast(baseBean.message);
                }
            }
        });
    }
}
