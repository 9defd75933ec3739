/*
 * Finds the activity's pager view by id, assigns it to the activity's field, and clears that field
 * again on unbind.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class SetCourseStudentListActivity_ViewBinding implements Unbinder {
  private SetCourseStudentListActivity target;

  public SetCourseStudentListActivity_ViewBinding(SetCourseStudentListActivity target) {
    // The window's decor view is used as the search root, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetCourseStudentListActivity_ViewBinding(SetCourseStudentListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    SetCourseStudentListActivity target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
