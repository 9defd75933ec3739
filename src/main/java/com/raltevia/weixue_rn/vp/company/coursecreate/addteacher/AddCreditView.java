/*
 * Callbacks from AddCreditPresenter to the credit screen: one receives the loaded settings, the
 * other the values just saved.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.company.coursecreate.ConfigCourseInfo;

interface AddCreditView extends BaseView<ConfigCourseInfo> {

    void getConfigCourse(ConfigCourseInfo data);
    void setConfigCourse(String make_type0, String make_type1, String condition1, String condition2, String condition3);

}
