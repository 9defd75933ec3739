/*
 * Callbacks the circle-dynamics presenter uses to push results to the screen: list pages through
 * the base list view, plus the head detail, the role, added or deleted comments, and share data.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend;

import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

public interface CircleTrendListView extends WxListQuickView<HttpCircleList> {
    void setHeadData(HttpOfficialActivity httpOfficialActivity);
    void addCommentSuccess(int commentIndex, HttpComments httpCircleCommentInfo);
    void setRole(HttpLearnCircleRole role);
    /**
     * Receives the position and parent passed to deleteChildComment, unchanged.
     */
    void deleteCommentSuccess(int i, int parent);

    void setShareOption(String title, String image, String learnId);
}
