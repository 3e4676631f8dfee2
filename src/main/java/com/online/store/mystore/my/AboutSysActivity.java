/*
 * Shows a four-page ViewPager and keeps it in step with a four-button RadioGroup: checking a
 * button moves the pager to the matching page, and selecting a page checks the matching button.
 * onCreate inflates and binds the views, attaches both listeners, and only then builds the pages,
 * so the final check of tab_0 goes through the group listener. Pages 0 and 1 are the same fragment
 * class and differ only in their "type" argument. Pages 2 and 3 are two other fragment classes.
 * The back image in the title bar closes the screen.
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

import com.online.store.mystore.R;
import com.online.store.mystore.adapter.BaseFragmentPagerAdapter;
import com.online.store.mystore.base.BaseActivity;
import com.online.store.mystore.base.BaseFragment;
import com.online.store.mystore.view.CommonTitle;

import java.util.ArrayList;

/**
 * Button ids map to page indexes 0 to 3 in both directions, so a new tab needs a case in both
 * switches and a fragment at the same index in fragments.
 */
public class AboutSysActivity extends BaseActivity {


    @BindView(R.id.tab_0)
    RadioButton tab0;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    @BindView(R.id.tab_3)
    RadioButton tab3;
    @BindView(R.id.about_RadioGroup)
    RadioGroup aboutRadioGroup;
    @BindView(R.id.about_viewpager)
    ViewPager aboutViewpager;

    /**
     * Created in initViews from fragments, so it is null until onCreate has finished.
     */
    BaseFragmentPagerAdapter pagerAdapter;

    @BindView(R.id.common_title)
    CommonTitle commonTitle;

    /**
     * List order is page order. Index i must hold the page that tab_i selects, or a tab and its
     * page fall out of step.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutsys);
        ButterKnife.bind(this);
        // The listeners go on before initViews, so the check of tab_0 at the end of setup already
        // reaches the pager listener.
        initListeners();
        initViews();
    }


    public void initListeners() {
        aboutRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Ids other than the four tabs change nothing. The loop back through
                // onPageSelected stops there, because RadioGroup.check does nothing when the id is
                // already checked.
                switch (checkedId) {
                    case R.id.tab_0:
                        aboutViewpager.setCurrentItem(0);
                        break;
                    case R.id.tab_1:
                        aboutViewpager.setCurrentItem(1);
                        break;
                    case R.id.tab_2:
                        aboutViewpager.setCurrentItem(2);
                        break;
                    case R.id.tab_3:
                        aboutViewpager.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        });
        aboutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 3 are ignored. The adapter holds exactly four pages, so
                // none arrive.
                switch (position) {
                    case 0:
                        aboutRadioGroup.check(R.id.tab_0);
                        break;
                    case 1:
                        aboutRadioGroup.check(R.id.tab_1);
                        break;
                    case 2:
                        aboutRadioGroup.check(R.id.tab_2);
                        break;
                    case 3:
                        aboutRadioGroup.check(R.id.tab_3);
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


    public void initViews() {
        commonTitle.setMiddleText("关于平台");
        commonTitle.setOnleftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Page 0. Its "type" is "2". Page 1 below is the same class with "3".
        FragmentAboutSys fragmentAboutSys = new FragmentAboutSys();
        Bundle bundle = new Bundle();
        bundle.putString("type","2");
        fragmentAboutSys.setArguments(bundle);
        fragments.add(fragmentAboutSys);

        FragmentAboutSys fragmentAboutSys1 = new FragmentAboutSys();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","3");
        fragmentAboutSys1.setArguments(bundle1);
        fragments.add(fragmentAboutSys1);

        FragmentAboutProblem fragmentAboutProblem = new FragmentAboutProblem();
        fragments.add(fragmentAboutProblem);

        InvestigateFragment investigateFragment = new InvestigateFragment();
        fragments.add(investigateFragment);

        // The adapter takes the support fragment manager and the list in page order.
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        aboutViewpager.setAdapter(pagerAdapter);
        // This sets the first tab as checked, and the group listener turns that into page 0.
        aboutRadioGroup.check(R.id.tab_0);


    }
}
