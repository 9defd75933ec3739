/*
 * Callbacks the presenter uses to hand fetched order info or refund detail to the screen that
 * displays them.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourseInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpRefundDetail;

public interface CourseRecordDetailsView extends BaseView<Object> {

    void setOrderInfo(HttpOrderCourseInfo data);

    void setRefundDetail(HttpRefundDetail data);
}
