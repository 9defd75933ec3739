/*
 * View contract that receives the live-room management model from RoomManagePresenter.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import com.raltevia.common.base.BaseView;

public interface RoomManageView extends BaseView<RoomModel> {
    void setRoomModel(RoomManageModel model);
}
