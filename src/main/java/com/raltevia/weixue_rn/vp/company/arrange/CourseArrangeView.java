/*
 * List view contract for HttpCourseDetail items, with callbacks for a count update and a
 * successful delete.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface CourseArrangeView extends BaseListView<HttpCourseDetail> {

    void setCount(String count, String type);

    void deleteSuccess();
}
