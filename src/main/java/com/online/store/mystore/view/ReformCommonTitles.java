/*
 * A custom RelativeLayout header bar. It looks up its child views by id once inflation finishes
 * and hands clicks on the back icon, middle title, right image and right text to separate
 * OnClickListeners. Text typed into the search box goes to an optional TextWatcher, and the clear
 * icon is shown only while that box has text. The setter methods switch between the title and the
 * search box, and between the right text and the right image. Every child view field is still null
 * until onFinishInflate has run, so any setter that touches a view must be called after inflation.
 */
package com.online.store.mystore.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.online.store.mystore.R;

/**
 * 头部总成Layout
 */
public class ReformCommonTitles extends RelativeLayout implements View.OnClickListener{
    private ImageView backButton;
    public TextView rightTitle;
    public EditText middleEditText;
    private ImageView rightImg;
    private TextView userName;
    private TextView middleTitle;
    private TextView search;
    private View clearButton;
    private View middleEditTextContainer;
    private TextWatcher watcher;
    /**
     * Only the Enter-key handler installed in findView calls this listener, and it calls only
     * onRightTitleClick; the other three callbacks are never invoked from this class.
     */
    private OnTitleClickListener mListener;
    private boolean searchState;
    private OnClickListener leftListener;
    private OnClickListener middleListener;
    private OnClickListener rightListener;
    private OnClickListener rightTextListener;

    public ReformCommonTitles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReformCommonTitles(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReformCommonTitles(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation is complete, so the lookup has to happen here
        // rather than in the constructors. The layout must contain every id used in findView,
        // because each view is used right after it is found.
        findView();
    }

    private void findView(){
        setBackgroundResource(R.color.white);
        backButton=findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        middleTitle=findViewById(R.id.middle_title);
        middleTitle.setOnClickListener(this);

        middleEditTextContainer = findViewById(R.id.middle_search);

        clearButton=findViewById(R.id.iv_clear);

        clearButton.setOnClickListener(this);

        middleEditText=findViewById(R.id.edt_search);
        middleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The outside watcher is told about the change first, and the clear icon's
                // visibility is updated after that.
                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
                // the clear button is only shown while there is text to clear
                if (s.length() != 0) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (watcher != null) {
                    watcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (watcher != null) {
                    watcher.afterTextChanged(s);
                }
            }
        });
        middleEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed and reported once, on key up, as onRightTitleClick on the
                // OnTitleClickListener, not through rightTextListener. Other keys return false so the
                // EditText handles them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (mListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        mListener.onRightTitleClick();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        rightTitle=findViewById(R.id.right_title);
        rightTitle.setOnClickListener(this);

        rightImg=findViewById(R.id.right_img);
        rightImg.setOnClickListener(this);

