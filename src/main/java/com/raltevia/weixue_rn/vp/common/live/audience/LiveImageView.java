/*
 * Callbacks the presenter uses to stop the refresh spinner and hand course detail to the image
 * fragment.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;

public interface LiveImageView extends BaseView<Object> {

    void closeSwipeRefresh();

    void setCourseData(VideoLiveCourseDetail videoLiveCourseDetail);
}
