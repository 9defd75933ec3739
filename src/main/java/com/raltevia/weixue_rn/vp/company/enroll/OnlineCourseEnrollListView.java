/*
 * View contract for the online enrol list: the rows plus the total used in its title.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface OnlineCourseEnrollListView extends BaseListView<HttpCourseDetail> {
    void setTotalNum(int num);
}
