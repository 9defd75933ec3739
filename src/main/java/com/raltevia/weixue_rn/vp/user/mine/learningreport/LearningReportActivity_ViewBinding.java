/*
 * Attaches and clears the view-pager field of LearningReportActivity. The one-argument constructor
 * looks the view up in the window's decor view, and unbind nulls the field; unbind can succeed
 * only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class LearningReportActivity_ViewBinding implements Unbinder {
  private LearningReportActivity target;

  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningReportActivity_ViewBinding(LearningReportActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    LearningReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
