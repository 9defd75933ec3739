/*
 * Company-course detail screen built on CourseDetailActivity. It supplies the two tab pages in
 * order: the company description fragment, then the course-information fragment. It also overrides
 * sharing and sets a fixed title.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.company;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.BaseActivity;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 企业课程
 */

public class CompanyCoureDetailActivity extends CourseDetailActivity {

    @Override
    public List<Fragment> getFragmentList(String courseid) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ComanyCourseDescriptionFragment.newInstance(courseid));
        // CourseInformationPresenter.newInstance returns a CourseInformationFragment, not a
        // presenter.
        fragments.add(CourseInformationPresenter.newInstance(courseid));
        return fragments;
    }

    @Override
    protected void share() {
        // Uses the base class's detail and courseId fields, so detail must already be loaded. The
        // share path carries the course id, getShareFrom() and the customer id as a query
        // parameter.
        ShareDialogFragment.
                getInstance(String.format("“%s”邀请你一起来听", Config.getUser().getNickname()),
                        String.format("“%s”的“%s”", detail.getTeacher_expand(), detail.getTitle()), detail.getThumb(),
                        String.format("/course/%s/%s?source_customer_id=%s", courseId, getShareFrom(), Config.getCustomer_id())).
                show(getSupportFragmentManager(), CompanyCoureDetailActivity.class.getSimpleName());
    }


    @Override
    public String setAppTitle() {
        return "企业课程详情";
    }

    @Override
    public BaseActivity getHoldingActivity() {
        return this;
    }

}
