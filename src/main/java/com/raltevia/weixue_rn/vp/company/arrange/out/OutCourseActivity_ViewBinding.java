/*
 * Wires OutCourseActivity's views: it finds the pager and search field by id, stores them in the
 * activity's fields, and routes taps on the create and enroll buttons to onViewClicked through
 * debouncing listeners. The two button views are kept so unbind can detach their listeners. unbind
 * clears every reference and may run only once; a second call throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class OutCourseActivity_ViewBinding implements Unbinder {
  private OutCourseActivity target;

  private View createOutView;

  private View enrollOutView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public OutCourseActivity_ViewBinding(OutCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutCourseActivity_ViewBinding(final OutCourseActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when no view has the id or it has the wrong type; the string
    // names the field or method in that error.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_viewpager, "field 'mWxViewPager'", WxViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.out_course_arrange_activity_create_out, "method 'onViewClicked'");
    createOutView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_course_arrange_activity_enroll_out, "method 'onViewClicked'");
    enrollOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutCourseActivity target = this.target;
    // A null target marks bindings already cleared, which guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.mEditSearch = null;

    createOutView.setOnClickListener(null);
    createOutView = null;
    enrollOutView.setOnClickListener(null);
    enrollOutView = null;
  }
}
