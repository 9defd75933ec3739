/*
 * Callbacks the presenter uses to report a saved teacher's id or a deleted teacher.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;

public interface AddUserTeacherView extends BaseView<HttpTeacher> {

    void addSuccess(String teacher_id);

    void deleteSuccess(HttpTeacher tearcher);
}
