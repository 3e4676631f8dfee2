/*
 * Binds the single title text view of a ProblemAdapter.MyViewHolder row and clears it on unbind.
 * The holder's constructor triggers this through ButterKnife.bind.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class ProblemAdapter$MyViewHolder_ViewBinding<T extends ProblemAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
