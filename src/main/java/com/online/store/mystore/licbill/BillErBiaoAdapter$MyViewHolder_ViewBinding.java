/*
 * Connects a list row holder to its view: the constructor looks up erbiaohao_id in the row,
 * requires it to be a CheckBox and stores it in the holder's earconId, and unbind clears that
 * field and the stored holder, throwing IllegalStateException if it runs a second time.
 */
package com.online.store.mystore.licbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class BillErBiaoAdapter$MyViewHolder_ViewBinding<T extends BillErBiaoAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BillErBiaoAdapter$MyViewHolder_ViewBinding(T target, View source) {


        this.target = target;

        target.earconId = Utils.findRequiredViewAsType(source, R.id.erbiaohao_id, "field 'earconId'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.earconId = null;

        this.target = null;
    }
}
