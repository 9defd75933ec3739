/*
 * Binds the practice fragment's indicator and pager fields to views found by id under the given
 * root, and clears them again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoursePracticeFragment_ViewBinding implements Unbinder {
	private CoursePracticeFragment target;

	/**
	 * Each lookup requires a view with that id and type to exist; if it does not, the field name
	 * string is used in the resulting error.
	 */
	public CoursePracticeFragment_ViewBinding(CoursePracticeFragment target, View source) {
		this.target = target;
		target.mPracticeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.practice_magic_indicator, "field 'mPracticeMagicIndicator'", MagicIndicator.class);
		target.mPracticeViewpager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mPracticeViewpager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		CoursePracticeFragment target = this.target;
		// A second unbind throws, because target is nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPracticeMagicIndicator = null;
		target.mPracticeViewpager = null;
	}
}
