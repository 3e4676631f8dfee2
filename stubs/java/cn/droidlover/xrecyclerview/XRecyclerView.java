/*
 * Stand-in for ARecyclerView's XRecyclerView: a RecyclerView that pages. The list hands it the page it has shown and
 * the page count (setPage(page, pageCount)); when the user reaches the end and pages are left, it shows the load-more
 * view below the rows and asks its listener for the next page. Refresh requests come from the XRecyclerContentLayout
 * that holds it.
 */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    /** Listener for pull to refresh and load more. */
    public interface OnRefreshAndLoadMoreListener {
        /** Refresh: the list reloads from its first page. */
        void onRefresh();

        /** Load more: the list loads the given page. */
        void onLoadMore(int page);
    }

    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;

    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    private View loadMoreView;
    private LoadMoreAdapter loadMoreAdapter;
    /** The content layout that holds this list; it runs refresh and shows the list's states. */
    XRecyclerContentLayout contentLayout;

    private final Runnable loadMoreCheck = new Runnable() {
        @Override
        public void run() {
            if (listener == null || loadingMore || currentPage >= totalPage || canScrollVertically(1)) {
                return;
            }
            loadingMore = true;
            if (loadMoreAdapter != null) {
                loadMoreAdapter.showLoadMore(true);
            }
            listener.onLoadMore(currentPage + 1);
        }
    };

    public XRecyclerView(Context context) {
        super(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!canScrollVertically(1)) {
                    // Posted, because scroll callbacks also come while the list lays out its rows.
                    post(loadMoreCheck);
                }
            }
        });
    }

    /** Sets the refresh and load-more listener. */
    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /** The page just shown and the page count; load more asks for pages up to pageCount. */
    public void setPage(int page, int pageCount) {
        currentPage = page;
        totalPage = pageCount;
        loadMoreDone();
    }

    /** Uses the default load-more view: a small spinner with a line of text. */
    public void useDefLoadMoreView() {
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        view.addView(text);
        setLoadMoreView(view);
    }

    public void setLoadMoreView(View view) {
        loadMoreView = view;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        contentLayout.refreshEnabled(enabled);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        super.setAdapter(loadMoreAdapter);
    }

    /** Pull to refresh, from the content layout. Returns false when no listener takes it. */
    boolean refresh() {
        if (listener == null) {
            return false;
        }
        listener.onRefresh();
        return true;
    }

    /** A load has ended: the load-more view goes and the end of the list may ask for more again. */
    void loadMoreDone() {
        loadingMore = false;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.showLoadMore(false);
        }
    }

    /** The list's adapter with the load-more view as one more row at the end while a page loads. */
    private class LoadMoreAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        private boolean loadMoreShown;

        LoadMoreAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    dataChanged();
                }
            });
        }

        private void dataChanged() {
            notifyDataSetChanged();
            contentLayout.dataChanged();
        }

        void showLoadMore(boolean shown) {
            if (loadMoreShown != shown) {
                loadMoreShown = shown;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (loadMoreShown && loadMoreView != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < inner.getItemCount() ? inner.getItemViewType(position) : TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_LOAD_MORE) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(box) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (getItemViewType(position) != TYPE_LOAD_MORE) {
                inner.onBindViewHolder(holder, position);
                return;
            }
            FrameLayout box = (FrameLayout) holder.itemView;
            if (loadMoreView.getParent() != box) {
                if (loadMoreView.getParent() != null) {
                    ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
                }
                box.removeAllViews();
                box.addView(loadMoreView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
