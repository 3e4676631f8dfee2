/*
 * Binds a MainThreadCallback to a Context so that the shared LoadingDialog2 appears when onStart
 * runs and closes on success or error. A subclass that overrides onSuccess or onError without
 * calling super leaves the dialog open.
 */
package com.online.store.mystore.base.http;

import android.app.Activity;
import android.content.Context;

import com.online.store.mystore.base.LoadingDialog2;
import com.online.store.mystore.base.http.callback.MainThreadCallback;
import com.online.store.mystore.base.http.parser.ApiRequest;

public class ContextCallback<T> extends MainThreadCallback<T> {

    protected Context context;

    public ContextCallback(Context context,ApiRequest<T> parser) {
        super(parser);
        this.context = context;
    }

    /**
     * Leaves context null, so showDialog returns false and dismissDialog does nothing.
     */
    private ContextCallback(ApiRequest<T> parser) {
        super(parser);
    }

    @Override
    public void onSuccess(int code,T data) {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        showDialog();
    }

    public boolean showDialog(){
        boolean  isDialogShown = false;
        if (context != null) {
            // A dialog that is already showing is closed before a new one opens, but only when
            // context is an Activity.
            if (LoadingDialog2.getDialog() != null&&LoadingDialog2.isShowing()&&context instanceof Activity) {
                LoadingDialog2.dismiss();
            }
            LoadingDialog2.show(context, null, false, true);
            isDialogShown = true;
        }
        return isDialogShown;
    }

    public void dismissDialog(){
        // Closes the dialog only when context is set and a dialog is actually showing.
        if (context != null &&LoadingDialog2.getDialog() != null&&LoadingDialog2.isShowing()) {
            LoadingDialog2.dismiss();
        }
    }

}
