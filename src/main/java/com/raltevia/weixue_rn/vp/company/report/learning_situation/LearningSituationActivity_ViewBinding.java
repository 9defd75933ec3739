/*
 * Looks up the required WxViewPager with id wx_viewpager in the given view, or in the activity's
 * window decor view, and stores it in the activity. unbind clears it and throws if called a second
 * time.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class LearningSituationActivity_ViewBinding implements Unbinder {
  private LearningSituationActivity target;

  public LearningSituationActivity_ViewBinding(LearningSituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningSituationActivity_ViewBinding(LearningSituationActivity target, View source) {
    this.target = target;

    // Fails if no view with this id and type is found, naming the field in the error.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_viewpager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    LearningSituationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
