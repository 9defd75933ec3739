/*
 * View contract for the series course list, typed to HttpCourseDetail rows.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface SeriesCoursesListView extends BaseListView<HttpCourseDetail> {
}
