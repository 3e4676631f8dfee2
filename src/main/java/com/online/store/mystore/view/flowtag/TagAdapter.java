/*
 * Keeps its own list of items and turns each one into a freshly built TextView with a rounded
 * border. The text and border use state lists, so the view's selected flag alone switches it
 * between the two colors. Changes to the items or to selectedFlag call notifyDataSetChanged. That
 * makes a FlowTagLayout holding this adapter rebuild its tags and ask isSelectedPosition again.
 */
package com.online.store.mystore.view.flowtag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: one bordered text per item, drawn highlighted while selected.
 */
public class TagAdapter<T> extends BaseAdapter {

    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#FF8A00");

    private final Context context;
    /**
     * Owned list: onlyAddAll copies the items into it, so later changes to the caller's list are
     * not seen.
     */
    private final List<T> dataList = new ArrayList<>();
    private boolean selectedFlag;

    public TagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the items to the ones already held.
     */
    public void onlyAddAll(List<T> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * True makes the first tag start selected.
     */
    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
        notifyDataSetChanged();
    }

    /**
     * Read by FlowTagLayout each time it rebuilds its tags.
     */
    boolean isSelectedPosition(int position) {
        return selectedFlag && position == 0;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is built every time.
        TextView tag = new TextView(context);
        int horizontal = dp(12);
        int vertical = dp(6);
        tag.setPadding(horizontal, vertical, horizontal, vertical);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // String.valueOf shows a null item as the text null.
        tag.setText(String.valueOf(dataList.get(position)));
        // State lists match in order, so the selected entry comes first. The empty state set
        // matches anything and comes last as the fallback; the background below follows the same
        // order.
        tag.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{SELECTED_COLOR, NORMAL_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, border(SELECTED_COLOR));
        background.addState(new int[]{}, border(NORMAL_COLOR));
        tag.setBackground(background);
        return tag;
    }

    private GradientDrawable border(int color) {
        // Only a corner radius and a stroke are set on the drawable.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(4));
        drawable.setStroke(dp(1), color);
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
