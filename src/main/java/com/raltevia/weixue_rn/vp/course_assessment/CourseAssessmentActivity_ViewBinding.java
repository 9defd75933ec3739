/*
 * Implements ButterKnife's Unbinder for CourseAssessmentActivity by assigning each annotated view
 * field from a source view and clearing them all later. Construction looks up every id with a
 * required lookup, so the layout must contain all of them with the expected types. unbind is
 * one-shot: it drops the target reference and then nulls every field it set, so the two lists must
 * stay identical.
 */
package com.raltevia.weixue_rn.vp.course_assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CourseAssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CourseAssessmentActivity target;

  /**
   * Convenience form that searches the activity's whole window from its decor view, so it should
   * be used after the content view has been set or every required lookup will fail.
   */
  public CourseAssessmentActivity_ViewBinding(CourseAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns directly into the activity's package-visible fields, which is why the bound fields in
   * the activity are not private.
   */
  public CourseAssessmentActivity_ViewBinding(CourseAssessmentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw, and
    // the quoted field name is used in that error message. The order of lookups has no effect
    // beyond which missing view is reported first.
    target.wBtnExit = Utils.findRequiredViewAsType(source, R.id.w_btn_exit, "field 'wBtnExit'", WxButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.sk_1, "field 'seekBar1'", SeekBar.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.sk_2, "field 'seekBar2'", SeekBar.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.sk_3, "field 'seekBar3'", SeekBar.class);
    target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.sk_4, "field 'seekBar4'", SeekBar.class);
    target.seekBar5 = Utils.findRequiredViewAsType(source, R.id.sk_5, "field 'seekBar5'", SeekBar.class);
    target.seekBar6 = Utils.findRequiredViewAsType(source, R.id.sk_6, "field 'seekBar6'", SeekBar.class);
    target.seekBar7 = Utils.findRequiredViewAsType(source, R.id.sk_7, "field 'seekBar7'", SeekBar.class);
    target.seekBar8 = Utils.findRequiredViewAsType(source, R.id.sk_8, "field 'seekBar8'", SeekBar.class);
    target.seekBar9 = Utils.findRequiredViewAsType(source, R.id.sk_9, "field 'seekBar9'", SeekBar.class);
    target.seekBar10 = Utils.findRequiredViewAsType(source, R.id.sk_10, "field 'seekBar10'", SeekBar.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point_1, "field 'tvPoint1'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point_2, "field 'tvPoint2'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point_3, "field 'tvPoint3'", TextView.class);
    target.tvPoint4 = Utils.findRequiredViewAsType(source, R.id.tv_point_4, "field 'tvPoint4'", TextView.class);
    target.tvPoint5 = Utils.findRequiredViewAsType(source, R.id.tv_point_5, "field 'tvPoint5'", TextView.class);
    target.tvPoint6 = Utils.findRequiredViewAsType(source, R.id.tv_point_6, "field 'tvPoint6'", TextView.class);
    target.tvPoint7 = Utils.findRequiredViewAsType(source, R.id.tv_point_7, "field 'tvPoint7'", TextView.class);
    target.tvPoint8 = Utils.findRequiredViewAsType(source, R.id.tv_point_8, "field 'tvPoint8'", TextView.class);
    target.tvPoint9 = Utils.findRequiredViewAsType(source, R.id.tv_point_9, "field 'tvPoint9'", TextView.class);
    target.tvPoint10 = Utils.findRequiredViewAsType(source, R.id.tv_point_10, "field 'tvPoint10'", TextView.class);
    // The ten status labels are bound the same way as the score labels, so the layout must define
    // tv_status_1 to tv_status_10 as TextViews.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status_4, "field 'tvStatus4'", TextView.class);
    target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status_5, "field 'tvStatus5'", TextView.class);
    target.tvStatus6 = Utils.findRequiredViewAsType(source, R.id.tv_status_6, "field 'tvStatus6'", TextView.class);
    target.tvStatus7 = Utils.findRequiredViewAsType(source, R.id.tv_status_7, "field 'tvStatus7'", TextView.class);
    target.tvStatus8 = Utils.findRequiredViewAsType(source, R.id.tv_status_8, "field 'tvStatus8'", TextView.class);
    target.tvStatus9 = Utils.findRequiredViewAsType(source, R.id.tv_status_9, "field 'tvStatus9'", TextView.class);
    target.tvStatus10 = Utils.findRequiredViewAsType(source, R.id.tv_status_10, "field 'tvStatus10'", TextView.class);
  }

  /**
   * Calling this twice throws IllegalStateException rather than silently doing nothing.
   */
  @Override
  public void unbind() {
    CourseAssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so a failure part way still leaves the binding
    // marked as spent. Afterwards any activity code that touches these fields, such as a late seek
    // bar callback, sees null.
    this.target = null;

    target.wBtnExit = null;
    target.etContent = null;
    target.seekBar1 = null;
    target.seekBar2 = null;
    target.seekBar3 = null;
    target.seekBar4 = null;
    target.seekBar5 = null;
    target.seekBar6 = null;
    target.seekBar7 = null;
    target.seekBar8 = null;
    target.seekBar9 = null;
    target.seekBar10 = null;
    target.tvPoint1 = null;
    target.tvPoint2 = null;
    target.tvPoint3 = null;
    target.tvPoint4 = null;
    target.tvPoint5 = null;
    target.tvPoint6 = null;
    target.tvPoint7 = null;
    target.tvPoint8 = null;
    target.tvPoint9 = null;
    target.tvPoint10 = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvStatus5 = null;
    target.tvStatus6 = null;
    target.tvStatus7 = null;
    target.tvStatus8 = null;
    target.tvStatus9 = null;
    target.tvStatus10 = null;
  }
}
