/*
 * Binds the three tab views of RecentArrangeCourseFragment1 with ButterKnife: the constructor
 * finds each one in source by id and casts it to WxTextView, failing if it is missing. unbind
 * nulls those fields and drops the target.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class RecentArrangeCourseFragment1_ViewBinding implements Unbinder {
  private RecentArrangeCourseFragment1 target;

  public RecentArrangeCourseFragment1_ViewBinding(RecentArrangeCourseFragment1 target,
      View source) {
    this.target = target;

    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_All, "field 'tag1'", WxTextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_under, "field 'tag2'", WxTextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag_on, "field 'tag3'", WxTextView.class);
  }

  @Override
  public void unbind() {
    RecentArrangeCourseFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException.
    this.target = null;

    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
  }
}
