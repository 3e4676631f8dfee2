/*
 * A ViewGroup that asks a TagAdapter for one view per item and places the views in wrapped rows.
 * setAdapter registers an observer, so every notifyDataSetChanged rebuilds all child views through
 * reloadTags. onMeasure and onLayout walk the children with the same wrap rule: the first to size
 * the group, the second to place each child. Selection lives in the children's selected state,
 * which onTagClick rewrites and reports to the OnTagSelectListener.
 */
package com.online.store.mystore.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tags out left to right, wrapping to a new row when one is full. In single
 * check mode (1) a tap selects that tag alone, and a tap on the selected tag clears it; in mode 0
 * (the default) tags are not selectable. After each tap the listener gets the selected positions
 * and the tapped one.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;

    /**
     * Gap between tags in a row and between rows, 10dp converted to pixels.
     */
    private final int spacing;
    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;
    private TagAdapter<?> adapter;
    private OnTagSelectListener onTagSelectListener;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // Must be non-null, since it is used at once.
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        reloadTags();
    }

    /**
     * Rebuilds every tag view; the selection starts again from what the adapter marks selected.
     */
    private void reloadTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView makes the adapter build a fresh view. A child's index equals its
            // adapter position, which onTagClick relies on.
            View tag = adapter.getView(i, null, this);
            tag.setSelected(adapter.isSelectedPosition(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        // In mode 0, or any value other than 1, taps are ignored and the listener is not called.
        if (tagCheckedMode != FLOW_TAG_CHECKED_SINGLE) {
            return;
        }
        View tapped = getChildAt(position);
        // Read before clearing, because the loop below resets the tapped tag too. Example: with
        // tag 2 selected, tapping 2 gives select=false and an empty list; tapping 1 instead gives
        // [1].
        boolean select = !tapped.isSelected();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        tapped.setSelected(select);
        if (onTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width bound, every tag fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes the group's padding off the specs before sizing the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A row breaks only once it already holds a child, so a tag wider than the line still
            // gets a row of its own. Example: a 300px line, 30px spacing and tags of 120, 120 and
            // 80. The first two make 270; 270 + 30 + 80 exceeds 300, so the 80 starts row two.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxLineWidth) {
                // The finished row's height plus one spacing moves down; the last row is added
                // after the loop, without trailing spacing.
                usedHeight += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        usedHeight += lineHeight;
        // resolveSize honours an exact or at-most spec, so the content size is used only as far as
        // the spec allows.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the group's own coordinates, since l and r are relative to the parent.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // left already includes the spacing after the previous tag, so this is the same test
            // as in onMeasure. Rows therefore break at the same children when the laid-out width
            // matches the measured one.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + spacing;
                lineHeight = 0;
            }
            // Children are top-aligned within their row.
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
