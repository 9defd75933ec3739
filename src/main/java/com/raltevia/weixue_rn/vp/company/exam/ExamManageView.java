/*
 * Exam list view contract; adds nothing beyond the generic HttpExamInfo list view.
 */
package com.raltevia.weixue_rn.vp.company.exam;

import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface ExamManageView extends WxListQuickView<HttpExamInfo> {
}
