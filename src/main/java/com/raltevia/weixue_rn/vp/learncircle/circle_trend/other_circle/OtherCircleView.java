/*
 * Callbacks through which OtherCirclePresenter delivers the header, the course list and the share
 * settings of another user's learning circle. setHeadData and setCourseList may receive null when
 * the response model was null.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherHead;

public interface OtherCircleView extends BaseView<Object> {

    /**
     * 设置头部信息
     *
     * @param headDataBean
     */
    void setHeadData(HttpOtherHead headDataBean);

    /**
     * 设置学习课程
     *
     * @param headDataBean
     */
    void setCourseList(HttpLearnCourses headDataBean);

    /**
     * 设置分享
     *
     * @param title
     * @param image
     */
    void setShareOption(String title, String image, String learn_id, String other_customer_id);
}
