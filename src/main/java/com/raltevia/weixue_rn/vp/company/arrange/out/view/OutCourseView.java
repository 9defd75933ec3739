/*
 * Declares the screen contract for a list of HttpCourseDetail items, with a search keyword, two
 * count labels and a delete callback.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out.view;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface OutCourseView extends BaseListView<HttpCourseDetail> {

    public String getKeyWord();

    void setCount(String unArrange, String arrange);

    void deleteSuccess();
}
