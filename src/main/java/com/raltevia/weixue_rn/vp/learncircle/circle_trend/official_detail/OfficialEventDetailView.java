/*
 * Callbacks the official activity detail presenter drives: paged posts through the inherited list
 * view, plus comment results, the activity header, the viewer's circle role and share data.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail;

import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

public interface OfficialEventDetailView extends WxListQuickView<HttpCircleList> {
    /**
     * 添加评论成功
     * @param commentId 被评论动态的位置
     * @param respones  评论内容
     */
    void addCommentSuccess(int commentId, HttpComments respones);

    /**
     * 当删除二级评论成功之后会调用这个方法
     */
    void deleteCommentSuccess(int commentId, int parentId);

    void setHeadDetail(HttpOfficialActivity httpOfficialActivity);

    /**
     * Called before setList for each page when the role request succeeds, and not at all when it
     * fails; the argument may be null.
     */
    void setRole(HttpLearnCircleRole httpLearnCircleRole);

    /**
     * 设置分享信息
     * @param title  标题
     * @param image  封面
     * @param id  主键
     */
    void setShareOption(String title, String image, String id);
}
