/*
 * Callbacks through which LCHomePresenter hands the home screen a circle's detail, its course
 * list, the role and out_group strings, and share title, image and id.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;

public interface LCHomeView extends BaseView<Object> {
    void setLCDetail(HttpLCDetail data);

    void setCourseList(HttpLearnCourses courses);

    void setRole(String data, String out_group);

    void setShareOption(String title, String image, String url);
}
