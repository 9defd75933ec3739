/*
 * Same contract as the course list view, but the list items are HttpCompanyInCourse: a search
 * keyword getter, two counts and a delete callback.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out.view;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

public interface OutOnLineCourseView extends BaseListView<HttpCompanyInCourse> {
    public String getKeyWord();

    void setCount(String unArrange, String arrange);

    void deleteSuccess();
}
