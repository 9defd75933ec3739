/*
 * Binds the activity's wx_view_pager view into mWxViewPager and clears it again on unbind; the
 * one-argument constructor uses the window's decor view as the search root.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;

public class WholeSituationActivity_ViewBinding implements Unbinder {
  private WholeSituationActivity target;

  @UiThread
  public WholeSituationActivity_ViewBinding(WholeSituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSituationActivity_ViewBinding(WholeSituationActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxNoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    WholeSituationActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
