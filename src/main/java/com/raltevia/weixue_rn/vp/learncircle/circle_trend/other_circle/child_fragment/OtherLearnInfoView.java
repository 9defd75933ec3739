/*
 * Receives one course's detail; a null argument means the response carried no model.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.child_fragment;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherLearnInfo;

public interface OtherLearnInfoView extends BaseView<Object> {

    /**
     * 设置详情
     *
     * @param detail
     */
    void setDetail(HttpOtherLearnInfo detail);
}
