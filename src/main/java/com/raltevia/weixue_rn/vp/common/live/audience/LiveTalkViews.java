/*
 * View contract that adds scrollBottom, so the presenter can move the list to the newest message
 * after a load.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LiveTalkViews extends WxListQuickView<ImData> {
    void scrollBottom();
}
