/*
 * Binds PracticeResponseFragment's pager field to the view with id wx_view_pager when it is
 * created, and clears that field on unbind. findRequiredViewAsType throws if the layout lacks that
 * id or the view is not a WxViewPager. A second unbind throws IllegalStateException because the
 * first call set target to null.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class PracticeResponseFragment_ViewBinding implements Unbinder {
  private PracticeResponseFragment target;

  public PracticeResponseFragment_ViewBinding(PracticeResponseFragment target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    PracticeResponseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
