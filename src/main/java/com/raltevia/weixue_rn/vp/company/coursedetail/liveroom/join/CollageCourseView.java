/*
 * Callbacks the presenter uses to update the confirm screen: it delivers loaded appointment or
 * enrollment details and the created order, and calls viewReload(true) to show a reload state
 * after a failed first load.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpJoinAppoint;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

public interface CollageCourseView extends BaseView<HttpJoinAppoint> {
    void setJoinAppointData(HttpJoinAppoint httpJoinAppoint);

    void postAppointOrderId(OrderModel orderModel);

    void setJoinEnrollData(HttpJoinAppoint httpJoinAppoint);

    void postEnrollOrderId(OrderModel orderModel);

    void viewReload(boolean b);

    void setOrderId(String order_id);

}
