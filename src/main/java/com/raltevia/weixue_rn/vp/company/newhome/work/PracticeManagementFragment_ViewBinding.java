/*
 * Binds PracticeManagementFragment's mPager to the required wx_view_pager view in the constructor
 * and clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class PracticeManagementFragment_ViewBinding implements Unbinder {
  private PracticeManagementFragment target;

  public PracticeManagementFragment_ViewBinding(PracticeManagementFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WxViewPager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    PracticeManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
