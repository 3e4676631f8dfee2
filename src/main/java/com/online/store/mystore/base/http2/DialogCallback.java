/*
 * Request callback that shows the shared loading dialog through LoadingDialog2 when a request
 * starts and closes it when the request succeeds or fails; with a null context both steps do
 * nothing.
 */
package com.online.store.mystore.base.http2;

import android.app.Activity;
import android.content.Context;

import com.online.store.mystore.base.LoadingDialog2;
import com.online.store.mystore.base.http.callback.MainThreadCallback;
import com.online.store.mystore.base.http.parser.ApiRequest;

/**
 * 请求开始时显示加载框，成功或失败时关闭加载框
 *
 */
public class DialogCallback<T> extends MainThreadCallback<T> {

    protected Context context;

    public DialogCallback(Context context, ApiRequest<T> request) {
        super(request);
        this.context = context;
    }

    /**
     * Leaves context null, so a callback built this way never shows a dialog.
     */
    private DialogCallback(ApiRequest<T> request) {
        super(request);
    }

    @Override
    public void onSuccess(int code, T t) {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }

    public boolean showLoading() {
        boolean handled = false;
        if (context != null) {
            // Dismissing a dialog that is already showing makes the show call below build a new
            // one rather than reuse it.
            if (LoadingDialog2.getDialog() != null && LoadingDialog2.isShowing() && context instanceof Activity) {
                LoadingDialog2.dismiss();
            }
            // The context must be an Activity, since LoadingDialog2 casts it. Returns true
            // whenever a context was given.
            LoadingDialog2.show(context, null, false, true);
            handled = true;
        }
        return handled;
    }

    public void dismissLoading() {
        if (context != null) {
            if (LoadingDialog2.getDialog() != null && LoadingDialog2.isShowing()) {
                LoadingDialog2.dismiss();
            }
        }
    }
}
