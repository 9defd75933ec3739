/*
 * Screen contract for the learning-status list: it shows course rows through BaseListView, plus
 * the status counts and tag tabs supplied by the presenter.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

import java.util.List;

public interface LearningStatueView extends BaseListView<HttpCourseDetail> {

    void setStatusNum(HttpHasStatusPageModelData httpHasStatusPageModel);

    void setStatueTagList(List<HttpTagList> httpTagListList);
}
