/*
 * Binds the fragment's pager and empty layout to views found by id in the inflated layout, and
 * clears both fields again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CoursePracticeDetailFragment_ViewBinding implements Unbinder {
  private CoursePracticeDetailFragment target;

  public CoursePracticeDetailFragment_ViewBinding(CoursePracticeDetailFragment target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the quoted field
    // name goes into the error message.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursePracticeDetailFragment target = this.target;
    // A second unbind throws. The target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.emptyLayout = null;
  }
}
