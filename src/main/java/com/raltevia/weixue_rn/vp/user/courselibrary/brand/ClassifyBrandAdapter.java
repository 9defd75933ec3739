/*
 * Builds the category area's three tabs, each from a separate copy of the params with ptype "1",
 * "0" or "2".
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltevia.weixue_rn.vp.user.courselibrary.brand.seriescourses.SeriesCoursesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类专区的分页：在线课(ptype 1)、面授课(ptype 0)、系列课(ptype 2)，
 * 与 SearchClassifyBrandActivity 的 labels 一致
 */
public class ClassifyBrandAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public ClassifyBrandAdapter(FragmentManager fm, BrandParams params) {
        super(fm);
        // The first two tabs go through ClassifyBrandPresenter, which changes id and classify on
        // their copies; the series tab keeps the copied values.
        mFragments.add(ClassifyBrandPresenter.newInstance(BaseBrandAdapter.copy(params, "1")));
        mFragments.add(ClassifyBrandPresenter.newInstance(BaseBrandAdapter.copy(params, "0")));
        mFragments.add(SeriesCoursesFragment.newInstance(BaseBrandAdapter.copy(params, "2")));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
