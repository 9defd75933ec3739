/*
 * Supplies two fixed exercise fragments to a ViewPager. Both are built once in the constructor by
 * ExerciseClassificationPresenter.newInstance, with second arguments "1" and "0" in that order.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CoursePracticeAdapter extends FragmentPagerAdapter {
	/**
	 * Must match the two fragments added below, since getItem indexes the list directly.
	 */
	private final int PAGER_COUNT = 2;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	public ExerciseClassificationFragment myFragment1 = null;
	public ExerciseClassificationFragment myFragment2 = null;

	public CoursePracticeAdapter(FragmentManager fm) {
		super(fm);
		myFragment1 = ExerciseClassificationPresenter.newInstance("0", String.valueOf(1));
		myFragment2 = ExerciseClassificationPresenter.newInstance("0", String.valueOf(0));
		fragments.add(myFragment1);
		fragments.add(myFragment2);
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	@Override
	public int getCount() {
		return PAGER_COUNT;
	}
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged
		// and rebuild it.
		return POSITION_NONE;
	}
}
