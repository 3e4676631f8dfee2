/*
 * Fills UserInfoActivity's view fields from its inflated layout and sends clicks on the four rows
 * to onViewClicked; unbind undoes both. The constructor finds each view by id, casts it, and
 * stores it in the target. The four clickable rows are also kept in this class so that unbind can
 * remove their listeners before it clears the fields.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CircleImageView;
import com.online.store.mystore.view.CommonTitle;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * This is set to null by unbind, and that is how a second unbind is detected.
     */
    protected T target;

    /**
     * These four row references exist only so that unbind can remove their click listeners.
     */
    private View userPicView;

    private View nickNameView;

    private View sexView;

    private View realNameView;

    @UiThread
    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.userpic_lin, "field 'userpicLin' and method 'onViewClicked'");
        target.userpicLin = Utils.castView(view, R.id.userpic_lin, "field 'userpicLin'", LinearLayout.class);
        userPicView = view;
        // Every row uses the same forwarding listener, so the clicked view's id decides the action
        // in onViewClicked. DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clickable are only found and cast, and get no listener.
        target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nickName, "field 'userNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nickName_lin, "field 'nickNameLin' and method 'onViewClicked'");
        target.nickNameLin = Utils.castView(view, R.id.nickName_lin, "field 'nickNameLin'", LinearLayout.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sex_lin, "field 'sexLin' and method 'onViewClicked'");
        target.sexLin = Utils.castView(view, R.id.sex_lin, "field 'sexLin'", LinearLayout.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userPic = Utils.findRequiredViewAsType(source, R.id.userpic, "field 'userPic'", CircleImageView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitle.class);
        target.userRealName = Utils.findRequiredViewAsType(source, R.id.user_realName, "field 'userRealName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.realName_lin, "field 'realNameLin' and method 'onViewClicked'");
        target.realNameLin = Utils.castView(view, R.id.realName_lin, "field 'realNameLin'", LinearLayout.class);
        realNameView = view;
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
        // Calling unbind a second time fails here instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userpicLin = null;
        target.userNickName = null;
        target.nickNameLin = null;
        target.sex = null;
        target.sexLin = null;
        target.userPic = null;
        target.commonTitle = null;
        target.userRealName = null;
        target.realNameLin = null;

    // Removing each listener drops the reference the view holds to the target through the
    // anonymous class. Each view reference is then cleared.
    userPicView.setOnClickListener(null);
    userPicView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;

    // Clearing target last marks the bindings as released for the check above.
    this.target = null;
    }
}
