/*
 * Keeps one loading dialog for the whole app in static fields, together with the activity it was
 * shown on. show builds a centered dialog from the dialog_loading layout, or reuses the held one
 * when it belongs to the same activity; dismiss closes it and clears both fields, and cancelling
 * the dialog goes through dismiss as well. Callers check getDialog before isShowing, because
 * isShowing needs a held dialog.
 */
package com.online.store.mystore.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.online.store.mystore.R;

/**
 * 加载dialog
 */
public class LoadingDialog2 {
    /**
     * Null whenever no dialog is held; dismiss resets it along with activity.
     */
    private static Dialog dialog = null;
    private static Activity activity = null;

    private static int showDelay = 500;
    private static int hideDelay = 150;

    public static void show(Activity context, boolean isCancelable,
                            boolean isOnCancelable) {
        // Always builds a new dialog; one already held is dismissed first.
        dismiss();
        // dismiss runs first because it checks the previous activity before clearing it; the new
        // activity is stored only afterwards.
        activity = context;
        if (!activity.isFinishing()) {
            createDialog(context, "", isCancelable, isOnCancelable);
        }
    }

    public static void show(Context context,
                            final String msg, boolean cancelable, boolean isOnCancelable) {
        // The context must be an Activity; any other context fails this cast.
        activity = (Activity) context;
        if (!activity.isFinishing()) {
            // Reuses the held dialog only when it was made on this activity; a dialog of another
            // activity would show on that activity's window, or fail if it is finishing.
            if (dialog == null) {
                createDialog(context, msg, cancelable, isOnCancelable);
            } else {
                // The dialog's context wraps the activity it was made on (a theme wrapper).
                Context dialogContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (dialogContext != context) {
                    dialog = null;
                    createDialog(context, msg, cancelable, isOnCancelable);
                } else if (!isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    private static void createDialog(Context context, final String msg, boolean cancelable, boolean isOnCancelable) {
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        //最外层布局，内容居中
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);

        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(cancelable);

        View loadingView = View.inflate(context, R.layout.dialog_loading, null);
        root.addView(loadingView, param);
        //最外层布局铺满dialog
        dialog.setContentView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LoadingDialog2.dialog = dialog;
        dialog.show();

        if (dialog != null) {
            // Cancelling the dialog runs dismiss, so the static fields are cleared and the next
            // show builds a new dialog.
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });
        }
    }


    /**
     * Closes the window only while its activity is still running; the finally block clears both
     * fields even when dismissing throws, so a stale dialog is not reused.
     */
    public static void dismiss() {
        try {
            if (dialog != null && activity != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity = null;
            dialog = null;
        }
    }

    public static boolean isShowing() {
        // Throws on a null dialog, so call it only after getDialog returns a dialog.
        return dialog.isShowing();
    }

    public static Dialog getDialog() {
        return dialog;
    }
}
