/*
 * Binds the activity's view pager and yellow header text by id, looking them up in the window's
 * decor view when no source view is given, and clears both fields on unbind.
 */
package com.raltevia.weixue_rn.vp.user.mine.auditing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CourseAuditingActivity_ViewBinding implements Unbinder {
  private CourseAuditingActivity target;

  public CourseAuditingActivity_ViewBinding(CourseAuditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseAuditingActivity_ViewBinding(CourseAuditingActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.wxTextView = Utils.findRequiredViewAsType(source, R.id.wx_head_yellow, "field 'wxTextView'", WxTextView.class);
  }

  @Override
  public void unbind() {
    CourseAuditingActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.wxTextView = null;
  }
}
