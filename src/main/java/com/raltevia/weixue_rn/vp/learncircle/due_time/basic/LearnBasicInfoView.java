/*
 * Contract for the post list screen: the base list view plus a callback that delivers a newly
 * added comment.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.basic;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

public interface LearnBasicInfoView extends WxListQuickView<HttpCircleList> {

    /**
     * index comes from the commented post's getCommentIndex.
     */
    void addCommentSuccess(int index, HttpComments httpComments);

}
