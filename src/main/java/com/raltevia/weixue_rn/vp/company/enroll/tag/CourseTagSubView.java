/*
 * Adds setTotal to the course list view so a tag page can report its total course count.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CourseTagSubView extends  WxListQuickView<HttpCourseDetail>{

    void setTotal(int count);

}
