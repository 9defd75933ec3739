/*
 * Contract the college detail presenter uses to push the course total and the college header info
 * into its screen.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.college;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface CollegeDetailView extends BaseListView<HttpCourseDetail> {
    void setTotal(int total);
    void setCollegeDate(HttpColleges model);
}
