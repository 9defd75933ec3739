/*
 * Callbacks the presenter uses to push course data, student lists, top info and settings into the
 * screen, and to read back the info being edited.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public interface PerfectCourseView extends BaseView<PerfectCourseInfo> {

    void setUserList(List<HttpContacts> list);

    void setTopData(PerfectCourseInfo perfectCourseInfo);

    PerfectCourseInfo getInfo();

    void closeLoadingView();

    void setConfigCourse(ConfigCourseInfo configCourseInfo);

    void goToAttendanceSetting();
}
