/*
 * A contacts list view plus setInfo, through which the presenter hands over the full participants
 * response.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;

public interface SeriesPersonManagerView extends BaseListView<HttpContacts> {
    void setInfo(HttpOnlineStudentCount data);
}
