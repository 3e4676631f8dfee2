/*
 * Shows the user's followed items on two swipeable pages under a title bar, with a two-button
 * radio group acting as tabs. initViews builds the two page fragments, hands them to the pager
 * adapter and checks the first tab. initListeners then links tabs and pager both ways, so a tab
 * check moves the pager and a swipe checks the matching tab. The round trip stops for two reasons:
 * RadioGroup ignores a check of the id that is already checked, and ViewPager does not select
 * again a page that is already current.
 */
package com.online.store.mystore.my;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.droidlover.xdroid.base.XActivity;
import cn.droidlover.xdroid.base.XFragment;

import com.online.store.mystore.R;
import com.online.store.mystore.adapter.XFragmentPagerAdapter;
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;

public class MyFollowActivity extends XActivity {
    @BindView(R.id.common_title)//标题栏
            CommonTitle commonTitle;

    @BindView(R.id.bill_RadioGroup)
    RadioGroup billRadioGroup;

    @BindView(R.id.tab_0)
            RadioButton tab0;
    @BindView(R.id.tab_1)
    RadioButton tab1;

    @BindView(R.id.follow_viewpager)
    ViewPager followViewpager;

    XFragmentPagerAdapter pagerAdapter;
    /**
     * Holds the pages in index order, 0 then 1, which both listeners rely on when mapping tabs to
     * positions.
     */
    ArrayList<XFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must run before initListeners. Checking tab_0 in initViews then happens before
        // the change listener exists, so it moves no page.
        initViews();
        initListeners();
    }

    public void initViews(){
        commonTitle.setMiddleText("我的关注");
        // The left title image closes this screen.
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The order of adds sets the page indices. FragmentMyFollow1 is page 0 and
        // FragmentMyFollow2 is page 1, matching the switch cases in initListeners().
        FragmentMyFollow1 fragmentMyFollow1 = new FragmentMyFollow1();
        fragments.add(fragmentMyFollow1);
        FragmentMyFollow2 fragmentMyFollow2 = new FragmentMyFollow2();
        fragments.add(fragmentMyFollow2);
        pagerAdapter = new XFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        followViewpager.setAdapter(pagerAdapter);
        // Selects the first tab to match the pager, which starts on page 0.
        billRadioGroup.check(R.id.tab_0);
    }

    public void initListeners(){
        billRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps each tab id to its page index; any other id leaves the pager where it is.
                switch (checkedId) {
                    case R.id.tab_0:
                        followViewpager.setCurrentItem(0);
                        break;
                    case R.id.tab_1:
                        followViewpager.setCurrentItem(1);
                        break;

                    default:
                        break;
                }
            }
        });
        // Only page selection matters here; scroll progress and scroll state changes are ignored.
        followViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the tab for the page now shown, whether it was reached by a swipe or by a
                // tab tap; with only two pages, positions other than 0 and 1 do not occur and fall
                // to default.
                switch (position) {
                    case 0:
                        billRadioGroup.check(R.id.tab_0);
                        break;
                    case 1:
                        billRadioGroup.check(R.id.tab_1);

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
