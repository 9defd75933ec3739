/*
 * Callbacks the presenter uses to hand the fragment its image list, edit permission and sort
 * result.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.List;

public interface CourseImageView extends WxListQuickView<HttpCourseDatum> {

    /**
     * 获取图片信息
     */
    void setImageNum(List<HttpCourseDatum> list);

    /**
     * 修改顺序成功
     */
    void sortImageSuccess();

    /**
     * 是否可编辑
     */
    void canEdit(boolean canEdit);

}
