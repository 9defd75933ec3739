/*
 * Reuses the learning-report list but opens each entry as a user report web page, passing the
 * course id and public type.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter.report;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.user.mine.learningreport.LearningReportFragment;

public class AllReportFragment extends LearningReportFragment {

    @Override
    protected void toDetail(HttpCourseDetail entity) {
        ReportWebActivity.showUserReport(getContext(),entity.getId(),entity.getPublic_type());
    }
}
