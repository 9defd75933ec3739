/*
 * Connects RecommendAddCourseActivity to its layout. The constructor finds the wx_view_pager view
 * under the given root and stores it in mWxViewPager, and unbind clears that field. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class RecommendAddCourseActivity_ViewBinding implements Unbinder {
  private RecommendAddCourseActivity target;

  @UiThread
  public RecommendAddCourseActivity_ViewBinding(RecommendAddCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAddCourseActivity_ViewBinding(RecommendAddCourseActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is not in the layout or the view is not a
    // WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAddCourseActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
