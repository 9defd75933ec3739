/*
 * Binds four views of OrgOnlineCourseFragment from the inflated source view onto its fields.
 * findRequiredView and findRequiredViewAsType throw when an id is missing or has a different view
 * type, so the layout must contain all four. unbind sets those fields to null and clears this
 * instance's target.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class OrgOnlineCourseFragment_ViewBinding implements Unbinder {
  private OrgOnlineCourseFragment target;

  public OrgOnlineCourseFragment_ViewBinding(OrgOnlineCourseFragment target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", FrameLayout.class);
    target.layout_action = Utils.findRequiredView(source, R.id.layout_action, "field 'layout_action'");
  }

  @Override
  public void unbind() {
    OrgOnlineCourseFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.mEditSearch = null;
    target.mLayoutSearch = null;
    target.layout_action = null;
  }
}
