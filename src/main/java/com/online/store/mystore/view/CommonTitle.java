/*
 * Custom title bar that looks up a left icon, a middle title and a right action slot (an icon and
 * a text view) from its inflated children, and routes their taps to listeners set by the host. The
 * children are found once in onFinishInflate, so every setter depends on the XML having finished
 * inflating and containing all four ids. Taps on either right view go to one shared right
 * listener. The visibility and enable setters act on the icon and the text together, except the
 * text setter, which switches the slot to text only.
 */
package com.online.store.mystore.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.online.store.mystore.R;

/**
 * 统一的title-view
 */

public class CommonTitle extends RelativeLayout implements View.OnClickListener {


    private TextView middleTitle;

    private ImageView leftImage;
    private ImageView rightButton;
    private OnClickListener leftListener;
    private OnClickListener rightListener;
    private TextView rightButtonText;
    /**
     * Kept so setRightButtonEnable can resolve a color resource.
     */
    private Context context;


    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommonTitle(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Children come from the XML, so lookup happens only after super finishes; a missing id
        // leaves a null field and the setOnClickListener calls below throw.
        super.onFinishInflate();

        leftImage = findViewById(R.id.left_iv);
        middleTitle = findViewById(R.id.middle_title);

        rightButton = findViewById(R.id.right_iv);
        rightButtonText = findViewById(R.id.right_button_tv);

        // The title bar itself handles all three clicks, and onClick tells them apart by view id.
        leftImage.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightButtonText.setOnClickListener(this);
    }

    public void setMiddleText(String title) {
        middleTitle.setText(title);
    }
  public void setMiddleTextDrawableright(int resId){
  }

    public void showRightButton(boolean show) {
        // INVISIBLE rather than GONE keeps the slot's layout space reserved when hidden.
        rightButton.setVisibility(show? View.VISIBLE : View.INVISIBLE);
        rightButtonText.setVisibility(show? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Puts the slot in text mode: the text is shown and the icon is hidden but still takes its
     * space.
     */
    public void setRightButtonTextAndShowText(String textStr) {
        rightButtonText.setText(textStr);
        rightButtonText.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
    }

    public void setRightButtonTextBackground(int resId) {
        rightButtonText.setBackgroundResource(resId);
    }
    public void setRightButtonTextColor(int color) {
        rightButtonText.setTextColor(color);
    }

    public void setRightButtonEnable(boolean enable) {
        rightButtonText.setEnabled(enable);
        rightButton.setEnabled(enable);
        if(enable){
            // Enabled text takes the color resource, and disabled text uses white with alpha 0xCC
            // (about 80% opacity).
            rightButtonText.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF));
        }else {
            rightButtonText.setTextColor(Color.parseColor("#CCFFFFFF"));
        }
    }

    public void setOnRightButtonClickListener(OnClickListener listener) {
        rightListener = listener;
    }

    public boolean isRightButtonSelected() {
        return rightButton.isSelected();
    }

    public void rightButtonPerformClick() {
        // performClick goes through onClick below, so rightListener fires if one is set.
        rightButton.performClick();
    }

    public void setOnleftImageClickListener(OnClickListener listener) {
        leftListener = listener;
    }

    /**
     * 设置右上角的图标
     *
     * @param resId 图标
     */
    public void setRighButtonSrc(int resId) {
        rightButton.setImageResource(resId);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                if (leftListener != null) {
                    leftListener.onClick(leftImage);
                }
                break;
            case R.id.right_iv:
            case R.id.right_button_tv:
                if (rightListener != null) {
                    // Both right views report rightButton as the source, so the listener cannot
                    // tell an icon tap from a text tap.
                    rightListener.onClick(rightButton);
                }
                break;
        }

    }

}
