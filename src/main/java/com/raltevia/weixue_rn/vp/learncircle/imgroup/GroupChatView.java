/*
 * The chat screen's contract: BaseView data updates plus delivery of the circle detail.
 */
package com.raltevia.weixue_rn.vp.learncircle.imgroup;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;

public interface GroupChatView extends BaseView<Object> {

    void setLCDetail(HttpLCDetail lcDetail);
}
