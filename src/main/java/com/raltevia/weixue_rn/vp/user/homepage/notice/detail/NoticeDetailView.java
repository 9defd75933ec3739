/*
 * Contract for the notice detail screen: a comment list, plus callbacks for the notice body, a
 * successful delete and an empty state.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpCommentList;

/**
 * 通知公告详情：列表为评论
 */
public interface NoticeDetailView extends BaseListView<HttpCommentList> {

    void setNoticeInfo(NoticeInfoDetail model);

    void deleteNoticeSuccess();

    void showEmptyView();
}
