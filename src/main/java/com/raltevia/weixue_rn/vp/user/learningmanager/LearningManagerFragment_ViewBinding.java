/*
 * Attaches the two ButterKnife-bound views of LearningManagerFragment by id and detaches them on
 * unbind. The constructor fails if either view is missing or has the wrong type, and unbind may
 * run only once.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LearningManagerFragment_ViewBinding implements Unbinder {
  private LearningManagerFragment target;

  public LearningManagerFragment_ViewBinding(LearningManagerFragment target, View source) {
    this.target = target;

    target.mPracticeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.practice_magic_indicator, "field 'mPracticeMagicIndicator'", MagicIndicator.class);
    target.mPracticeViewpager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mPracticeViewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    LearningManagerFragment target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPracticeMagicIndicator = null;
    target.mPracticeViewpager = null;
  }
}
