/*
 * Callbacks that CourseManagerPresenter uses to deliver results: the course record, online-course
 * management data and a contacts list, each passed on as the request returned it.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationInCourse;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseManage;

import java.util.List;

public interface CourseManagerView extends BaseView<Object> {

    void setCourseInfo(HttpOrganizationInCourse http_bean);

    void setOnlineCourseInfo(HttpOnlineCourseManage info);

    void setContactsList(List<HttpContacts> data);

}
