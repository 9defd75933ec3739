/*
 * Contract for the earnings screen: the standard paged-list callbacks for transaction records,
 * plus setRevenue, which the presenter calls with the summary that fills the header.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncome;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncomeRecord;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LiveRoomIncomeView extends WxListQuickView<LiveRoomIncomeRecord> {

    void setRevenue(LiveRoomIncome data);
}
