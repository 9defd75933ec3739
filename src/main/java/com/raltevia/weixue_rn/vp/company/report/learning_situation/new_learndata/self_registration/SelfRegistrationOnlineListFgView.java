/*
 * View contract for a list of HttpUserLearningLog items. It adds a callback that receives the
 * whole page response, status counts included.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;

interface SelfRegistrationOnlineListFgView extends BaseListView< HttpUserLearningLog > {
    void setStatusNum(HttpHasStatusPageModelData< HttpUserLearningLog > hasStatusPageModelData);
}
