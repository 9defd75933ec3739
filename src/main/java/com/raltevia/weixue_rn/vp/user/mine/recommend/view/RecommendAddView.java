/*
 * Marker view for a quick list of HttpRecommendList items; it declares no methods of its own.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.view;

import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface RecommendAddView extends WxListQuickView<HttpRecommendList>
{

}
