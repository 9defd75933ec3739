/*
 * Callbacks the course creation screen receives beyond BaseView: live traffic data, the customer
 * scope list, and the upload label text with its color.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpLiveTraffic;

import java.util.List;

public interface CreateCourseView extends BaseView<PerfectCourseInfo> {
    void checkLiveTrafficSuccess(HttpLiveTraffic liveTraffic);

    void setContactsList(List<HttpContacts> liveTraffic);

    void refreshTvUpload(String s, int color);
}
