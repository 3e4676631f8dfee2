/*
 * Wraps a ViewPager filled by an adapter that asks the ViewFactory for each page, plus a Runnable
 * that re-posts itself to advance the pager. setViewFactory must come before setDataList, since
 * the new adapter builds pages with the factory. start begins the auto-turning, and detaching from
 * the window stops it.
 */
package com.online.store.mystore.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner: one page per data item, each page built by the ViewFactory, turning to the next
 * page every few seconds once started.
 */
public class BannerView extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private ViewFactory viewFactory;
    private List<?> dataList = new ArrayList<>();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // The count is read on each run, so a later setDataList is picked up without a
            // restart.
            int count = dataList.size();
            if (count > 1) {
                // The next page wraps round: with 3 items, page 2 moves to page 0. With one item
                // or none nothing moves, but the timer keeps running.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // The runnable re-posts itself, so it runs every interval until removeCallbacks is
            // called in start or on detach.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    /**
     * Replaces the pages; an empty list leaves the banner with no pages.
     */
    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
        // A new adapter is set rather than the old one being notified, so every page is rebuilt
        // from the new list.
        viewPager.setAdapter(new BannerAdapter());
    }

    /**
     * Starts turning the pages. Starting again restarts the interval instead of adding a second
     * timer.
     */
    public void start() {
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoPlay);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a view and its key are
            // the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewFactory.create(dataList.get(position), position, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Builds the page view for one item; the banner adds it to the container.
     */
    public interface ViewFactory {
        View create(Object item, int position, ViewGroup container);
    }
}
