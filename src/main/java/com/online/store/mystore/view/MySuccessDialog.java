/*
 * Builds its layout in the constructor and keeps the four text views, so the setters only write
 * text and can be called before or after show. The close button does nothing but notify the
 * listener; dismissing the dialog is left to the listener.
 */
package com.online.store.mystore.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.online.store.mystore.R;

/**
 * "Success" popup: a title, three lines of text and a close button. The texts may be set after
 * show(); a tap on the close button is passed to the listener as its view id.
 */
public class MySuccessDialog extends Dialog {

    private final TextView title;
    private final TextView content1;
    private final TextView content2;
    private final TextView content3;
    private ClickListenerInterface clickListener;

    public MySuccessDialog(Context context) {
        super(context, R.style.dialogs);
        setContentView(R.layout.dialog_my_success);
        title = findViewById(R.id.success_title);
        content1 = findViewById(R.id.success_content1);
        content2 = findViewById(R.id.success_content2);
        content3 = findViewById(R.id.success_content3);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a close tap is ignored and the dialog stays open.
                if (clickListener != null) {
                    clickListener.click(v.getId());
                }
            }
        });
    }

    public void setOnCallbackLister(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * With a String argument this overload is chosen over Dialog.setTitle(CharSequence), so the
     * text goes into the layout's title view, not the window title.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent1(String text) {
        content1.setText(text);
    }

    public void setContent2(String text) {
        content2.setText(text);
    }

    public void setContent3(String text) {
        content3.setText(text);
    }

    public interface ClickListenerInterface {
        void click(int viewId);
    }
}
