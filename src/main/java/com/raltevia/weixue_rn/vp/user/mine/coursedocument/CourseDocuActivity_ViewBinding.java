/*
 * Butter Knife binding for CourseDocuActivity. The constructor finds the pager and the select view
 * by id under the given root, by default the window's decor view, and assigns them to the
 * activity's fields; unbind sets them back to null.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CourseDocuActivity_ViewBinding implements Unbinder {
  private CourseDocuActivity target;

  public CourseDocuActivity_ViewBinding(CourseDocuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDocuActivity_ViewBinding(CourseDocuActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.selectLocal = Utils.findRequiredViewAsType(source, R.id.select_local, "field 'selectLocal'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDocuActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.selectLocal = null;
  }
}
