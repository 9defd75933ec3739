/*
 * The contract the new-course presenter uses to hand the fragment its loaded live and course
 * lists.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface NewOrganizationView  extends WxListQuickView<HttpCourseDetail> {
    void setNewCourse(LearningModel model);
}
