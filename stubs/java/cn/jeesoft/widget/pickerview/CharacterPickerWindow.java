// Stand-in for CharacterPickerView's CharacterPickerWindow, the three-level option picker window: a bottom popup
// with three wheels (e.g. province, city, district) where the second and third follow the choice above them, and
// cancel / confirm buttons; confirm reports the three indexes to the OnOptionChangedListener.
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class CharacterPickerWindow extends PopupWindow {

    private final Picker picker;
    private OnOptionChangedListener listener;

    public CharacterPickerWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        picker = new Picker(context);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure = button(context, "确定", density);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionChanged(picker.first.getValue(), picker.second.getValue(), picker.third.getValue());
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static TextView button(Context context, String text, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.rgb(0x33, 0x99, 0xff));
        int padding = (int) (12 * density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** The wheels. */
    public Picker getPickerView() {
        return picker;
    }

    /** Selects an entry on each wheel. */
    public void setSelectOptions(int option1, int option2, int option3) {
        picker.select(option1, option2, option3);
    }

    public void setOnoptionsSelectListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }

    /** Three wheels side by side: entries of the first, of the second under the first's choice, of the third under both. */
    public static class Picker extends LinearLayout {

        final NumberPicker first;
        final NumberPicker second;
        final NumberPicker third;
        private List<String> options1 = Collections.emptyList();
        private List<List<String>> options2 = Collections.emptyList();
        private List<List<List<String>>> options3 = Collections.emptyList();

        Picker(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            first = wheel(context);
            second = wheel(context);
            third = wheel(context);
            first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(newVal, 0, 0);
                }
            });
            second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(first.getValue(), newVal, 0);
                }
            });
        }

        private NumberPicker wheel(Context context) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return wheel;
        }

        /** Sets the three levels' entries and selects the first of each. */
        public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
            this.options1 = options1;
            this.options2 = options2;
            this.options3 = options3;
            select(0, 0, 0);
        }

        void select(int option1, int option2, int option3) {
            fill(first, options1, option1);
            List<String> items2 = option1 < options2.size() ? options2.get(option1) : Collections.<String>emptyList();
            fill(second, items2, option2);
            List<List<String>> cities = option1 < options3.size() ? options3.get(option1) : Collections.<List<String>>emptyList();
            List<String> items3 = option2 < cities.size() ? cities.get(option2) : Collections.<String>emptyList();
            fill(third, items3, option3);
        }

        /** An empty level shows one blank entry. */
        private static void fill(NumberPicker wheel, List<String> items, int value) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(items.size() - 1, 0));
            wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(false);
        }
    }
}
