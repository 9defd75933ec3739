/*
 * Declares the callbacks through which the presenter pushes course data, watch progress, online
 * counts, live settings and orientation changes to the live player screen.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpOpenCourseLiveSetting;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;

interface OpenCourseLivePlayerView extends BaseView<Object> {
    void showComment();

    void canReplayNow();

    void closeKeyboard();

    void loginImSuccess();

    void setUpDateWatchData(HttpUpdateWatched model);

    void refreshOnlineNum(String online);

    void setCourseData(VideoLiveCourseDetail courseData);

    void setLivePlayerStart();

    void setLivePlayerFinish(String time);

    /**
     * True means landscape, as classified by the presenter's orientation listener.
     */
    void orientationScreenChanges(boolean b);

    void setLiveSetting(HttpOpenCourseLiveSetting data);
}