        userName = findViewById(R.id.name);
    }

    @Override
    public void onClick(View v) {
        // Only the five views given this class as their listener in findView can reach this
        // switch. Each forwarded call passes the field for the same view that was clicked.
        switch (v.getId()) {
            case R.id.iv_back:
                if (leftListener != null) {
                    leftListener.onClick(backButton);
                }
                break;
            case R.id.iv_clear:
                // Clearing the Editable fires onTextChanged with length 0. That hides the clear
                // icon and passes the empty text on to the outside watcher.
                middleEditText.getEditableText().clear();
                break;
            case R.id.middle_title:
                if (middleListener != null) {
                    middleListener.onClick(middleTitle);
                }
                break;
            case R.id.right_img:
                if (rightListener != null) {
                    rightListener.onClick(rightImg);
                }
                break;
            case R.id.right_title:
                if (rightTextListener != null) {
                    rightTextListener.onClick(rightTitle);
                }
                break;
        }
    }


    public interface OnTitleClickListener {
        void onBackButtonClick();
        void onRightTitleClick();
        void onRightImgClick();
        void onMiddleTitleClick();
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Both branches set white, so every value of type gives the same background.
     */
    public void setNewBackgroundColor(int type){
        switch (type){
            case 0:
                setBackgroundResource(R.color.white);
                break;
            default:
                setBackgroundResource(R.color.white);
                break;
        }
    }

    /**
     * 设置左边按钮点击监听
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        this.leftListener = listener;
    }

    /**
     * 设置中间按钮点击监听
     */
    public void setOnMiddleClickListener(OnClickListener listener) {
        this.middleListener = listener;
    }

    /**
     * 设置右边按钮点击监听
     */
    public void setOnRightClickListener(OnClickListener listener) {
        this.rightListener = listener;
    }

    /**
     * 设置右边文本点击按钮监听
     */
    public void setOnRightTextClickListener(OnClickListener listener) {
        this.rightTextListener = listener;
    }

    /**
     * Setting a title also hides the search box and shows the title, through showEditText(false).
     */
    public void setMiddleTitle(CharSequence title) {
        middleTitle.setText(title);
        showEditText(false);
    }

    public void setMiddleTitle(int id) {
        middleTitle.setText(id);
        showEditText(false);
    }

    /**
     * The right text and right image are shown one at a time. Showing the text sets the image to
     * GONE, so the image no longer takes up layout space.
     */
    public void setRightTitle(CharSequence title) {
        rightTitle.setText(title);
        rightTitle.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
    }

    public String getRightTitle() {
        return rightTitle.getText().toString();
    }

    public void hideRight() {
        rightTitle.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
    }

    public void showRightTitle() {
        rightTitle.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
    }

    public void setRightTitle(int id) {
        rightTitle.setText(id);
        rightTitle.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.GONE);
    }

    public void showRightButton(boolean show) {
        showRightButton(show, 0);
    }

    /**
     * Type 0 selects ic_msg_s, and any other type leaves id at 0 before it is passed to
     * setImageResource. When the image is shown, the right text becomes INVISIBLE and still takes
     * up space. When the image is hidden, the right text's visibility is left unchanged.
     */
    public void showRightButton(boolean show, int type) {
        if (show) {
            rightImg.setVisibility(View.VISIBLE);
            rightTitle.setVisibility(View.INVISIBLE);
            int id = 0;
            switch (type) {
                case 0:
                    id = R.drawable.ic_msg_s;
                    break;
                default:
                    break;
            }
            rightImg.setImageResource(id);
        } else {
            rightImg.setVisibility(View.INVISIBLE);
        }
    }

    public void showLeftButton(boolean show) {
        showLeftButton(show, 0);
    }

    /**
     * Type 0 selects ic_back_s, and any other type passes 0 because the switch has no default
     * case. Hiding with this method uses INVISIBLE, so the back icon's space stays reserved.
     */
    public void showLeftButton(boolean show, int type) {
        if (show) {
            backButton.setVisibility(View.VISIBLE);
            int id = 0;
            switch (type) {
                case 0:
                    id = R.drawable.ic_back_s;
                    break;
            }
            backButton.setImageResource(id);
        } else {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A later call replaces the earlier watcher, and passing null stops the forwarding. The clear
     * icon keeps working either way.
     */
    public void setMiddleTextWatcher(TextWatcher watcher) {
        this.watcher = watcher;
    }

    public void setMiddleEditTextHint(String hint) {
        middleEditText.setHint(hint);
    }

    public void setMiddleEditTextValue(String value) {
        this.middleEditText.setText(value);
    }

    public String getEditTextValue() {
        return middleEditText.getText().toString();
    }

    /**
     * The search container and the middle title swap visibility. INVISIBLE keeps the hidden one's
     * space, so the bar's layout does not shift.
     */
    public void showEditText(boolean show) {
        this.middleEditTextContainer.setVisibility(show ? VISIBLE : INVISIBLE);
        this.middleTitle.setVisibility(show ? INVISIBLE : VISIBLE);
    }

    /**
     * Unlike showLeftButton(false), this uses GONE, which removes the back icon's space from the
     * layout.
     */
    public void hideLeftButton(boolean hide) {
        this.backButton.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setUserName(String name) {
        // A full-width comma is added after the name, so "Li" is shown as "Li，".
        userName.setText(name + "，");
    }

    public void setBackGroundTransparent() {
        // This replaces the white background set in findView and by setNewBackgroundColor.
        this.setBackgroundResource(android.R.color.transparent);
    }

}
