/*
 * Contract the learning-log list fragment fulfils: list handling from BaseListView plus per-status
 * count display.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;

/**
 * 课程安排 在线课列表
 */

interface ArrangeOnlineListFgView extends BaseListView<HttpUserLearningLog> {
    /**
     * Called with each page response's data before its rows are set.
     */
    void setStatusNum(HttpHasStatusPageModelData<HttpUserLearningLog> data);
}
