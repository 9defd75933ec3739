/*
 * Declares the list view contract for HttpUserLearningLog rows that ArrangeOfflineListPresenter
 * fills.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;

interface ArrangeOfflineListView extends BaseListView<HttpUserLearningLog> {
}
