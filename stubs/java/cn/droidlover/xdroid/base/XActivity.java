/*
 * Stand-in for XDroid's XActivity: an activity that, in onCreate, sets its content view from getLayoutId(), binds
 * its ButterKnife fields and clicks, then calls initData(savedInstanceState). Field context is the activity itself,
 * for calls that take a context; getUiDelegate() gives the UI delegate.
 */
package cn.droidlover.xdroid.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class XActivity extends FragmentActivity {

    protected Activity context;

    private UiDelegate uiDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    protected UiDelegate getUiDelegate() {
        if (uiDelegate == null) {
            uiDelegate = new UiDelegate() {
            };
        }
        return uiDelegate;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);
}
