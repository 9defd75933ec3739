/*
 * Group-buy list screen contract that adds nothing to the generic list view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.collage;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface CollageListView extends BaseListView<HttpCourseDetail> {

}
