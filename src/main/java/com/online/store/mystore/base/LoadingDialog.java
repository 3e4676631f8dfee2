/*
 * A Dialog themed with DialogStyle whose content view is set in the constructor, so it can be
 * shown as soon as it is built.
 */
package com.online.store.mystore.base;

import android.app.Dialog;
import android.content.Context;

import com.online.store.mystore.R;

/**
 * 加载dialog: the loading layout of LoadingDialog2 as a Dialog object. dismiss() may be called from any thread;
 * Dialog posts it to the thread the dialog was made on.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_loading);
    }
}
