/*
 * Specializes the shared course-library screen for a company's internal courses. After the base
 * setup it reveals a row of company buttons and routes them to course-creation screens or the tag
 * manager. Refreshing asks the presenter for the company-internal tag list, and a tag result fills
 * three brand widgets from its trades, position and duties groups. Clicking a tag item opens one
 * of three arrangement fragments, chosen by the item's name, while the college and company-message
 * hooks are overridden to do nothing.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.company.arrange.InCoureArrangerFragment;
import com.raltevia.weixue_rn.vp.company.arrange.bug.CompanyBuyCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.platform.PlatformCourseFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.companytag.CompanyTagFragment;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseLibraryFragment;

import java.util.List;

public class CompanyCourseLibraryFragment extends CourseLibraryFragment {



    @BindView(R.id.company_button_layout)
    LinearLayout company_button_layout;

    @Override
    protected void init() {
        super.init();
        // The button row appears only after super.init() has finished the shared setup, so it
        // shows on this company screen alone.
        company_button_layout.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.create_internal_class, R.id.create_line_class, R.id.brand_manager})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_internal_class:
                ActivityChangeUtil.toNextActivity(getContext(), CreateInnerCourseActivity.class);
                break;
            case R.id.create_line_class:
                WxActivityUtil.toCreateOnlineCourseActivity(getContext(), null, true);
                break;
            case R.id.brand_manager:
                addFragment(new CompanyTagFragment());
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "企业内部课程库";
    }

    /**
     * Overridden empty, so when the shared screen invokes this hook it does nothing here.
     */
    @Override
    protected void initCompanyMessage() {
    }

    /**
     * Empty, so any college list delivered to this screen is ignored and nothing is drawn from it.
     */
    @Override
    public void setCollegeList(List<HttpColleges> collegeList) {
    }

    /**
     * Each of the three tag groups feeds its own brand widget; tagList is dereferenced without a
     * check, so it must not be null.
     */
    @Override
    public void setTagList(HttpTagList tagList) {
        mCompanyBaseBrand.setTagListData(tagList.getTrades());
        mCompanyPositionBrand.setTagListData(tagList.getPosition());
        mDutiesBrand.setTagListData(tagList.getDuties());
    }

    @Override
    public void onRefresh() {
        // A refresh requests only the company-internal tag list from the presenter.
        getPresenter().getCompanyInternalTagList();
    }

    @Override
    protected void clickListener(HttpTagList item) {
        if (item == null)
            return;
        // TextUtils.equals tolerates a null name, so an item matching neither fixed name,
        // including one with a null name, falls through to the in-course arrangement fragment; all
        // three targets get the item and the same "1".
        if (TextUtils.equals("企业购买课件", item.getName())) {
            addFragment(CompanyBuyCourseFragment.newBuyInstance(item, "1"));
        } else if (TextUtils.equals("平台在线课", item.getName())) {
            addFragment(PlatformCourseFragment.newInstance(item, "1"));
        } else {
            addFragment(InCoureArrangerFragment.newInstance(item, "1"));
        }
    }
}
