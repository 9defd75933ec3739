/*
 * Supplies the four record pages to the pager in CourseRecordFragment in a fixed order. Position 0
 * is the line-course page "2", 1 the purchase page "0", 2 the line-course page "3", and 3 the
 * purchase page "1". This order has to line up with the four tab labels built by
 * CourseRecordFragment.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.linecourse.LineCoursePurchaseRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseRecordAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public LineCoursePurchaseRecordFragment myFragment1 = null;
    public CoursePurchaseRecordFragment myFragment2 = null;
    public CoursePurchaseRecordFragment myFragment3 = null;
    public CoursePurchaseRecordFragment myFragment4 = null;
    public CourseRecordAdapter(FragmentManager fm) {
        super(fm);
        myFragment2 = CoursePurchaseRecordPresenter.newInstance("0");
        myFragment3 = CoursePurchaseRecordPresenter.newInstance("1");
        // myFragment4 is created before the list is filled but added third, so the field numbers
        // do not follow page order.
        myFragment4 = LineCoursePurchaseRecordFragment.newInstance("3");

        fragments.add(myFragment1 = LineCoursePurchaseRecordFragment.newInstance("2"));
        fragments.add(myFragment2);
        fragments.add(myFragment4);
        fragments.add(myFragment3);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 始终返回 POSITION_NONE，数据刷新时重新创建页面。
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
