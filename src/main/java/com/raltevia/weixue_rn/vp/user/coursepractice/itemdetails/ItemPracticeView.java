/*
 * List view for one question's answers, with a callback for the total answer count shown in its
 * header.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;

public interface ItemPracticeView extends BaseListView<HttpResponse> {

    void setTotalNum(int totalNum);
}
