/*
 * Callbacks the live presenter uses to push course detail and config, updated watch data, the
 * online count and orientation changes to the screen. Showing and hiding loading come from the
 * inherited BaseView.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;

public interface LivePlayerView extends BaseView<Object> {
    void loginImSuccess();

    void setCourseData(VideoLiveCourseDetail mCourseDetail);

    void setLivePlayerFinish(String course_id);

    void setCourseConfig(HttpCourseConfig data);

    void setUpDateWatchData(HttpUpdateWatched data);

    void setLivePlayerStart();

    void refreshOnlineNum(String online);

    /**
     * True means landscape, as decided by the presenter's rotation windows.
     */
    void orientationScreenChanges(boolean isHorizonScreenOrientation);

    void closeKeyboard();
}
