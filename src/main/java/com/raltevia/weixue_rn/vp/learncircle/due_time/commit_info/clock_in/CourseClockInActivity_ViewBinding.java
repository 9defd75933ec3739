/*
 * Sets the five view fields of CourseClockInActivity by id using ButterKnife's
 * Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind
 * sets those fields back to null.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event.RecycleViewCommentImage;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CourseClockInActivity_ViewBinding implements Unbinder {
  private CourseClockInActivity target;

  /**
   * The window's decor view is the search root, so the activity's content must already be set when
   * binding runs.
   */
  public CourseClockInActivity_ViewBinding(CourseClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseClockInActivity_ViewBinding(CourseClockInActivity target, View source) {
    this.target = target;

    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
    target.mCourseRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'mCourseRecycleView'", RecycleViewCommentImage.class);
  }

  @Override
  public void unbind() {
    CourseClockInActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvSubTitle = null;
    target.mEtText = null;
    target.wxButton = null;
    target.mCourseRecycleView = null;
  }
}
