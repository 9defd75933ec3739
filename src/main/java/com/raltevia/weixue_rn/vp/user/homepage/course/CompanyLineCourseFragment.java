/*
 * Reuses the parent's pager, count event handling and layout for internal online courses. It
 * replaces only the tabs, their labels, the count fields and the screen title.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

import java.util.ArrayList;
import java.util.List;

public class CompanyLineCourseFragment extends CompanyInternalCourseFragment {

    @Override
    public List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        // The tabs are the (status, ptype) pairs 6/1, 5/1 and 5/2. getNumList below reads status6,
        // status5 and ptype2 in the same order, so each count lands on its own tab.
        fragments.add(LineCourseFragment.newInstance("6", "1"));
        fragments.add(LineCourseFragment.newInstance("5", "1"));
        fragments.add(LineCourseFragment.newInstance("5", "2"));
        return fragments;
    }

    @Override
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("直播安排中");
        labels.add("在线");
        labels.add("系列课");
        return labels;
    }

    @Override
    public List<String> getNumList(HttpHasStatusPageModelData data) {
        List<String> list = new ArrayList<>();
        list.add(data.getStatus6_num());
        list.add(data.getStatus5_num());
        list.add(data.getPtype2_num());
        return list;
    }

    @Override
    public String setAppTitle() {
        return "内部在线课程";
    }
}
