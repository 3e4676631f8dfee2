/*
 * Binds WeightDetailActivity's four view fields from the given root view and sends taps on the
 * retry icon to the activity's no-argument onViewClicked. unbind() nulls those fields, removes the
 * single listener and clears target, and a second call throws.
 */
package com.online.store.mystore.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;
import com.online.store.mystore.view.ReformCommonTitles;

public class WeightDetailActivity_ViewBinding<T extends WeightDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so the listener can still be removed after that field is
   * nulled.
   */
  private View viewTryAgain;

  @UiThread
  public WeightDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWeightDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.weight_detail_recyclerView, "field 'mWeightDetailRecyclerView'", RecyclerView.class);
    target.mCommonTitles = Utils.findRequiredViewAsType(source, R.id.common_titles, "field 'mCommonTitles'", ReformCommonTitles.class);
    view = Utils.findRequiredView(source, R.id.iv_try_again, "field 'mIvTryAgain' and method 'onViewClicked'");
    target.mIvTryAgain = Utils.castView(view, R.id.iv_try_again, "field 'mIvTryAgain'", ImageView.class);
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.mLlNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'mLlNetError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWeightDetailRecyclerView = null;
    target.mCommonTitles = null;
    target.mIvTryAgain = null;
    target.mLlNetError = null;

    // Removing the listener releases its captured reference to the activity.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
