/*
 * Connects the phone rebinding screen's layout to its activity. It stores eight views on the
 * activity by id, and for the three clickable ones it also sets a debouncing listener that calls
 * onViewClicked. unbind clears every field, detaches those three listeners and drops the target,
 * so a second unbind throws. Any missing id or wrong view type makes the constructor throw.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind. Null means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * These three fields are kept only so unbind can detach the listeners set below.
     */
    private View getVerificationCodeView;
    private View submitView;
    private View getVerificationCodeNewView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
        target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
        View view;
        // The clickable views are looked up first and cast separately, because the same view is
        // both a field and a click source.
        view = Utils.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'onViewClicked'");
        target.getVerificationCode = Utils.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'", TextView.class);
        getVerificationCodeView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields without click handling use a single lookup-and-cast call.
        target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_VerificationCode, "field 'editVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editUserPhoneNew = Utils.findRequiredViewAsType(source, R.id.edit_user_phone_new, "field 'editUserPhoneNew'", EditText.class);
        // The new-number code button is bound the same way and shares the one click handler.
        view = Utils.findRequiredView(source, R.id.getVerificationCode_new, "field 'getVerificationCodeNew' and method 'onViewClicked'");
        target.getVerificationCodeNew = Utils.castView(view, R.id.getVerificationCode_new, "field 'getVerificationCodeNew'", TextView.class);
        getVerificationCodeNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editVerificationCodeNew = Utils.findRequiredViewAsType(source, R.id.edit_VerificationCode_new, "field 'editVerificationCodeNew'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitle = null;
        target.editUserPhone = null;
        target.getVerificationCode = null;
        target.editVerificationCode = null;
        target.submit = null;
        target.editUserPhoneNew = null;
        target.getVerificationCodeNew = null;
        target.editVerificationCodeNew = null;

        // Each stored view loses its listener and is then released. Without this the views would
        // keep referencing the activity through target.
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        getVerificationCodeNewView.setOnClickListener(null);
        getVerificationCodeNewView = null;

        // Clearing target last marks the bindings as cleared for the check above.
        this.target = null;
    }
}
