/*
 * Finds each of the seven bound views in the source view by id, casts it to the field's type and
 * stores it on the activity. unbind sets every field back to null. A missing view or a view of the
 * wrong type makes the lookup throw, so the layout must contain every id listed.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CommonTitle;

public class AboutSysActivity_ViewBinding<T extends AboutSysActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind.
     */
    protected T target;

    @UiThread
    public AboutSysActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab_0, "field 'tab0'", RadioButton.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", RadioButton.class);
        target.aboutRadioGroup = Utils.findRequiredViewAsType(source, R.id.about_RadioGroup, "field 'aboutRadioGroup'", RadioGroup.class);
        target.aboutViewpager = Utils.findRequiredViewAsType(source, R.id.about_viewpager, "field 'aboutViewpager'", ViewPager.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tab0 = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.aboutRadioGroup = null;
        target.aboutViewpager = null;
        target.commonTitle = null;

        // Clearing target drops the reference to the activity and marks the bindings as cleared.
        this.target = null;
    }
}
