/*
 * Connects OutCourseArrangeActivtiy to its layout. The constructor finds the WxViewPager and the
 * two buttons, assigns the pager to the activity field, and routes both buttons' clicks through
 * debouncing listeners to onViewClicked. unbind clears the activity field and both listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class OutCourseArrangeActivtiy_ViewBinding implements Unbinder {
  private OutCourseArrangeActivtiy target;

  private View view7f0908b7;

  private View view7f0908b8;

  public OutCourseArrangeActivtiy_ViewBinding(OutCourseArrangeActivtiy target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OutCourseArrangeActivtiy_ViewBinding(final OutCourseArrangeActivtiy target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at once if an id is missing from source, instead of leaving a
    // null field.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_viewpager, "field 'mWxViewPager'", WxViewPager.class);
    view = Utils.findRequiredView(source, R.id.out_course_arrange_activity_create_out, "method 'onViewClicked'");
    view7f0908b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_course_arrange_activity_enroll_out, "method 'onViewClicked'");
    view7f0908b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutCourseArrangeActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mWxViewPager = null;

    view7f0908b7.setOnClickListener(null);
    view7f0908b7 = null;
    view7f0908b8.setOnClickListener(null);
    view7f0908b8 = null;
  }
}
