/*
 * Binds the activity's @BindView fields to views found by id, and clears them again on unbind.
 * Each lookup is a required view of a fixed type, so a missing id or a different view class fails
 * at bind time.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;

public class CourseBeforePreviewActivity_ViewBinding implements Unbinder {
  private CourseBeforePreviewActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity layout can be
   * found.
   */
  public CourseBeforePreviewActivity_ViewBinding(CourseBeforePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseBeforePreviewActivity_ViewBinding(CourseBeforePreviewActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxNoScrollViewPager.class);
    target.mTvTotalPPT = Utils.findRequiredViewAsType(source, R.id.tv_total_ppt, "field 'mTvTotalPPT'", WxTextView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // The field flEmpty is bound to the id fl_content, not to an id of the same name.
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flEmpty'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llPPt = Utils.findRequiredViewAsType(source, R.id.ll_ppt, "field 'llPPt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseBeforePreviewActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.mTvTotalPPT = null;
    target.llCourse = null;
    target.llTool = null;
    target.flEmpty = null;
    target.llContent = null;
    target.llPPt = null;
  }
}
