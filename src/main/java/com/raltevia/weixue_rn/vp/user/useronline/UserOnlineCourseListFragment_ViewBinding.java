/*
 * Binds the fragment's mButton to the R.id.ensure_button view and fails if that view is absent or
 * not a WxButton. Unbind clears the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class UserOnlineCourseListFragment_ViewBinding implements Unbinder {
  private UserOnlineCourseListFragment target;

  public UserOnlineCourseListFragment_ViewBinding(UserOnlineCourseListFragment target,
      View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.ensure_button, "field 'mButton'", WxButton.class);
  }

  @Override
  public void unbind() {
    UserOnlineCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
