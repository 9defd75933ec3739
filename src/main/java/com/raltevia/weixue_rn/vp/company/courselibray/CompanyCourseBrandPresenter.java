/*
 * Builds the page lists and matching tab labels for course-library screens. Each fragment list
 * must line up with its label list index for index. Every call makes new fragment instances, so a
 * repeat call gives pages with fresh state.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.arrange.interoffline.InOfflineCourseArrageFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.ArrangeOnlineFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutOnLineCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutPlatformCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutSeriesCourseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程库某一分类的页签：页的顺序和标签的顺序一致
 */
public class CompanyCourseBrandPresenter extends AppPresenter<BaseView<Object>> {

    /**
     * 内部课程：面授、在线
     */
    public List<Fragment> getFragments(HttpTagList tagList, boolean isArrange) {
        // Two pages, in the same order as the two labels from getLabel.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InOfflineCourseArrageFragment.newInstance(tagList, null, isArrange));
        fragments.add(ArrangeOnlineFragment.newInstance(tagList, null));
        return fragments;
    }

    public List<String> getLabel() {
        // Arrays.asList gives a fixed-size list, so adding a tab label throws
        // UnsupportedOperationException unless it is copied first.
        return Arrays.asList("面授课程", "在线课程");
    }

    /**
     * 平台在线课：只有一页
     */
    public List<Fragment> getPlatFragment(HttpTagList tagList, String courseType, boolean isArrange) {
        List<Fragment> fragments = new ArrayList<>();
        // A single page, so no label list is paired with it.
        fragments.add(OutPlatformCourseFragment.newInstance(""));
        return fragments;
    }

    /**
     * 企业购买课件：在线课程、系列课
     */
    public List<Fragment> getBuyFragments(HttpTagList tagList, String courseType) {
        List<Fragment> fragments = new ArrayList<>();
        // The online page is created with "5" and the series page with "", in the same order as
        // getBuyLabel.
        fragments.add(OutOnLineCourseFragment.newInstance("5"));
        fragments.add(OutSeriesCourseFragment.newInstance(""));
        return fragments;
    }

    public List<String> getBuyLabel() {
        return Arrays.asList("在线课程", "系列课");
    }
}
