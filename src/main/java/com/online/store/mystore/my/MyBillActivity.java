/*
 * Bill screen with two FragmentBill pages, profit and pay, in a ViewPager kept in step with two
 * radio tabs, plus a header showing totals loaded from the server. onCreate binds the views, reads
 * the "flag" extra, builds the pages, installs the listeners and then requests the totals. A tab
 * check moves the pager and a page swipe checks the matching tab; each side calls the other back,
 * but checking an already checked tab or selecting the current page does not fire again, so the
 * exchange stops once both agree.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xdroid.base.XFragment;

import com.online.store.mystore.R;
import com.online.store.mystore.adapter.XFragmentPagerAdapter;
import com.online.store.mystore.base.http.BaseJsonCallback;
import com.online.store.mystore.base.http.HttpHelper;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.model.BaseBean;
import com.online.store.mystore.model.BillHeaderBean;
import com.online.store.mystore.util.ToastUtils;
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MyBillActivity extends XActivity {
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.tab_0)
    RadioButton tab0;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.bill_viewpager)
    ViewPager billViewpager;
    @BindView(R.id.profit_num)
    TextView profitNum;
    @BindView(R.id.total_expenditure)
    TextView totalExpenditure;
    @BindView(R.id.bill_RadioGroup)
    RadioGroup billRadioGroup;

    XFragmentPagerAdapter pagerAdapter;
    ArrayList<XFragment> fragments = new ArrayList<>();
    /**
     * Holds the "flag" extra: "pay" opens on the second tab, any other value, including null,
     * stays on the first.
     */
    private String billType;

    /**
     * Left empty; all setup runs from onCreate.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind.
     */
    public void initViewPager() {
        commonTitle.setMiddleText("我的账单");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both pages are the same fragment class told apart by the "flag" argument: "profit" at
        // index 0 and "pay" at index 1, matching the indexes the tab listeners use.
        FragmentBill fragmentOne = new FragmentBill();
        Bundle bundle1 = new Bundle();
        bundle1.putString("flag", "profit");
        fragmentOne.setArguments(bundle1);
        fragments.add(fragmentOne);

        FragmentBill fragmentTwo = new FragmentBill();
        Bundle bundle2 = new Bundle();
        bundle2.putString("flag", "pay");
        fragmentTwo.setArguments(bundle2);
        fragments.add(fragmentTwo);

        pagerAdapter = new XFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        billViewpager.setAdapter(pagerAdapter);
        // Checked before any listener exists, so this only sets the tab state; the pager is
        // already on page 0.
        billRadioGroup.check(R.id.tab_0);
    }

    /**
     * Must run after initViewPager, because checking tab_1 below moves the pager and needs both
     * pages present.
     */
    public void initTabListeners() {
        billRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.tab_0:
                        billViewpager.setCurrentItem(0);
                        break;
                    case R.id.tab_1:
                        billViewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        billViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        billRadioGroup.check(R.id.tab_0);
                        break;
                    case 1:
                        billRadioGroup.check(R.id.tab_1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Done after the listener is installed so that checking tab_1 also moves the pager to page
        // 1.
        if ("pay".equals(billType)) {
            billRadioGroup.check(R.id.tab_1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        billType = getIntent().getStringExtra("flag");
        initViewPager();
        initTabListeners();
        loadTotalData();
    }

    /**
     * Requests the current user's totals with a progress dialog; only onDataSuccess with non-null
     * data fills the header, while the other callbacks show a toast.
     */
    public void loadTotalData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        HttpHelper.getWithDialog(this, "userAccount/getUserTotalData.action", params, new BaseJsonCallback<BillHeaderBean>() {
            @Override
            public void onBeanSuccess(BaseBean response, int id) {
                if (response != null) {
                    ToastUtils.showToast(response.message);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ToastUtils.showToast(e.toString());
            }

            @Override
            public void onDataSuccess(BillHeaderBean response, int id) {
                if (response != null && response.data != null) {
                    // Profit is shown as the raw value, while expenditure gets a label in front of
                    // it.
                    profitNum.setText(response.data.userProfitData);
                    totalExpenditure.setText("累计支出金额(元)" + response.data.userPayData);
                }
            }
        });

    }
}
