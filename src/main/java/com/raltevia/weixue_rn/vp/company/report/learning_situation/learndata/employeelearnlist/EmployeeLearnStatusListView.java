/*
 * View for the learning-log list: rows through BaseListView, plus setStatusNum, which receives the
 * response's data block before the rows.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.employeelearnlist;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;

public interface EmployeeLearnStatusListView extends BaseListView<HttpUserLearningLog> {
    void setStatusNum(HttpHasStatusPageModelData httpStatusPageModelData);
}
