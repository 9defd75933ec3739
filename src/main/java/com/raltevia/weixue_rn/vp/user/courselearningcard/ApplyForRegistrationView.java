/*
 * Callbacks the registration presenter uses to deliver results: application data from setApply, an
 * alert message for a save that fails with code 304, and application detail from
 * organizationApplyInfo.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpApplyForRegistration;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApplyDetail;

public interface ApplyForRegistrationView extends BaseView<HttpApplyForRegistration> {
    void setApplyData(HttpApplyForRegistration data);

    void showApplyAlert(String msg);

    void setDetailData(HttpStaffCourseApplyDetail data);
}
