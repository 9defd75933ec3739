/*
 * View contract for the live room page: the list methods of WxListQuickView plus setBaseData for
 * the header.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom;

import com.raltevia.weixue_rn.model.httpmodel.HttpLiveRoomOut;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LiveRoomView extends WxListQuickView<HttpLiveRoom> {

    void setBaseData(HttpLiveRoomOut httpLiveHomeOut);
}
