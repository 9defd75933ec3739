/*
 * Adds only a factory that creates CoursePracticeFragment with an empty argument Bundle; the
 * presenter holds no state.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import android.os.Bundle;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

@Deprecated
public class CoursePracticePresenter extends AppPresenter<CoursePracticeView> {
	/**
	 * 创建 CoursePracticeFragment 实例
	 */
	public static CoursePracticeFragment newInstance() {
		Bundle args = new Bundle();
		CoursePracticeFragment fragment = new CoursePracticeFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
