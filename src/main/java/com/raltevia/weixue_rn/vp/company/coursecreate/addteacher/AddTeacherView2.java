/*
 * Callback contract for AddTeacherPresenter2, which passes the saved teacher's id to addSuccess.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;

interface AddTeacherView2 extends BaseView<HttpTeacher> {


    void addSuccess(String teacher_id);
}
