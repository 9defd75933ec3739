/*
 * Comment screen view contract, adding nothing to BaseView<Object>.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event;

import com.raltevia.common.base.BaseView;

public interface CommentOfficialEventView extends BaseView<Object> {

}
