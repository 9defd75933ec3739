/*
 * View contract for the internal course list; it adds nothing beyond the list view for
 * HttpCourseDetail rows.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface InternalCourseView extends BaseListView<HttpCourseDetail> {

}
