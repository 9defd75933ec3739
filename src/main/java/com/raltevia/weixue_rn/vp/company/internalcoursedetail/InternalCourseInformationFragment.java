/*
 * Information tab for internal courses. The factory stores only the course id in the arguments.
 * setCourseDatum then chooses between an empty placeholder and the PPT, image and text sections,
 * based on view permission, company mode and which material lists exist.
 */
package com.raltevia.weixue_rn.vp.company.internalcoursedetail;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationFragment;

public class InternalCourseInformationFragment extends CourseInformationFragment {

    public static InternalCourseInformationFragment newInstance(String courseId){
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        InternalCourseInformationFragment  courseInformationFragment = new InternalCourseInformationFragment();
        courseInformationFragment.setArguments(bundle);
        return courseInformationFragment;
    }

    @Override
    public void setCourseDatum(HttpCourseDatum datum) {
        // A null datum is ignored, leaving mCourseDatum and the views unchanged.
        if(datum==null){
            return;
        }
        mCourseDatum = datum;
        if (!BoolEnum.isTrue(datum.getCan_view())) {
            // Without view permission the empty view is shown with no hint set, so it keeps its
            // previous text.
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (isShowEmptyView(datum)) {
                emptyView.setVisibility(View.VISIBLE);
                setHintMessage("暂无数据");
            } else {
                emptyView.setVisibility(View.GONE);
                setPptData(datum);
                setImageData(datum);
                setWorldData(datum);
            }
        }
    }

    private boolean isShowEmptyView(HttpCourseDatum datum){
        // Empty means no ppt, image or attachment list exists, and either the app is in company
        // mode or upload is not allowed. For example, a non-company user with can_upload true and
        // all lists empty still gets the sections filled.
        return (Config.isCompany()
                && !Pub.isListExists(datum.getPpt())
                && !Pub.isListExists(datum.getImage())
                && !Pub.isListExists(datum.getAttachment()))
                ||
                (!Config.isCompany()
                        && !BoolEnum.isTrue(datum.getCan_upload())
                        && !Pub.isListExists(datum.getPpt())
                        && !Pub.isListExists(datum.getImage())
                        && !Pub.isListExists(datum.getAttachment()));
    }
}
