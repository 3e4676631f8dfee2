/*
 * Main screen hosting four tab pages (home, investment, transfer, my) in one frame. initData
 * builds one fragment per tab key, picks the starting tab from the "currentCheck" extra, checks
 * the matching radio button, attaches the listener and shows that page. Later radio changes,
 * including ones requested through tabHandler, call switchFragment, which replaces the frame's
 * content with the cached fragment for that key. currentTab is the shared state: it always holds
 * one of the four keys, and initTabs and the listener's default branch both read it.
 */
package com.online.store.mystore.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xdroid.base.UiDelegate;

import com.online.store.mystore.R;
import com.online.store.mystore.home.HomeFragment;
import com.online.store.mystore.investment.InvestmentFragment;
import com.online.store.mystore.my.MyFragment;
import com.online.store.mystore.transfer.TransferFragment;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 主页面主Activity，承载4个Fragment
 */
public class MainActivity1 extends XActivity {
    private static final String TAG = "MainActivity";



    /**
     * Read from the "currentCheck" extra (openMainWithTab): the tab shown first.
     */
    private String currentCheck;

    // 页面缓存
    private HashMap<String, Fragment> fragments;

    // 当前选中的标签
    private String currentTab = "home";

    private int lastIndex;

    // 标签key值
    private static final String HOME_TAB = "home";
    private static final String INVESTMENT_TAB = "investment";
    private static final String TRANSFER_TAB = "transfer";
    private static final String MY_TAB = "my";

    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    @BindView(R.id.tab_3)
    RadioButton tab3;
    @BindView(R.id.tab_4)
    RadioButton tab4;
    @BindView(R.id.main_tab_radio_group)
    RadioGroup mainTabRadioGroup;


    @SuppressLint("HandlerLeak")
    public Handler tabHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Skips when the group is not yet bound or was cleared by unbind.
            if (mainTabRadioGroup != null) {
                switch (msg.what) {
                    case 1:
                        mainTabRadioGroup.check(R.id.tab_2);
                        break;
                    case 2:
                        mainTabRadioGroup.check(R.id.tab_3);
                        break;

                    default:
                        break;
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected UiDelegate getUiDelegate() {
        return super.getUiDelegate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragments must exist before any tab switch. The first tab's check runs before the
        // listener is attached and switches nothing, so the explicit call below shows the first page.
        initFragments();
        currentCheck = getIntent().getStringExtra("currentCheck");
        // HashMap.containsKey accepts null, so a missing extra or an unknown value such as "abc"
        // leaves currentTab at "home", while "transfer" sets it to "transfer".
        if (fragments.containsKey(currentCheck)) currentTab = currentCheck;
        initTabs();
        // 默认展示初始界面
        switchFragment(currentTab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main1;
    }



    private void initFragments() {
        fragments = new HashMap<String, Fragment>();
        // Each tab gets one instance, kept for the activity's lifetime, so switching back reuses
        // it rather than creating a new page.
        fragments.put(HOME_TAB, new HomeFragment(tabHandler));
        fragments.put(INVESTMENT_TAB, new InvestmentFragment());
        fragments.put(TRANSFER_TAB, new TransferFragment());
        fragments.put(MY_TAB, new MyFragment());

    }

    public void initTabs() {

        int[] tabIds = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
        // Maps the current key to its button by list position: "transfer" is index 2, so tab_3 is
        // checked. indexOf cannot return -1 here because initData only accepts keys present in the
        // map.
        mainTabRadioGroup.check(tabIds[Arrays.asList(HOME_TAB, INVESTMENT_TAB, TRANSFER_TAB, MY_TAB).indexOf(currentTab)]);
        mainTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_1:
                        switchFragment(HOME_TAB);
                        break;
                    case R.id.tab_2:
                        switchFragment(INVESTMENT_TAB);
                        break;
                    case R.id.tab_3:
                        switchFragment(TRANSFER_TAB);
                        break;
                    case R.id.tab_4:
                        switchFragment(MY_TAB);
                        break;

                    // Any other id re-shows the current page.
                    default:
                        switchFragment(currentTab);
                        break;
                }
            }
        });


    }




    private void switchFragment(String tabName) {
        currentTab = tabName;
        // replace removes the previous page from the frame. commitAllowingStateLoss lets the
        // switch commit even after the activity's state has been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragments.get(tabName)).commitAllowingStateLoss();
    }

}
