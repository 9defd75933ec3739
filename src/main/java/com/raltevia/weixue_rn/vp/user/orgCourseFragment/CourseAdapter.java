/*
 * Supplies the two pages of the course ViewPager: an online course list at index 0 and an offline
 * course list at index 1. Both pages are created once in the constructor from the same TagParams
 * object. OrgCourseFragment depends on this order, because its tab positions 0 and 1 map directly
 * to these indexes.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.offline.OfflineCourseFragment;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.offline.OfflineCourseListPresenter;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.online.OnlineCourseFragment;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.online.OnlineCourseListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends FragmentPagerAdapter {
    private OnlineCourseFragment mFragment1 = null;
    private OfflineCourseFragment mFragment2 = null;
    /**
     * Insertion order fixes the page positions, and getItem and getCount read only this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public CourseAdapter(FragmentManager fm, TagParams params) {
        super(fm);
        mFragment1 = OnlineCourseListPresenter.newInstance(params);
        mFragment2 = OfflineCourseListPresenter.newInstance(params);
        mFragments.add(mFragment1);
        mFragments.add(mFragment2);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    private BrandParams getParams(BrandParams org, String ptype) {
        BrandParams params = new BrandParams();
        params.setClassify_tag_id(org.getClassify_tag_id());
        params.setTag_id(org.getTag_id());
        params.setId(org.getTag_id());
        params.setClassify(true);
        params.setPtype(ptype);
        params.setType("4");
        return params;
    }
    /**
     * POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so it
     * rebuilds the page instead of keeping the old position.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
