/*
 * Binds the views of MyFragment to its fields and sends taps on eleven of them to a single
 * handler. The constructor looks up every view by id, stores it in the fragment's field and, for
 * each tappable view, also keeps it in a private field here and attaches a click listener. Every
 * listener calls target.onViewClicked, so that method must tell the views apart by id. unbind()
 * reverses the constructor: it clears the fragment's fields and detaches those listeners, and it
 * may run only once per binding.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.CircleImageView;

/**
 * Holds the fragment and the tappable views between binding and unbinding; the fragment's own
 * fields hold every bound view, including the nine that take no taps.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * a second call.
     */
    protected T target;

    /**
     * The click views are kept here, not read back from the fragment, because unbind clears the
     * fragment's fields before it detaches the listeners.
     */
    private View mySetView;

    private View userIconView;

    private View userNameView;

    private View myBillRelView;

    private View myLcBillRelView;

    private View myFollowRelView;

    private View myActivityRelView;

    private View myAddressRelView;

    private View myNewsRelView;

    private View myServiceRelView;

    private View aboutUsRelView;

    /**
     * Must run on the UI thread once the fragment's layout exists; a missing id or a view of the
     * wrong class makes Utils throw, and the message names the field and method quoted in the
     * description string.
     */
    @UiThread
    public MyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Tappable views take two steps, findRequiredView then castView, so that the untyped View
        // can also be stored in mySetView for unbind.
        view = Utils.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onViewClicked'");
        target.mySet = Utils.castView(view, R.id.my_set, "field 'mySet'", ImageView.class);
        mySetView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so one quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The anonymous listener captures target, so the view keeps a reference to the
                // fragment until unbind removes the listener.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
        target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        userIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A view that takes no taps is found and cast in one call and is not kept here, since
        // unbind has no listener to remove from it.
        target.myIntegral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'myIntegral'", TextView.class);
        target.billNum = Utils.findRequiredViewAsType(source, R.id.bill_num, "field 'billNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_bill_rel, "field 'myBillRel' and method 'onViewClicked'");
        target.myBillRel = Utils.castView(view, R.id.my_bill_rel, "field 'myBillRel'", RelativeLayout.class);
        myBillRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myLcBillNum = Utils.findRequiredViewAsType(source, R.id.my_lc_bill_num, "field 'myLcBillNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_lc_bill_rel, "field 'myLcBillRel' and method 'onViewClicked'");
        target.myLcBillRel = Utils.castView(view, R.id.my_lc_bill_rel, "field 'myLcBillRel'", RelativeLayout.class);
        myLcBillRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myFollowNum = Utils.findRequiredViewAsType(source, R.id.my_follow_num, "field 'myFollowNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_follow_rel, "field 'myFollowRel' and method 'onViewClicked'");
        target.myFollowRel = Utils.castView(view, R.id.my_follow_rel, "field 'myFollowRel'", RelativeLayout.class);
        myFollowRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myActivityNum = Utils.findRequiredViewAsType(source, R.id.my_activity_num, "field 'myActivityNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_activity_rel, "field 'myActivityRel' and method 'onViewClicked'");
        target.myActivityRel = Utils.castView(view, R.id.my_activity_rel, "field 'myActivityRel'", RelativeLayout.class);
        myActivityRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myAddressNum = Utils.findRequiredViewAsType(source, R.id.my_address_num, "field 'myAddressNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_address_rel, "field 'myAddressRel' and method 'onViewClicked'");
        target.myAddressRel = Utils.castView(view, R.id.my_address_rel, "field 'myAddressRel'", RelativeLayout.class);
        myAddressRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myNewsNum = Utils.findRequiredViewAsType(source, R.id.my_news_num, "field 'myNewsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_news_rel, "field 'myNewsRel' and method 'onViewClicked'");
        target.myNewsRel = Utils.castView(view, R.id.my_news_rel, "field 'myNewsRel'", RelativeLayout.class);
        myNewsRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.myServiceNum = Utils.findRequiredViewAsType(source, R.id.my_service_num, "field 'myServiceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_service_rel, "field 'myServiceRel' and method 'onViewClicked'");
        target.myServiceRel = Utils.castView(view, R.id.my_service_rel, "field 'myServiceRel'", RelativeLayout.class);
        myServiceRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // aboutUs is the text inside the tappable aboutUsRel row; only the row gets a listener.
        target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.about_us_rel, "field 'aboutUsRel' and method 'onViewClicked'");
        target.aboutUsRel = Utils.castView(view, R.id.about_us_rel, "field 'aboutUsRel'", RelativeLayout.class);
        aboutUsRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the fields are already cleared, fails here before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing all twenty fields stops the fragment from holding views from a layout that has
        // gone.
        target.mySet = null;
        target.userIcon = null;
        target.userName = null;
        target.myIntegral = null;
        target.billNum = null;
        target.myBillRel = null;
        target.myLcBillNum = null;
        target.myLcBillRel = null;
        target.myFollowNum = null;
        target.myFollowRel = null;
        target.myActivityNum = null;
        target.myActivityRel = null;
        target.myAddressNum = null;
        target.myAddressRel = null;
        target.myNewsNum = null;
        target.myNewsRel = null;
        target.myServiceNum = null;
        target.myServiceRel = null;
        target.aboutUs = null;
        target.aboutUsRel = null;

        // Each listener is removed before its view reference is dropped, which breaks the link
        // from the view back to the fragment through the captured target.
        mySetView.setOnClickListener(null);
        mySetView = null;
        userIconView.setOnClickListener(null);
        userIconView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        myBillRelView.setOnClickListener(null);
        myBillRelView = null;
        myLcBillRelView.setOnClickListener(null);
        myLcBillRelView = null;
        myFollowRelView.setOnClickListener(null);
        myFollowRelView = null;
        myActivityRelView.setOnClickListener(null);
        myActivityRelView = null;
        myAddressRelView.setOnClickListener(null);
        myAddressRelView = null;
        myNewsRelView.setOnClickListener(null);
        myNewsRelView = null;
        myServiceRelView.setOnClickListener(null);
        myServiceRelView = null;
        aboutUsRelView.setOnClickListener(null);
        aboutUsRelView = null;

        // Marks this binding as spent, so a later unbind throws at the check above.
        this.target = null;
    }
}
