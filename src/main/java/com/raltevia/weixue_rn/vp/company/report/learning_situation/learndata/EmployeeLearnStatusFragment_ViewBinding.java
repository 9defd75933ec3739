/*
 * Connects EmployeeLearnStatusFragment to its layout by finding the required wx_view_pager view
 * and assigning it to mWxViewPager. unbind clears that field and the stored target. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class EmployeeLearnStatusFragment_ViewBinding implements Unbinder {
  private EmployeeLearnStatusFragment target;

  public EmployeeLearnStatusFragment_ViewBinding(EmployeeLearnStatusFragment target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    EmployeeLearnStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
