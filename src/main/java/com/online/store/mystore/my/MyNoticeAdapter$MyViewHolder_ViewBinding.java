/*
 * Binds the four text views of one notice row onto a MyNoticeAdapter.MyViewHolder and clears them
 * on unbind. The holder's constructor triggers this through ButterKnife.bind, so the fields are
 * set before onBindViewHolder writes text into them.
 */
package com.online.store.mystore.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class MyNoticeAdapter$MyViewHolder_ViewBinding<T extends MyNoticeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyNoticeAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Publisher = Utils.findRequiredViewAsType(source, R.id.Publisher, "field 'Publisher'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when called twice, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.Publisher = null;
    target.time = null;
    target.noticeContent = null;

    this.target = null;
  }
}
