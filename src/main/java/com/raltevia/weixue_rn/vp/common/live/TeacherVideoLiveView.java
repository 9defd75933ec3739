/*
 * Callbacks through which the teacher live presenter pushes results into the screen: course data,
 * stream data, earlier comments, IM login, new chat items, finish results and orientation changes.
 * The presenter checks that the view is attached before each of its calls.
 */
package com.raltevia.weixue_rn.vp.common.live;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public interface TeacherVideoLiveView extends BaseView<Object> {
    void refreshOnlineNum(String online_num);
    void setCourseData(VideoLiveCourseDetail data);
    void setLiveUrlData(WxMap wxMap, boolean isRecord);
    void setCourseListenImlog(List<HttpOnlineCourseComment> httpOnlineCourseComments);

    void toTIMmanagerLogin(String account, String sig);

    void addItem(ImData data);

    void callBackForceOffline();

    void finishLiveDeal(WxMap data);

    void changeCourseScreenSuccess();
}
