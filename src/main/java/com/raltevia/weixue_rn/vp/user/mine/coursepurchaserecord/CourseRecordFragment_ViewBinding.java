/*
 * Butter Knife binding for CourseRecordFragment. The constructor finds the indicator and the pager
 * in the given root view, assigns them to the fragment's fields, and fails if either is missing or
 * of the wrong type. unbind clears both fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseRecordFragment_ViewBinding implements Unbinder {
  private CourseRecordFragment target;

  public CourseRecordFragment_ViewBinding(CourseRecordFragment target, View source) {
    this.target = target;

    target.mPracticeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.practice_magic_indicator, "field 'mPracticeMagicIndicator'", MagicIndicator.class);
    target.mPracticeViewpager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mPracticeViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPracticeMagicIndicator = null;
    target.mPracticeViewpager = null;
  }
}
