/*
 * Binds and clears TransferFragment's search EditText: the constructor finds it in the inflated
 * layout and stores it in mEtSearchContainer, and unbind sets it and target to null.
 */
package com.online.store.mystore.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class TransferFragment_ViewBinding<T extends TransferFragment> implements Unbinder {

    protected T target;

    @UiThread
    public TransferFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mEtSearchContainer = Utils.findRequiredViewAsType(source, R.id.et_search_container, "field 'mEtSearchContainer'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtSearchContainer = null;
        this.target = null;
    }
}
