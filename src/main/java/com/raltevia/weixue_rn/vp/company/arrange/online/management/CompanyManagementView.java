/*
 * Callback the presenter uses to deliver the loaded attendee counts and enrollment lists to the
 * screen.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;

public interface CompanyManagementView extends BaseView<HttpContacts> {
    void setDataInfo(HttpOnlineStudentCount model);
}
