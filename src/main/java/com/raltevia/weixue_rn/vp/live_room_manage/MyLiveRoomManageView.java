/*
 * View contract for the activity, adding nothing beyond BaseView with Object data.
 */
package com.raltevia.weixue_rn.vp.live_room_manage;

import com.raltevia.common.base.BaseView;

public interface MyLiveRoomManageView extends BaseView<Object> {
}
