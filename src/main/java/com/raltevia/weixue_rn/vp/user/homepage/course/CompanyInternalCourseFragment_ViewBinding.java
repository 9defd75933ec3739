/*
 * Binds and releases the fragment's pager field. The constructor looks up R.id.wx_view_pager in
 * the source view as a WxViewPager and stores it on the target, and unbind sets it back to null.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CompanyInternalCourseFragment_ViewBinding implements Unbinder {
  private CompanyInternalCourseFragment target;

  public CompanyInternalCourseFragment_ViewBinding(CompanyInternalCourseFragment target,
      View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    CompanyInternalCourseFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
