/*
 * Connects an AddCourseTrainFragment to its inflated layout. The constructor finds nine required
 * views by id, casts each to its declared widget class and stores it in the fragment. It then
 * routes clicks on the save view to target.onViewClicked. unbind reverses all of this, clearing
 * the stored views and the click listener, and may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextInputLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddCourseTrainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddCourseTrainFragment target;

  /**
   * Kept so unbind can remove the click listener from the save view.
   */
  private View view7f090417;

  public AddCourseTrainFragment_ViewBinding(final AddCourseTrainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that failure.
    target.mTeacherLayout = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_teacher_layout, "field 'mTeacherLayout'", WxTextInputLayout.class);
    target.mCourseLayout = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_course_layout, "field 'mCourseLayout'", WxTextInputLayout.class);
    target.mFieldLayout = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_field_layout, "field 'mFieldLayout'", WxTextInputLayout.class);
    target.mCourseFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_course_fee, "field 'mCourseFee'", WxEditText.class);
    target.mTeacherFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_teacher_fee, "field 'mTeacherFee'", WxEditText.class);
    target.mFieldFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_field_fee, "field 'mFieldFee'", WxEditText.class);
    target.mTrafficFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_traffic_fee, "field 'mTrafficFee'", WxEditText.class);
    target.mOtherFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_other_fee, "field 'mOtherFee'", WxEditText.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_total_fee, "field 'mTotalFee'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.add_course_train_fragment_layout_save_info, "method 'onViewClicked'");
    view7f090417 = view;
    // The debouncing listener ignores repeat clicks that arrive before the earlier one has been
    // dispatched, so rapid taps on save reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseTrainFragment target = this.target;
    // Clearing target before the field resets means a repeated unbind throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherLayout = null;
    target.mCourseLayout = null;
    target.mFieldLayout = null;
    target.mCourseFee = null;
    target.mTeacherFee = null;
    target.mFieldFee = null;
    target.mTrafficFee = null;
    target.mOtherFee = null;
    target.mTotalFee = null;

    view7f090417.setOnClickListener(null);
    view7f090417 = null;
  }
}
