/*
 * Contract for the list fragment: the list view of learning logs plus one callback that delivers
 * status counts.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;

interface SelfRegistrationOfflineListView extends BaseListView<HttpUserLearningLog> {

    void setStatusNum(HttpHasStatusPageModelData<HttpUserLearningLog> data);

}
