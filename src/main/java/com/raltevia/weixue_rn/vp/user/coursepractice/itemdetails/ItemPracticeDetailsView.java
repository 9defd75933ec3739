/*
 * Callback through which the practice-details presenter delivers a loaded practice to its
 * fragment.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;

public interface ItemPracticeDetailsView extends BaseView<Object> {

    void setPracticeDetail(HttpPracticeDetail practiceDetail);
}
