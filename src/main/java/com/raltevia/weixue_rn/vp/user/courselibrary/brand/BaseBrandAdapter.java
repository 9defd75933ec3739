/*
 * Builds the brand area's tab fragments once, in the constructor, choosing the set from the
 * brand's type and name. Each tab gets its own BrandParams copy with a fixed ptype: "1" online,
 * "0" face-to-face, "2" series. getItem and getCount only serve that prebuilt list. copy is also
 * used by ClassifyBrandAdapter.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist.LineBaseBrandCourseListFragment;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.seriescourses.SeriesCoursesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌专区的分页：在线课(ptype 1)、面授课(ptype 0)、系列课(ptype 2)，
 * 与 SearchTagCourseActivity.getLabels 的顺序和条件一致
 */
public class BaseBrandAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public BaseBrandAdapter(FragmentManager fm, BrandParams params) {
        super(fm);
        // Type 1 with the brand name equal to that exact literal gives two tabs, online and
        // series, with no face-to-face tab.
        if (params != null && Pub.getInt(params.getType()) == 1 && TextUtils.equals("企业购买课件", params.getBrandName())) {
            mFragments.add(LineBaseBrandCourseListFragment.newInstance(copy(params, "1")));
            mFragments.add(SeriesCoursesFragment.newInstance(copy(params, "2")));
        } else if (params != null && Pub.getInt(params.getType()) != 1 && Pub.getInt(params.getType()) != 2) {
            mFragments.add(LineBaseBrandCourseListFragment.newInstance(copy(params, "1")));
            mFragments.add(LineBaseBrandCourseListFragment.newInstance(copy(params, "0")));
            mFragments.add(SeriesCoursesFragment.newInstance(copy(params, "2")));
        } else {
            // Every remaining case gives online and face-to-face: null params, type 2, or type 1
            // with a different name.
            mFragments.add(LineBaseBrandCourseListFragment.newInstance(copy(params, "1")));
            mFragments.add(LineBaseBrandCourseListFragment.newInstance(copy(params, "0")));
        }
    }

    /**
     * 每页一份参数，页内改状态不影响别的页
     */
    static BrandParams copy(BrandParams org, String ptype) {
        // A null source still yields params holding only ptype, so the null-params branch above
        // builds usable tabs.
        BrandParams params = new BrandParams();
        if (org != null) {
            params.setBrandName(org.getBrandName());
            params.setId(org.getId());
            params.setTag_id(org.getTag_id());
            params.setClassify_tag_id(org.getClassify_tag_id());
            params.setCollege_id(org.getCollege_id());
            params.setType(org.getType());
            params.setStatus(org.getStatus());
            params.setShow(org.getShow());
            params.setClassify(org.isClassify());
        }
        // ptype is always overwritten, whatever the source held.
        params.setPtype(ptype);
        return params;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is fixed at construction, so positions run from 0 to getCount() - 1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
