/*
 * View contract for the course-materials page: a list view plus callbacks for the server hint
 * message and fetched data.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;

public interface CourseInformationView extends BaseListView<Object> {
    void setHintMessage(String message);

    void setCourseDatum(HttpCourseDatum httpLearnPreview);
}
