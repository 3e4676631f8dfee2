// Stand-in for RxTools' RxDialog: a borderless dialog with a transparent window, whose window attributes subclasses
// adjust via mLayoutParams.
package com.vondear.rxtools.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class RxDialog extends Dialog {

    /** The window's own attributes: a change made before show() takes effect when the dialog shows. */
    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context) {
        super(context);
        initView();
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * A dialog anchored at gravity. The alpha is not applied: the callers pass a style id read as a
     * float.
     */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        initView();
        mLayoutParams.gravity = gravity;
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayoutParams = getWindow().getAttributes();
    }

    /** Makes the window as wide as the screen, as high as its content. */
    public void setFullScreenWidth() {
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(mLayoutParams);
    }
}
