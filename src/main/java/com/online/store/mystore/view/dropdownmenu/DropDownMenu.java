/*
 * Builds a vertical layout in code: a fixed-height tab row, a one-pixel divider and a container
 * that takes the rest of the height. setDropDownMenu must be called once after construction to
 * create the tabs and to stack the content, the dimming mask and the popup holder in that
 * container. switchMenu and closeMenu then show or hide one popup at a time, tracked by
 * currentTabPosition. setTabText and isShowing also read that field.
 */
package com.online.store.mystore.view.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Filter menu: a row of tabs over a content view. Tapping a tab opens its popup view over the
 * content, with a dimmed mask below it; tapping the open tab or the mask closes it again.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TAB_TEXT_COLOR = Color.parseColor("#333333");
    private static final int TAB_SELECTED_COLOR = Color.parseColor("#FF8A00");

    /**
     * Holds one TextView per tab; a child's index equals its tab position, which the casts below
     * rely on.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Holds the popup views in tab order, so child i is the popup of tab i.
     */
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * Index of the tab whose popup is open, or -1 when none is.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 is in raw pixels, not dp, so the divider stays one pixel on every screen.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Zero height with weight 1 lets the container fill whatever the tab row and divider
        // leave.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        maskView = new View(context);
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setVisibility(GONE);
        // The mask stays hidden until a popup opens; it covers the content, so a tap outside the
        // popup closes the menu instead of reaching the content.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        // Created here but added to the container only by setDropDownMenu.
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * One tab per title; popupViews.get(i) is what tab i opens. The content view fills the space
     * below the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            // Captured per iteration so that each listener opens its own tab.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TAB_TEXT_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Zero width with weight 1 shares the row width equally among the tabs.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        // FrameLayout draws later children on top, so this order puts the content at the bottom,
        // the mask over it and the popups over both.
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (View popupView : popupViews) {
            // Every popup starts hidden. popupViews needs an entry for every tab, because a tab
            // index without a popup makes getChildAt return null in switchMenu.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // WRAP_CONTENT keeps the popup holder only as tall as the open popup, leaving the mask
        // visible below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Changes the text of the tab whose popup is open.
     */
    public void setTabText(String text) {
        // closeMenu resets the position to -1, so this must run before the menu is closed to reach
        // a tab.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        // Closing with nothing open does nothing, so callers need not check isShowing first.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TAB_TEXT_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Tapping the open tab closes it; tapping another tab shows that tab's popup instead.
     */
    private void switchMenu(int position) {
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        // Closing first restores the old tab's color and hides its popup, so only one popup is
        // ever visible. Example: with tab 0 open, tapping tab 2 hides popup 0, colors tab 2 and
        // shows popup 2.
        closeMenu();
        ((TextView) tabMenuView.getChildAt(position)).setTextColor(TAB_SELECTED_COLOR);
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }

    private int dp(int value) {
        // Converts dp to whole pixels for this screen, truncating the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
