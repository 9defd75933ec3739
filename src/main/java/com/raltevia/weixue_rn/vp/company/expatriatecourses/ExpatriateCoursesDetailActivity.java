/*
 * Shows an expatriate course detail page with a description tab, an information tab and a status
 * badge. setCourseData lets the base activity fill its views first, then maps the course status to
 * a badge label. share builds the share title, description and link from the loaded detail.
 */
package com.raltevia.weixue_rn.vp.company.expatriatecourses;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.internalcoursedetail.InternalCourseInformationFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class ExpatriateCoursesDetailActivity extends CourseDetailActivity {
    @BindView(R.id.inner_course_bg)
    WxTextView innerCourseBg;
    @BindView(R.id.inner_course_status)
    WxTextView innerCourseStatus;

    @Override
    public List<Fragment> getFragmentList(String course_id) {
        // Tab order is description first, course information second.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ExpatriateCourseDescriptionFragment.newInstance(course_id));
        fragmentList.add(InternalCourseInformationFragment.newInstance(course_id));
        return fragmentList;
    }

    @Override
    public void setCourseData(HttpCourseDetail courseDetai) {
        super.setCourseData(courseDetai);
        initInnerCourseStatus(courseDetai);
    }


    protected void initInnerCourseStatus(HttpCourseDetail courseDetai) {
        // An empty status returns before the badge views are touched.
        if (Pub.isStringEmpty(courseDetai.getStatus())) return;
        // Example: status "3" shows "待开始" (not started), "4" shows "开课中" (in progress) and "5"
        // shows "已完成" (completed); any other non-empty status keeps the old text but still makes
        // the badge visible.
        switch (courseDetai.getStatus()) {
            case "2":
            case "3":
                innerCourseStatus.setText("待开始");
                break;
            case "4":
                innerCourseStatus.setText("开课中");
                break;
            case "5":
                innerCourseStatus.setText("已完成");
                break;
        }
        innerCourseBg.setVisibility(View.VISIBLE);
        innerCourseStatus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void share() {
        // Produces "start~end" from the two short times, used in the description
        // "<org>内部安排，时间：<time>" (internal arrangement, time).
        String time = String.format("%s~%s", TimeUtils.getShortTime(detail.getTime_start()), TimeUtils.getShortTime(detail.getTime_end()));
        // The link path carries the course id and share source, with the current customer id as
        // source_customer_id.
        ShareDialogFragment.getInstance(String.format("%s|%s", detail.getTitle(), detail.getType_str()), String.format("%s内部安排，时间：%s", detail.getOrg_name(), time)
                , detail.getThumb(), String.format("/course/%s/%s?source_customer_id=%s", courseId, getShareFrom(), Config.getCustomer_id()))
                .show(getSupportFragmentManager(), ExpatriateCoursesDetailActivity.class.getSimpleName());

    }

}
