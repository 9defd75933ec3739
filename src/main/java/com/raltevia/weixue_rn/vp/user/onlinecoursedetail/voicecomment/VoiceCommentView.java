/*
 * Display callbacks for the comment list: the presenter sets the title showing the count and tells
 * the fragment which comment to remove after a confirmed delete.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicecomment;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;

public interface VoiceCommentView extends BaseListView<HttpOnlineCourseComment> {
    void setCommentTitle(String title);

    void deleteCommentSuccess(HttpOnlineCourseComment comment);
}
