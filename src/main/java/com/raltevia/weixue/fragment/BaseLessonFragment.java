/*
 * Adds lesson helpers: whether the lesson is shown before purchase, kept in the fragment
 * arguments, and the lesson detail delegate taken from the host's presenters.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;

import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.presenter.LessonDetailDelegate;

/**
 * 有用的较lesson common 方法就放在这里
 */
public abstract class BaseLessonFragment extends BaseEntityFragment<LessonDetail>{

	public static final String KEY_LESSON_IS_BEFORE_BUY = "is_before_buy";
	
	
	/**
	 * Builds the arguments bundle that isBeforeBuy reads back. Missing arguments or a missing key
	 * mean false.
	 */
	public static Bundle getArgsOfBuyState(boolean isBeforeBuy) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(KEY_LESSON_IS_BEFORE_BUY, isBeforeBuy);
		return bundle;
	}
	
	protected LessonDetailDelegate<LessonDetail> getLessonDetailDelegate() {
		return getPresenterProvider().getPresenter(LessonDetailDelegate.class);
	}
	
	protected boolean isBeforeBuy() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			return arguments.getBoolean(KEY_LESSON_IS_BEFORE_BUY, false);
		} else {
			return false;
		}
	}

}
