/*
 * Callbacks the practice-detail presenter uses to deliver a loaded list. getPracticeDetail calls
 * the boolean overload and then the button-type and customer overload.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCustomer;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;

import java.util.List;

public interface CoursePracticeDetailView extends BaseView<Object> {
    void setPracticeDetail(List<HttpPracticeDetail> rows, boolean isSelf);

    void setPracticeDetail(List<HttpPracticeDetail> rows, String button_type, HttpCustomer mCustomer);
}
