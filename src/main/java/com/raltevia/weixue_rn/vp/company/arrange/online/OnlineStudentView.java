/*
 * Extends the list view contract with the one callback through which the presenter hands over a
 * course's count data.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface OnlineStudentView extends BaseListView<HttpContacts> {

    void setInfo(HttpOnlineStudentCount t);
}
