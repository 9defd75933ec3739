/*
 * Callbacks the presenter uses to hand save, cancel and plan-detail results to the screen.
 */
package com.raltevia.weixue_rn.vp.company.addplan;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface AddStudyPlanView extends BaseView<HttpContacts> {
    void editPlanSuccess();
    void setPlanInfo(HttpPlanInfo info);
}
