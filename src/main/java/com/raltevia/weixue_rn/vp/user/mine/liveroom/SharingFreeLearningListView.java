/*
 * Types the shared free-learning list screen as a base list view of course details, with no extra
 * callbacks.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface SharingFreeLearningListView extends BaseListView<HttpCourseDetail> {
}
