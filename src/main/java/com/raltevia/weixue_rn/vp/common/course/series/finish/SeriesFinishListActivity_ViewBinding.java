/*
 * Binds the activity's pager field to the view with id wx_view_pager and clears that field on
 * unbind. By default the view is looked up in the window's decor view.
 */
package com.raltevia.weixue_rn.vp.common.course.series.finish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class SeriesFinishListActivity_ViewBinding implements Unbinder {
  private SeriesFinishListActivity target;

  public SeriesFinishListActivity_ViewBinding(SeriesFinishListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeriesFinishListActivity_ViewBinding(SeriesFinishListActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the view is missing or is not a WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    SeriesFinishListActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
