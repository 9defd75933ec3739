/*
 * Screen contract the presenter calls into: it receives the course detail, message items, comments
 * and course status, closes the keyboard, and exposes the upload queue of voice tasks. The list
 * methods come from BaseListView over ImData.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.common.WxQueue;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.im.ImData;

import java.util.List;

public interface VoiceBroadcastView extends BaseListView<ImData> {
    void setCourseDetail(HttpBroadcast httpBroadcast);

    void addToQueque(ImData imData);

    void addItem(ImData imData);

    void closeKeybord();

    /**
     * Queue of VoiUpTask entries; send removes one entry each time a voice message is saved.
     */
    WxQueue<VoiUpTask> getTaskQueue();

    void setComment(List<HttpOnlineCourseComment> httpOnlineCourseComments);

    void setCourseStatus(String status);

    void doAfterGetCourseLisens(List<HttpOnlineCourseComment> data);

    /**
     * 专门用来添加评论
     */
    void addAComment(ImData imData);

    void setExamDialog(HttpUpdateWatched httpUpdateWatched);
}
