/*
 * Binds the record fragment's two views by id from the given root view and clears them again on
 * unbind.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpellCourseRecordFragment_ViewBinding implements Unbinder {
  private SpellCourseRecordFragment target;

  public SpellCourseRecordFragment_ViewBinding(SpellCourseRecordFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is absent or the view has another type, so
    // the layout must contain both ids.
    target.mPracticeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.practice_magic_indicator, "field 'mPracticeMagicIndicator'", MagicIndicator.class);
    target.mPracticeViewpager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mPracticeViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpellCourseRecordFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPracticeMagicIndicator = null;
    target.mPracticeViewpager = null;
  }
}
