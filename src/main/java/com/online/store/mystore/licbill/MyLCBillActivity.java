/*
 * Shows a titled screen with a radio-button tab strip above a ViewPager of five FragmentLCBill
 * pages, each built with a different "state" argument or with none. initData wires the title bar
 * and two listeners that mirror each other: checking a radio button moves the pager to the
 * matching index, and swiping to a page checks the matching button. Listeners are attached before
 * the adapter is set, and tab_0 is then checked, so the first page is selected through the same
 * listener path. The back arrow returns to the main screen on its "my" tab and closes this one.
 */
package com.online.store.mystore.licbill;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xdroid.base.XFragment;

import com.online.store.mystore.R;
import com.online.store.mystore.adapter.XFragmentPagerAdapter;
import com.online.store.mystore.util.ActivityNavigator;
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;

public class MyLCBillActivity extends XActivity {

    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.tab_0)
    RadioButton tab0;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    @BindView(R.id.tab_3)
    RadioButton tab3;
    @BindView(R.id.my_lc_bill_RadioGroup)
    RadioGroup myLcBillRadioGroup;
    @BindView(R.id.my_lc_bill_viewpager)
    ViewPager myLcBillViewpager;

    /**
     * Created once in setupFragments and backed by the fragments list below.
     */
    XFragmentPagerAdapter pagerAdapter;
    /**
     * List order is the pager index that both listeners rely on: index 0 has no state argument,
     * and indexes 1 to 4 carry the state strings set in setupFragments.
     */
    ArrayList<XFragment> fragments = new ArrayList<>();

    /**
     * The tab listener must exist before check(tab_0) so that the check drives the pager, and the
     * adapter must be set before setCurrentItem can select a page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setupListeners();
        setupFragments();
        myLcBillRadioGroup.check(R.id.tab_0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cl_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyLCBillActivity_ViewBinding; a view missing from the
        // layout, or one of another type, makes this throw.
        ButterKnife.bind(this);
    }

    public void setupListeners() {
        commonTitle.setMiddleText("我的理财账单");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the main screen on its "my" tab instead of relying on back navigation,
                // then finishes this activity.
                ActivityNavigator.openMainWithTab(MyLCBillActivity.this, "my");
                finish();
            }
        });
        // Keep the pager in step with the selected tab
        myLcBillRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps each tab id to its page index; tapping tab_2, for example, shows page 2,
                // the fragment whose state is "2". The two listeners call each other, but the
                // round trip ends because the group and the pager each ignore a request for the
                // item they already show.
                switch (checkedId) {
                    case R.id.tab_0:
                        myLcBillViewpager.setCurrentItem(0);
                        break;
                    case R.id.tab_1:
                        myLcBillViewpager.setCurrentItem(1);
                        break;
                    case R.id.tab_2:
                        myLcBillViewpager.setCurrentItem(2);
                        break;
                    case R.id.tab_3:
                        myLcBillViewpager.setCurrentItem(3);
                        break;
                    case R.id.tab_4:
                        myLcBillViewpager.setCurrentItem(4);
                        break;

                }
            }
        });
        // Keep the selected tab in step with the pager
        myLcBillViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Inverse of the tab mapping, so the strip follows swipes; swiping to page 3
                // checks tab_3.
                switch (position) {
                    case 0:
                        myLcBillRadioGroup.check(R.id.tab_0);
                        break;
                    case 1:
                        myLcBillRadioGroup.check(R.id.tab_1);
                        break;
                    case 2:
                        myLcBillRadioGroup.check(R.id.tab_2);
                        break;
                    case 3:
                        myLcBillRadioGroup.check(R.id.tab_3);
                        break;
                    case 4:
                        myLcBillRadioGroup.check(R.id.tab_4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the pages in index order, and each page gets a fresh Bundle so no two fragments share
     * an arguments object.
     */
    public void setupFragments() {

        // No state filter
        FragmentLCBill fragment0 = new FragmentLCBill();
        fragments.add(fragment0);
        FragmentLCBill fragment1 = new FragmentLCBill();
        Bundle bundle = new Bundle();
        bundle.putString("state", "1");
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        FragmentLCBill fragment2 = new FragmentLCBill();
        bundle = new Bundle();
        bundle.putString("state", "2");
        fragment2.setArguments(bundle);
        fragments.add(fragment2);
        FragmentLCBill fragment3 = new FragmentLCBill();
        bundle = new Bundle();
        // This page receives several state values joined by commas in one string instead of a
        // single value.
        bundle.putString("state", "3,4,5,6,11");
        fragment3.setArguments(bundle);
        fragments.add(fragment3);
        FragmentLCBill fragment4 = new FragmentLCBill();
        bundle = new Bundle();
        bundle.putString("state", "7");
        fragment4.setArguments(bundle);
        fragments.add(fragment4);

        // The adapter is handed the list filled above, so its pages match the indexes the
        // listeners use.
        pagerAdapter = new XFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        myLcBillViewpager.setAdapter(pagerAdapter);
    }
}
