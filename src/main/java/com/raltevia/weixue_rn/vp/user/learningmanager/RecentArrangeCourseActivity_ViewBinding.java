/*
 * Binds the activity's four views by id and clears them again on unbind. findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls the target first, so a second
 * call throws instead of silently clearing nothing.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class RecentArrangeCourseActivity_ViewBinding implements Unbinder {
  private RecentArrangeCourseActivity target;

  public RecentArrangeCourseActivity_ViewBinding(RecentArrangeCourseActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RecentArrangeCourseActivity_ViewBinding(RecentArrangeCourseActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  public void unbind() {
    RecentArrangeCourseActivity target = this.target;
    // target is nulled below, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.flContent = null;
    target.tvSearch = null;
    target.edit_search = null;
  }
}
