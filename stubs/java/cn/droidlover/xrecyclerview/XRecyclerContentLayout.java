/*
 * Stand-in for ARecyclerView's XRecyclerContentLayout: holds an XRecyclerView under pull to refresh, together with a
 * loading, an empty and an error view, and shows one of the four. It starts on the loading view; showContent() shows
 * the list, showEmpty() the empty view and showError() the error view, and a change in the list's data shows the list.
 * Each of these ends a running refresh or load more. Used as a layout tag; it builds its children itself.
 */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XRecyclerContentLayout extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final FrameLayout body;
    private final XRecyclerView recyclerView;
    private View loadingView;
    private final View emptyView;
    private final View errorView;
    private View shownView;

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XRecyclerView(context);
        recyclerView.contentLayout = this;
        loadingView = new ProgressBar(context);
        emptyView = stateText(context, "暂无数据");
        errorView = stateText(context, "加载失败");

        body = new FrameLayout(context);
        body.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(loadingView, centered());
        body.addView(emptyView, centered());
        body.addView(errorView, centered());

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(body, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The pull starts a refresh only when the list is at its top (or not shown).
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return shownView == recyclerView && recyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!recyclerView.refresh()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        addView(swipeRefreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show(loadingView);
    }

    private static TextView stateText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Shows the list. */
    public void showContent() {
        show(recyclerView);
        done();
    }

    /** Shows the empty view. */
    public void showEmpty() {
        show(emptyView);
        done();
    }

    /** Shows the error view. */
    public void showError() {
        show(errorView);
        done();
    }

    /** Uses the given view as the loading view. */
    public void loadingView(View view) {
        boolean loadingShown = shownView == loadingView;
        body.removeView(loadingView);
        loadingView = view;
        body.addView(view, centered());
        show(loadingShown ? view : shownView);
    }

    /** Turns pull to refresh on or off. */
    public void refreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    /** The list's data changed: the list is shown. */
    void dataChanged() {
        showContent();
    }

    private void show(View view) {
        shownView = view;
        recyclerView.setVisibility(view == recyclerView ? VISIBLE : GONE);
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }

    private void done() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.loadMoreDone();
    }
}
