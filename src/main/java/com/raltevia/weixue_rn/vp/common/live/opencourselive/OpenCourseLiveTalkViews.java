/*
 * Declares the chat fragment's view contract: an ImData list view that can also scroll to its last
 * message.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

interface OpenCourseLiveTalkViews extends WxListQuickView<ImData> {
    void scrollBottom();
}
