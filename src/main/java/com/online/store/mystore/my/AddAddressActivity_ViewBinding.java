/*
 * Wires the add-address screen: it stores seven views on the activity and routes clicks on the
 * district field and the submit button to onViewClicked. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind then clears every field and the target, and
 * a second call throws. The layout must contain every listed id with the expected type, or the
 * lookup throws.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. Null means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * These are kept only so unbind can detach the click listeners it set here.
     */
    private View selectDistrictView;
    private View submitAreaView;

    @UiThread
    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
        target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
        View view;
        // The lookup and the cast are two steps because the same view is stored as a field and
        // also used as a click source.
        view = Utils.findRequiredView(source, R.id.select_district, "field 'selectDistrict' and method 'onViewClicked'");
        target.selectDistrict = Utils.castView(view, R.id.select_district, "field 'selectDistrict'", TextView.class);
        selectDistrictView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on submit sends
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views go to the same handler, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'editAddressDetail'", EditText.class);
        target.defaultAddressCheck = Utils.findRequiredViewAsType(source, R.id.default_address_check, "field 'defaultAddressCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.submit_area, "field 'submitArea' and method 'onViewClicked'");
        target.submitArea = Utils.castView(view, R.id.submit_area, "field 'submitArea'", TextView.class);
        submitAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitle = null;
        target.editUserName = null;
        target.editUserPhone = null;
        target.selectDistrict = null;
        target.editAddressDetail = null;
        target.defaultAddressCheck = null;
        target.submitArea = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // released.
        selectDistrictView.setOnClickListener(null);
        selectDistrictView = null;
        submitAreaView.setOnClickListener(null);
        submitAreaView = null;

        this.target = null;
    }
}
