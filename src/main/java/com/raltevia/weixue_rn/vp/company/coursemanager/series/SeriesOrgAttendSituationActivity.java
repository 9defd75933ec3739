/*
 * Reuses the organization attendance screen of OrgAttendSituationActivity for a series course.
 * Both show overloads start it with the course id, and the detail-based one also passes the sale
 * flag. onRefresh asks the presenter for series info. setLearningStat then shows or hides the two
 * statistics sections and fills each with four counts. Tapping a count opens the
 * learning-situation page or, when isOnline is false, adds the participants management fragment.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import android.content.Context;
import android.content.Intent;

import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpLearningStat;
import com.raltevia.weixue_rn.vp.company.report.attend.OrgAttendSituationActivity;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @ClassName SeriesOrgAttendSituationActivity
 * @Description 系列课组织参课情况
 */
public class SeriesOrgAttendSituationActivity extends OrgAttendSituationActivity {
    /**
     * No "sale" extra is added here, so toOnlineDetailActvity has none to read when the screen is
     * opened this way.
     */
    public static void show(Context context, String courseId) {
        Intent intent = new Intent(context, SeriesOrgAttendSituationActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }
    public static void show(Context context, HttpCourseDetail detail) {
        Intent intent = new Intent(context, SeriesOrgAttendSituationActivity.class);
        intent.putExtra("course_id", detail.getCourse_id());
        intent.putExtra("sale",detail.getSale());
        context.startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // The parent's onRefresh is not called, so only the series info request runs.
        getPresenter().getSeriesInfo();
    }

    @Override
    protected void toOnlineDetailActvity() {
        // The course id comes from the presenter, the sale flag from the launching intent, and the
        // public type from data.
        addFragment(CompanyManagementFragment.newInstanceSeries(getPresenter().getCourse_id(),getParamsString("sale"),data.getPublic_type()));
    }

    @Override
    public void setLearningStat(boolean isOnline, HttpLearningStat trainStatInfo, HttpLearningStat studyStatInfo) {
        // Each section is shown only when its statistics object is non-null. trainStatInfo drives
        // the first layout, title and tab view, and studyStatInfo drives the second title and tab
        // view.
        UIUtil.setVisibility(mOnlineKqLayout, trainStatInfo != null);
        UIUtil.setVisibility(mKqOnlineFtvTitle, trainStatInfo != null);
        UIUtil.setVisibility(mKqOnlineFtvTitle2, studyStatInfo != null);
        UIUtil.setVisibility(kqOnlineFtv, trainStatInfo != null);
        UIUtil.setVisibility(kqOnlineFtv2, studyStatInfo != null);
        if (trainStatInfo != null) {
            // Counts and labels line up by index, in the order total, heard, finished, not heard.
            ArrayList<String> objects = new ArrayList<>(Arrays.asList(trainStatInfo.getTotal_num(), trainStatInfo.getHeard_num(), trainStatInfo.getFinish_num(), trainStatInfo.getNo_heard_num()));
            ArrayList<String> objects2 = new ArrayList<>(Arrays.asList("参课人数", "听过课人数", "已学完人数", "未听课人数"));
            kqOnlineFtv.setAverageData(objects, objects2);
            kqOnlineFtv.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The last argument marks the section: 1 here and 2 in the second section. The
                    // position is passed on exactly as FourTabView reports it.
                    if (isOnline)
                        WxActivityUtil.toLearningSituationActivity(getContext(), getPresenter().getCourse_id(), position, 1);
                    else
                        toOnlineDetailActvity();
                }
            });
        }

        if (studyStatInfo != null) {
            ArrayList<String> objects = new ArrayList<>(Arrays.asList(studyStatInfo.getTotal_num(), studyStatInfo.getHeard_num(), studyStatInfo.getFinish_num(), studyStatInfo.getNo_heard_num()));
            ArrayList<String> objects2 = new ArrayList<>(Arrays.asList("参课人数", "听过课人数", "已学完人数", "未听课人数"));
            kqOnlineFtv2.setAverageData(objects, objects2);
            kqOnlineFtv2.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (isOnline)
                        WxActivityUtil.toLearningSituationActivity(getContext(), getPresenter().getCourse_id(), position, 2);
                    else
                        toOnlineDetailActvity();
                }
            });
        }

    }
}
