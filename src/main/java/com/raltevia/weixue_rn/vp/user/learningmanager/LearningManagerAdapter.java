/*
 * Builds the five course-status pages of the learning manager pager and gives them to the
 * ViewPager in a fixed order. The constructor creates every fragment up front, each with
 * BrandParams whose status is "4". The order in which it adds them must match the tab labels and
 * the count list in LearningManagerFragment. getItem and getCount read only that list.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.learningmanager.linelearning.LineClassLearningStatueFragment;
import com.raltevia.weixue_rn.vp.user.learningmanager.wait.MyCourseWaitFragment;
import com.raltevia.weixue_rn.vp.user.study_manager_new.series.SeriesCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class LearningManagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public LineClassLearningStatueFragment myFragment1 = null;
    public LearningStatueFragment myFragment2 = null;
    public LearningManagerSeriesCoursesFragment myFragment3 = null;
    public SeriesCourseFragment myFragment4 = null;
    public MyCourseWaitFragment myFragment0 = null;

    public LearningManagerAdapter(FragmentManager fm) {
        super(fm);
        myFragment0 = MyCourseWaitFragment.newInstance("");
        myFragment1 = LineClassLearningStatueFragment.newInstance(getParams("1", "0"));
        myFragment4 = SeriesCourseFragment.newInstance(getCollegeParams("3", "0"));
        myFragment3 = LearningManagerSeriesCoursesFragment.newInstance(getParams("2" , "0"));
        myFragment2 = LearningStatuePresenter.newInstance(getParams("0", "0"));
        // The add order, not the field names, sets the page index: myFragment4 (ptype "3") is page
        // 2 and myFragment2 (ptype "0") is page 4.
        fragments.add(myFragment0);
        fragments.add(myFragment1);
        fragments.add(myFragment4);
        fragments.add(myFragment3);
        fragments.add(myFragment2);
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be 0 to 4; the list never changes after construction.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Both builders differ only in whether the second value goes to tag_id or to college_id, and
     * here every caller passes "0".
     */
    private BrandParams getParams(String ptype , String tag_id) {
        BrandParams params = new BrandParams();
        params.setStatus("4");
        params.setPtype(ptype);
        params.setTag_id(tag_id);
        return params;
    }

    private BrandParams getCollegeParams(String ptype , String college_id) {
        BrandParams params = new BrandParams();
        params.setStatus("4");
        params.setPtype(ptype);
        params.setCollege_id(college_id);
        return params;
    }


    /**
     * Returning POSITION_NONE makes notifyDataSetChanged treat every page as moved, so the
     * ViewPager drops its current pages and instantiates them again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        //重点，强制重新加载fragment
        return POSITION_NONE;
    }

}
