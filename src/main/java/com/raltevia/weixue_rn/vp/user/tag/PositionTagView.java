/*
 * Callbacks PositionTagPresenter uses to hand the fetched user and a successful save back to
 * PositionTagActivity.
 */
package com.raltevia.weixue_rn.vp.user.tag;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.user.HttpTags;

public interface PositionTagView extends BaseView<HttpTags> {

    void setUserMessageInfo(User user);

    void saveSuccess();
}
