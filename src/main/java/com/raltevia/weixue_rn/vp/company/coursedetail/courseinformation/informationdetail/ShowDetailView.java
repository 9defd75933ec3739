/*
 * View contract for a material-detail page: a list of HttpCourseDatum plus callbacks for the whole
 * fetched datum and edit permission.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;

public interface ShowDetailView extends BaseListView<HttpCourseDatum> {

    void setDataList(HttpCourseDatum data);

    void setCanEdit(boolean isTrue);
}
