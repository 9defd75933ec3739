/*
 * Binds the fragment's two tag fields to the tag_organization and tag_self views, and clears them
 * again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class RecentArrangeCourseFragment2_ViewBinding implements Unbinder {
  private RecentArrangeCourseFragment2 target;

  public RecentArrangeCourseFragment2_ViewBinding(RecentArrangeCourseFragment2 target,
      View source) {
    this.target = target;

    // A required lookup: it fails at once if the layout lacks either view or a view is not a
    // WxTextView.
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_organization, "field 'tag1'", WxTextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_self, "field 'tag2'", WxTextView.class);
  }

  @Override
  public void unbind() {
    RecentArrangeCourseFragment2 target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag1 = null;
    target.tag2 = null;
  }
}
