/*
 * Callbacks used by the search presenter: the view supplies the keyword and receives the header
 * keyword data and the result page.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpKeywords;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;

import java.util.List;

public interface SearchCourseView extends BaseView<HttpCourseDetail> {

    public String getKeyWord();

    /**
     * isNoVisible arrives unchanged from the presenter overload that was called.
     */
    public void setHeaderData(HttpKeywords t, boolean isNoVisible);

    public void setPageView(HttpSearchResult httpSearchResult);

    public void setShareFreeView(List<HttpCourseDetail> httpCourseDetails, boolean isShare);


}
