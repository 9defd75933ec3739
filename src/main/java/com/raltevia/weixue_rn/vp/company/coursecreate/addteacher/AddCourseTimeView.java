/*
 * List view contract for CourseTimeModel rows that adds no methods.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseListView;

public interface AddCourseTimeView extends BaseListView<CourseTimeModel> {

}
