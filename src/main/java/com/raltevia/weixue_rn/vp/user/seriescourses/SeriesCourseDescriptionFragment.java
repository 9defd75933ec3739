/*
 * Reuses the line-class course introduction for a series course: once the base header is built it
 * hides the remaining-number view, and once a detail is bound it shows the teacher block only when
 * the teacher text is non-empty.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDescriptionFragment;

/**
 * Description: 系列课程课程简介
 */
public class SeriesCourseDescriptionFragment extends LineClassCourseDescriptionFragment {
    /**
     * Packs the course id, map id and auditing flag under course_id, map_id and
     * from_company_auditing; unlike the list tab, no stage id is passed here.
     */
    public static SeriesCourseDescriptionFragment newInstance(String courseId, boolean from_company_auditing, String mapId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("map_id", mapId);
        bundle.putBoolean("from_company_auditing", from_company_auditing);
        SeriesCourseDescriptionFragment courseDescriptionFragment = new SeriesCourseDescriptionFragment();
        courseDescriptionFragment.setArguments(bundle);
        return courseDescriptionFragment;
    }

    @Override
    protected void initHeadView() {
        super.initHeadView();
        remainingNumber.setVisibility(View.GONE);
    }

    @Override
    protected void SetViewData(HttpCourseDetail detail) {
        super.SetViewData(detail);
        teacherMessageLayout.setVisibility(Pub.isStringNotEmpty(detail.getTeacher_expand()) ? View.VISIBLE : View.GONE);
    }
}
