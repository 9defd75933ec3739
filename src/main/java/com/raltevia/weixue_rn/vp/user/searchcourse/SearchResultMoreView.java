/*
 * List view contract for the search results; it adds nothing to BaseListView's callbacks.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface SearchResultMoreView extends BaseListView<HttpCourseDetail> {

}
