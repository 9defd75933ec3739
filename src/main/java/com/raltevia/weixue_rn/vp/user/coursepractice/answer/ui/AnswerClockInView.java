/*
 * Lets the presenter hand a fetched answer detail to the screen, alongside the base view contract
 * typed to HttpCircleOfFriends.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer.ui;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpAnswerDetail;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.HttpCircleOfFriends;

public interface AnswerClockInView extends BaseView<HttpCircleOfFriends> {
    void setDetail(HttpAnswerDetail data);
}
