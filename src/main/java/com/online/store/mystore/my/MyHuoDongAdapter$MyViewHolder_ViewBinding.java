/*
 * Binds the six views of one activity row to the fields of MyHuoDongAdapter.MyViewHolder, failing
 * if any id is missing or its view is of the wrong class. unbind clears those fields and the
 * target and throws if the binding was already cleared.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class MyHuoDongAdapter$MyViewHolder_ViewBinding<T extends MyHuoDongAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyHuoDongAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.investmentTitle = Utils.findRequiredViewAsType(source, R.id.investment_title, "field 'investmentTitle'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.enroll = Utils.findRequiredViewAsType(source, R.id.enroll, "field 'enroll'", TextView.class);
        // The holder's state field is bound to the view with id tag, not to an id named state.
        target.state = Utils.findRequiredViewAsType(source, R.id.tag, "field 'state'", TextView.class);
        target.investmentContent = Utils.findRequiredViewAsType(source, R.id.investment_content, "field 'investmentContent'", TextView.class);
    }

    /**
     * Clears all six holder fields, then the target, so a repeated call fails at the null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pic = null;
        target.investmentTitle = null;
        target.time = null;
        target.enroll = null;
        target.state = null;
        target.investmentContent = null;

        this.target = null;
    }
}
