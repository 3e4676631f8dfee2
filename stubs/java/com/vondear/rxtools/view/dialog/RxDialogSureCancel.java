// Stand-in for RxTools' RxDialogSureCancel: a message with cancel and confirm buttons.
// The callers set both buttons' listeners; the views are built in code.
package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a rounded message card, 280 dp wide, with cancel and confirm buttons sharing one row
 * equally; neither button does anything, not even dismiss, until the caller sets listeners through
 * the getters.
 */
public class RxDialogSureCancel extends RxDialog {

    private TextView content;
    private TextView sure;
    private TextView cancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        content = new TextView(context);
        content.setTextSize(16);
        content.setTextColor(Color.BLACK);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (24 * density);
        content.setPadding(padding, padding, padding, padding);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancel = button(context, "取消", density);
        sure = button(context, "确定", density);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context, String text, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.rgb(0x33, 0x99, 0xff));
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Sets the message. */
    public void setContent(String text) {
        content.setText(text);
    }

    /** The confirm button. */
    public TextView getSureView() {
        return sure;
    }

    /** The cancel button. */
    public TextView getCancelView() {
        return cancel;
    }
}
