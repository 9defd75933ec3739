/*
 * Course exam list view contract; adds no methods beyond the generic HttpExamInfo list view.
 */
package com.raltevia.weixue_rn.vp.company.exam.course_manager;

import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CourseExamManageView extends WxListQuickView<HttpExamInfo> {
}
