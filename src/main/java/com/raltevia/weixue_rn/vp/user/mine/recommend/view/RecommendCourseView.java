/*
 * View for a quick list of HttpRecommendList items that also accepts an allCourseCount value
 * through setAllCourseCount.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.view;

import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface RecommendCourseView extends WxListQuickView<HttpRecommendList>
{
    void setAllCourseCount(int allCourseCount);
}
