/*
 * Passes the new vertical offset from each onScrollChanged to one listener, if one is set, after
 * the scroll view's own handling; the horizontal values are dropped.
 */
package com.online.store.mystore.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports its vertical scroll offset on every scroll.
 */
public class MyNestedScrollView extends NestedScrollView {

    private OnScrollViewListener onScrollViewListener;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener onScrollViewListener) {
        this.onScrollViewListener = onScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollViewListener != null) {
            // t is the new top offset in pixels, so a listener gets 0 when the view is back at the
            // top.
            onScrollViewListener.onScroll(t);
        }
    }

    public interface OnScrollViewListener {
        void onScroll(int scrollY);
    }
}
