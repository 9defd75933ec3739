/*
 * ButterKnife binder that finds the fragment's WxViewPager by id in the given root view and nulls
 * it again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.linelanding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class LineDesignLandingImprovementFragment_ViewBinding implements Unbinder {
  private LineDesignLandingImprovementFragment target;

  public LineDesignLandingImprovementFragment_ViewBinding(
      LineDesignLandingImprovementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WxViewPager.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    LineDesignLandingImprovementFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
