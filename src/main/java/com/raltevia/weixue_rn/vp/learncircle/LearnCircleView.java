/*
 * Methods a learning-circle screen implements to receive the circle detail and to handle the
 * circle count.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;

public interface LearnCircleView extends BaseView<Object> {

    void setLCDetail(HttpLCDetail item);
    void readCircleCount();
    void showCircleCount();
}
