/*
 * Online variant of the tag grid. Refresh loads the company's online tags through the inherited
 * presenter, and tapping a tag opens CourseOnlineListByOrgFragment for it, with the right-hand
 * filter text left empty.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

public class CourseOnlineEntrollTagsFragment extends CourseEnrollTagsFragment {

    public static Fragment newinstance(String ptype){
        CourseOnlineEntrollTagsFragment fragment=new CourseOnlineEntrollTagsFragment();
        Bundle bundle=new Bundle();
        bundle.putString("ptype",ptype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void clickListener(HttpTagList defDataList) {
        // newinstance also sets isLineCourse, so the opened list requests single online courses
        // and online child tags.
        addFragment(CourseOnlineListByOrgFragment.newinstance(defDataList));
    }

    @Override
    public void onRefresh() {
        getPresenter().getCompanyOnlineTagList();
    }

    @Override
    public String setAppTitle() {
        return "在线课报名";
    }

    @Override
    public String setRightTitleText() {
        return "";//不显示筛选
    }
}
