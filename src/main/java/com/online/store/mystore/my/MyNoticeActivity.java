/*
 * Shows the user's notices as three swipeable pages, each with a tab in a radio group. initData
 * sets up the title and the listeners that keep the tabs and the pager in step, builds the pages,
 * then checks the first tab. Each page is a FragmentNotice that gets a different sysNotice
 * endpoint through its "url" argument. Tapping a tab moves the pager and swiping the pager checks
 * the matching tab, and this stops after one round because neither control reports a change to the
 * item already selected.
 */
package com.online.store.mystore.my;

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
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;

/**
 * 我的通知中心
 */
public class MyNoticeActivity extends XActivity {

    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.my_notice_RadioGroup)
    RadioGroup myNoticeRadioGroup;
    @BindView(R.id.my_notice_viewpager)
    ViewPager myNoticeViewpager;
    @BindView(R.id.tab_0)
    RadioButton tab0;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    /**
     * The order of this list is the page order, so index 0 to 2 must match tab_0 to tab_2.
     */
    ArrayList<XFragment> fragments = new ArrayList<>();
    XFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * initView runs first so the radio listener exists, and initFragments runs before the check,
     * so the pager already has its adapter when checking tab_0 moves it to page 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initFragments();
        myNoticeRadioGroup.check(R.id.tab_0);
    }

    public void initView() {

        commonTitle.setMiddleText("我的通知中心");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyNoticeActivity.this.finish();
            }
        });

        // Moves the pager to the tapped tab; an id that is not one of the three tabs leaves the
        // pager where it is.
        myNoticeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.tab_0:
                        myNoticeViewpager.setCurrentItem(0);
                        break;
                    case R.id.tab_1:
                        myNoticeViewpager.setCurrentItem(1);
                        break;
                    case R.id.tab_2:
                        myNoticeViewpager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });

        // Checks the tab for the page that was swiped to, which in turn calls the radio listener,
        // whose setCurrentItem call changes nothing because that page is already current.
        myNoticeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        myNoticeRadioGroup.check(R.id.tab_0);
                        break;
                    case 1:
                        myNoticeRadioGroup.check(R.id.tab_1);
                        break;
                    case 2:
                        myNoticeRadioGroup.check(R.id.tab_2);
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

    /**
     * Each page is the same fragment class told which endpoint to load by its "url" argument: the
     * first, second and third pages use getSysNoticeData, getSysListData and getProfitListData.
     */
    public void initFragments() {
        FragmentNotice noticeFragment1 = new FragmentNotice();
        Bundle args1 = new Bundle();
        args1.putString("url", "sysNotice/getSysNoticeData.action");
        noticeFragment1.setArguments(args1);

        fragments.add(noticeFragment1);
        FragmentNotice noticeFragment2 = new FragmentNotice();
        Bundle args2 = new Bundle();
        args2.putString("url", "sysNotice/getSysListData.action");
        noticeFragment2.setArguments(args2);

        fragments.add(noticeFragment2);
        FragmentNotice noticeFragment3 = new FragmentNotice();
        Bundle args3 = new Bundle();
        args3.putString("url", "sysNotice/getProfitListData.action");
        noticeFragment3.setArguments(args3);

        fragments.add(noticeFragment3);
        // The adapter uses the activity's fragment manager and the list in its current order, so
        // all three fragments must be added before this line.
        pagerAdapter = new XFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        myNoticeViewpager.setAdapter(pagerAdapter);

    }
}
