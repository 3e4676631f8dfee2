/*
 * Supplies one TextView row per string for a list view, reusing rows handed back as convertView.
 * The checked index is a single field. setCheckItem changes it and asks the attached list to
 * rebind, and getView recolors each row on every bind.
 */
package com.online.store.mystore.view.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a DropDownMenu popup list, one per string; the checked row is highlighted.
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int CHECKED_COLOR = Color.parseColor("#FF8A00");

    private final Context context;
    private final List<String> list;
    /**
     * Row 0 is each list's unrestricted or default entry, so it starts checked.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        // Any index is accepted; one outside the list leaves no row highlighted.
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is assumed to be a TextView made by this method.
        TextView text = (TextView) convertView;
        // Styling is applied only when a row is first created; reused rows keep it.
        if (text == null) {
            text = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setBackgroundColor(Color.WHITE);
        }
        // Text and color are set on every bind because a reused row may still carry another
        // position's color.
        text.setText(list.get(position));
        text.setTextColor(position == checkItemPosition ? CHECKED_COLOR : TEXT_COLOR);
        return text;
    }
}
