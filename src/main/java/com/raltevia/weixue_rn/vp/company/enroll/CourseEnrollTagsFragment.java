/*
 * Reuses the course library screen as the enrollment tag page. It hides the company-related
 * layouts, retitles the three tag groups with their own icons, refreshes through the presenter's
 * company tag request, and opens CourseTagActivity for a tapped tag. The right menu adds
 * CourseEnrollFragment to the holding activity.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.company.enroll.tag.CourseTagActivity;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseLibraryFragment;

import java.util.List;

/**
 * 面授能报名课程-课表Fragment
 */
public class CourseEnrollTagsFragment extends CourseLibraryFragment {


    @Override
    protected void isLoginStatueInit() {
        // Both no-company layouts stay hidden whatever the login state.
        mNoCompanyBrandLayout.setVisibility(View.GONE);
        mNoCompanyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        super.init();
        // Hidden after super.init, so the base setup has already run when it is turned off.
        mCompanyMessageLayout.setVisibility(View.GONE);
    }

    /**
     * Left empty, so college lists delivered to this page are ignored.
     */
    @Override
    public void setCollegeList(List<HttpColleges> list) {

    }

    @Override
    protected void setCompanyPositionBrand() {
        mCompanyPositionBrand.setBaseView(this);
        mCompanyPositionBrand.setTitleArea("岗位相关课程");
        mCompanyPositionBrand.setIcon(R.drawable.ic_b_chengpho_xh);
    }

    @Override
    protected void setCompanyBaseBrand() {
        mCompanyBaseBrand.setBaseView(this);
        mCompanyBaseBrand.setTitleArea("基础标签");
        mCompanyBaseBrand.setIcon(R.drawable.ic_b_lvpho_xh);
    }

    @Override
    protected void setClassifyTrades() {
        mClassifyTrades.setBaseView(this);
        mClassifyTrades.setTitleArea("行业相关课程");
        mClassifyTrades.setIcon(R.drawable.ic_b_lvpho_xh);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the tag groups.
        getPresenter().getCompanyTagList();
    }



    @Override
    protected void clickListener(HttpTagList httpTagList) {
        CourseTagActivity.show(getContext(), httpTagList);
    }

    @Override
    protected void onRightMenuClick(View v) {
        getHoldingActivity().addFragment(new CourseEnrollFragment());
    }

    @Override
    public String setAppTitle() {
        return "面授课报名";
    }

    @Override
    public String setRightTitleText() {
        return "按课表";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
