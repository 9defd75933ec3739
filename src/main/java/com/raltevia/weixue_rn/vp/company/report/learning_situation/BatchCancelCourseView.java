/*
 * Binds the batch-cancel screen to the common list view contract for learning records.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;

public interface BatchCancelCourseView extends BaseListView<HttpUserLearningLog> {
}
