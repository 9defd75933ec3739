/*
 * Lets the presenter hand loaded series course data to the screen through showDetail.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpSeriesCManager;

public interface SeriesCourseManagerView extends BaseView<Object> {
    void showDetail(HttpSeriesCManager data);
}
