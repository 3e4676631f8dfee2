/*
 * Looks up each view that LookBackDetailActivity needs under a given root view, stores it in the
 * activity's matching field, and routes taps on the close icon to the activity's onViewClicked.
 * The constructor does every lookup at once and stops at the first id that is absent or has the
 * wrong view type. unbind reverses that work: it nulls each field, detaches the close icon's
 * listener and drops the target. It may run only once per binding.
 */
package com.online.store.mystore.investment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.online.store.mystore.R;

public class LookBackDetailActivity_ViewBinding<T extends LookBackDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which is how unbind rejects a second call.
   */
  protected T target;

  /**
   * The only view given a listener here, kept so unbind can remove that listener; the other views
   * are reached only through the target's fields.
   */
  private View viewIvCloseFloatWindow;

  @UiThread
  public LookBackDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler, and the description names both uses so a failure points at each.
    view = Utils.findRequiredView(source, R.id.iv_close_float_window, "field 'mIvCloseFloatWindow' and method 'onViewClicked'");
    target.mIvCloseFloatWindow = Utils.castView(view, R.id.iv_close_float_window, "field 'mIvCloseFloatWindow'", ImageView.class);
    viewIvCloseFloatWindow = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked once; the listener holds target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvProductLine1 = Utils.findRequiredViewAsType(source, R.id.tv_product_line1, "field 'mTvProductLine1'", TextView.class);
    target.mTvProductLine2 = Utils.findRequiredViewAsType(source, R.id.tv_product_line2, "field 'mTvProductLine2'", TextView.class);
    target.mTvProductLine3 = Utils.findRequiredViewAsType(source, R.id.tv_product_line3, "field 'mTvProductLine3'", TextView.class);
    // The fourth product line is bound as an ImageView, unlike the three text lines before it, so
    // its id must name an image view or the cast fails.
    target.mIvProductLine4 = Utils.findRequiredViewAsType(source, R.id.iv_product_line4, "field 'mIvProductLine4'", ImageView.class);
    target.mTvRightIdCard = Utils.findRequiredViewAsType(source, R.id.tv_right_id_card, "field 'mTvRightIdCard'", TextView.class);
    target.mTvRightBirthday = Utils.findRequiredViewAsType(source, R.id.tv_right_birthday, "field 'mTvRightBirthday'", TextView.class);
    target.mTvRightBirthWeight = Utils.findRequiredViewAsType(source, R.id.tv_right_birth_weight, "field 'mTvRightBirthWeight'", TextView.class);
    target.mTvRightType = Utils.findRequiredViewAsType(source, R.id.tv_right_type, "field 'mTvRightType'", TextView.class);
    target.mTvRightGender = Utils.findRequiredViewAsType(source, R.id.tv_right_gender, "field 'mTvRightGender'", TextView.class);
    target.mTvRightBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_right_birth_place, "field 'mTvRightBirthPlace'", TextView.class);
    // Each list section pairs a RecyclerView with the LinearLayout root that contains it; both
    // must exist in the layout for the binding to succeed.
    target.mFarmsRecyclerView = Utils.findRequiredViewAsType(source, R.id.farms_recyclerView, "field 'mFarmsRecyclerView'", RecyclerView.class);
    target.mLlFarmsRoot = Utils.findRequiredViewAsType(source, R.id.ll_farms_root, "field 'mLlFarmsRoot'", LinearLayout.class);
    target.mImmuneRecyclerView = Utils.findRequiredViewAsType(source, R.id.immune_recyclerView, "field 'mImmuneRecyclerView'", RecyclerView.class);
    target.mLlImmuneRoot = Utils.findRequiredViewAsType(source, R.id.ll_immune_root, "field 'mLlImmuneRoot'", LinearLayout.class);
    target.mDiagnosisRecyclerView = Utils.findRequiredViewAsType(source, R.id.diagnosis_recyclerView, "field 'mDiagnosisRecyclerView'", RecyclerView.class);
    target.mLlDiagnosisRoot = Utils.findRequiredViewAsType(source, R.id.ll_diagnosis_root, "field 'mLlDiagnosisRoot'", LinearLayout.class);
    target.mFeedingRecyclerView = Utils.findRequiredViewAsType(source, R.id.feeding_recyclerView, "field 'mFeedingRecyclerView'", RecyclerView.class);
    target.mLlFeedingRoot = Utils.findRequiredViewAsType(source, R.id.ll_feeding_root, "field 'mLlFeedingRoot'", LinearLayout.class);
    target.mTvDisinfectionRecordLine1 = Utils.findRequiredViewAsType(source, R.id.tv_disinfection_record_line1, "field 'mTvDisinfectionRecordLine1'", TextView.class);
    target.mTvDisinfectionRecordLine2 = Utils.findRequiredViewAsType(source, R.id.tv_disinfection_record_line2, "field 'mTvDisinfectionRecordLine2'", TextView.class);
    target.mTvDisinfectionRecordLine3 = Utils.findRequiredViewAsType(source, R.id.tv_disinfection_record_line3, "field 'mTvDisinfectionRecordLine3'", TextView.class);
    target.mTvDisinfectionRecordLine4 = Utils.findRequiredViewAsType(source, R.id.tv_disinfection_record_line4, "field 'mTvDisinfectionRecordLine4'", TextView.class);
    target.mLlDisinfectionRecordRoot = Utils.findRequiredViewAsType(source, R.id.ll_disinfectionRecord_root, "field 'mLlDisinfectionRecordRoot'", LinearLayout.class);
    target.mTvEdassLine1 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line1, "field 'mTvEdassLine1'", TextView.class);
    target.mTvEdassLine2 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line2, "field 'mTvEdassLine2'", TextView.class);
    target.mTvEdassLine3 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line3, "field 'mTvEdassLine3'", TextView.class);
    target.mTvEdassLine4 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line4, "field 'mTvEdassLine4'", TextView.class);
    target.mTvEdassLine5 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line5, "field 'mTvEdassLine5'", TextView.class);
    target.mTvEdassLine6 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line6, "field 'mTvEdassLine6'", TextView.class);
    target.mTvEdassLine7 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line7, "field 'mTvEdassLine7'", TextView.class);
    target.mLlEnvironmentRoot = Utils.findRequiredViewAsType(source, R.id.ll_environment_root, "field 'mLlEnvironmentRoot'", LinearLayout.class);
    target.mLlLivestockRoot = Utils.findRequiredViewAsType(source, R.id.ll_livestock_root, "field 'mLlLivestockRoot'", LinearLayout.class);
    target.mTvEdassLine25 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line2_5, "field 'mTvEdassLine25'", TextView.class);
    target.mTvEdassLine8 = Utils.findRequiredViewAsType(source, R.id.tv_edass_line8, "field 'mTvEdassLine8'", TextView.class);
    target.mLlLookBackRoot = Utils.findRequiredViewAsType(source, R.id.ll_look_back_root, "field 'mLlLookBackRoot'", LinearLayout.class);
    target.mLlNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'mLlNetError'", LinearLayout.class);
    // Only the field is set for the retry icon; this binding attaches no click listener to it.
    target.mIvTryAgain = Utils.findRequiredViewAsType(source, R.id.iv_try_again, "field 'mIvTryAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after release, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any activity code that reads these fields gets null, so view access
    // must not outlive unbind.
    target.mIvCloseFloatWindow = null;
    target.mTvProductLine1 = null;
    target.mTvProductLine2 = null;
    target.mTvProductLine3 = null;
    target.mIvProductLine4 = null;
    target.mTvRightIdCard = null;
    target.mTvRightBirthday = null;
    target.mTvRightBirthWeight = null;
    target.mTvRightType = null;
    target.mTvRightGender = null;
    target.mTvRightBirthPlace = null;
    target.mFarmsRecyclerView = null;
    target.mLlFarmsRoot = null;
    target.mImmuneRecyclerView = null;
    target.mLlImmuneRoot = null;
    target.mDiagnosisRecyclerView = null;
    target.mLlDiagnosisRoot = null;
    target.mFeedingRecyclerView = null;
    target.mLlFeedingRoot = null;
    target.mTvDisinfectionRecordLine1 = null;
    target.mTvDisinfectionRecordLine2 = null;
    target.mTvDisinfectionRecordLine3 = null;
    target.mTvDisinfectionRecordLine4 = null;
    target.mLlDisinfectionRecordRoot = null;
    target.mTvEdassLine1 = null;
    target.mTvEdassLine2 = null;
    target.mTvEdassLine3 = null;
    target.mTvEdassLine4 = null;
    target.mTvEdassLine5 = null;
    target.mTvEdassLine6 = null;
    target.mTvEdassLine7 = null;
    target.mLlEnvironmentRoot = null;
    target.mLlLivestockRoot = null;
    target.mTvEdassLine25 = null;
    target.mTvEdassLine8 = null;
    target.mLlLookBackRoot = null;
    target.mLlNetError = null;
    target.mIvTryAgain = null;

    // The listener is removed before the reference is dropped; without this step the close icon
    // would keep a listener that still points at the released activity.
    viewIvCloseFloatWindow.setOnClickListener(null);
    viewIvCloseFloatWindow = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
