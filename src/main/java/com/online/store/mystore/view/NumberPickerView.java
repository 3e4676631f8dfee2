/*
 * A horizontal row of a minus button, an editable number field and a plus button, all built in the
 * constructor without a layout file. The buttons and the field's text watcher all pass accepted
 * counts to changeNum. changeNum stores currentNum, rewrites the field through showNum and tells
 * the OnInputListener only when the count really changed. Refused steps go to warnMin or warnMax
 * instead. The limits are plain fields read on every check, so a setter takes effect on the next
 * tap or keystroke without re-checking the count already shown.
 */
package com.online.store.mystore.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Count picker: a "−" button, the count (which can also be typed) and a "+" button. The count
 * stays between the minimum and the smaller of the maximum and the inventory; a step or an input
 * past a limit is refused (a typed value is pulled back to the limit) and reported to the
 * OnClickInputListener. Every change of the count is passed to the OnInputListener.
 */
public class NumberPickerView extends LinearLayout {

    private final EditText numText;
    /**
     * Both this and currentInventory default to Integer.MAX_VALUE, so until one is set upperLimit
     * puts no cap below the int range.
     */
    private int maxValue = Integer.MAX_VALUE;
    private int currentInventory = Integer.MAX_VALUE;
    /**
     * Lowest count the buttons and typing accept; warnMin reports this value.
     */
    private int minDefaultNum = 1;
    private int currentNum = 1;
    private OnClickInputListener mOnClickInputListener;
    private OnInputListener mOnInputListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int buttonWidth = dp(32);
        TextView minus = createButton(context, "−");
        numText = new EditText(context);
        numText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numText.setGravity(Gravity.CENTER);
        numText.setSingleLine(true);
        numText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Set before the watcher is attached, so this first text does not go through the limit
        // checks.
        numText.setText(String.valueOf(currentNum));
        TextView plus = createButton(context, "+");
        addView(minus, new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));
        addView(numText, new LayoutParams(dp(56), LayoutParams.WRAP_CONTENT));
        addView(plus, new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));

        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with minimum 1: at count 1 a tap computes 0 < 1, so the count stays and
                // only the warning fires.
                if (currentNum - 1 < minDefaultNum) {
                    warnMin();
                } else {
                    changeNum(currentNum - 1);
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: maxValue 10 and inventory 5 give a limit of 5; at count 5 a tap
                // computes 6 > 5, is refused, and warnMax reports the inventory.
                if (currentNum + 1 > upperLimit()) {
                    warnMax();
                } else {
                    changeNum(currentNum + 1);
                }
            }
        });
        numText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field keeps the last count until something is typed.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Held as a long so that a typed value beyond the int range still compares as a
                // number against the int limits.
                long typed;
                try {
                    typed = Long.parseLong(s.toString());
                } catch (NumberFormatException e) {
                    // More digits than a long holds: over any limit.
                    typed = Long.MAX_VALUE;
                }
                // A value outside the range is replaced by the nearest limit. changeNum rewrites
                // the field, which re-enters this watcher with an in-range value and stops there.
                // Example: minimum 1, typed 0, so the field shows 1; if the count was already 1,
                // the OnInputListener is not called.
                if (typed < minDefaultNum) {
                    warnMin();
                    changeNum(minDefaultNum);
                } else if (typed > upperLimit()) {
                    warnMax();
                    changeNum(upperLimit());
                } else if (typed != currentNum) {
                    // The cast cannot lose digits here because typed is at most upperLimit, an
                    // int.
                    changeNum((int) typed);
                }
            }
        });
    }

    /**
     * Takes effect on the next check; the count already held is not re-clamped.
     */
    public NumberPickerView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public NumberPickerView setCurrentInventory(int currentInventory) {
        this.currentInventory = currentInventory;
        return this;
    }

    public NumberPickerView setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        return this;
    }

    /**
     * Sets the count shown without calling the OnInputListener.
     */
    public NumberPickerView setCurrentNum(int currentNum) {
        // Stored as given, without the range checks that the buttons and typing apply.
        this.currentNum = currentNum;
        showNum();
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener mOnClickInputListener) {
        this.mOnClickInputListener = mOnClickInputListener;
        return this;
    }

    public NumberPickerView setmOnInputListener(OnInputListener mOnInputListener) {
        this.mOnInputListener = mOnInputListener;
        return this;
    }

    /**
     * Returns the stored count, not the field's text; while the field is empty the two differ.
     */
    public int getNumText() {
        return currentNum;
    }

    private int upperLimit() {
        // The effective ceiling is whichever of maxValue and inventory is smaller.
        return Math.min(maxValue, currentInventory);
    }

    private void warnMin() {
        // Silent when no OnClickInputListener is set.
        if (mOnClickInputListener != null) {
            mOnClickInputListener.onWarningMinInput(minDefaultNum);
        }
    }

    /**
     * Reports whichever limit is the lower one; when both are equal it is the maximum.
     */
    private void warnMax() {
        if (mOnClickInputListener == null) {
            return;
        }
        if (currentInventory < maxValue) {
            mOnClickInputListener.onWarningForInventory(currentInventory);
        } else {
            mOnClickInputListener.onWarningMaxInput(maxValue);
        }
    }

    private void changeNum(int num) {
        // Computed before the store, so a clamp that lands on the current count still refreshes
        // the field but raises no input event.
        boolean changed = num != currentNum;
        currentNum = num;
        showNum();
        if (changed && mOnInputListener != null) {
            mOnInputListener.onInput(num);
        }
    }

    /**
     * The text watcher sees this text equal to currentNum and leaves it alone.
     */
    private void showNum() {
        String text = String.valueOf(currentNum);
        // Skipping an equal text avoids a setText that would fire the watcher again and move the
        // cursor.
        if (!text.equals(numText.getText().toString())) {
            numText.setText(text);
            // Putting the cursor at the end keeps further typing appending digits.
            numText.setSelection(text.length());
        }
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen and truncates the fraction; for example, 32dp at
        // density 2.0 gives 64.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Callbacks for refused input, each given the limit that was hit.
     */
    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMinInput(int minValue);

        void onWarningMaxInput(int maxValue);
    }

    /**
     * Called with the new count after every change that alters it, whether from the buttons or
     * from typing.
     */
    public interface OnInputListener {
        void onInput(int num);
    }
}
