/*
 * Bottom-aligned dialog for choosing a sex, built on RxDialog. The constructor inflates the
 * layout, wires its three text options and sets it as the content. Choosing woman or man calls the
 * matching optional callback and then cancels the dialog, while the cancel option only cancels.
 * Callbacks may be set after construction, because the click handlers read the fields at tap time.
 */
package com.online.store.mystore.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.online.store.mystore.R;
import com.vondear.rxtools.view.dialog.RxDialog;

public class DialogChooseSex extends RxDialog {
    private TextView mTvWoman;
    private TextView mTvCancel;
    private TextView mTvMan;
    private OnTvWomanClickListener onTvWomanClickListener;
    private OnTvManClickListener onTvManClickListener;
    public DialogChooseSex(Activity context) {
        super(context);
        initView(context);
    }

    private void initView(Activity context) {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_sex, null);
        mTvWoman = view.findViewById(R.id.tv_sex_woman);
        mTvMan = view.findViewById(R.id.tv_sex_man);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        mTvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check makes the callback optional, and the dialog closes either way.
                if (onTvWomanClickListener != null){
                    onTvWomanClickListener.onClick();
                }
                // Cancelling after the callback lets it run while the dialog is still showing.
                cancel();
            }
        });
        mTvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTvManClickListener != null){
                    onTvManClickListener.onClick();
                }
                cancel();
            }
        });
        setContentView(view);
        // Set after setContentView on the layout params inherited from RxDialog to ask for bottom
        // placement.
        mLayoutParams.gravity = Gravity.BOTTOM;

    }

    public void setOnTvWomanClickListener(OnTvWomanClickListener onTvWomanClickListener) {
        this.onTvWomanClickListener = onTvWomanClickListener;
    }

    /**
     * 女士的回调
     */
    public interface OnTvWomanClickListener{
        /**
         * Takes no arguments, since the chosen option is implied by which interface the listener
         * implements.
         */
        void onClick();
    }
    public void setOnTvManClickListener(OnTvManClickListener onTvManClickListener) {
        this.onTvManClickListener = onTvManClickListener;
    }
    /**
     * 男士的回调
     */
    public interface OnTvManClickListener{
        void onClick();
    }

}
