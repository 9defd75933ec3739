/*
 * Presenter for the activity with no logic of its own; all behaviour comes from AppPresenter.
 */
package com.raltevia.weixue_rn.vp.live_room_manage;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class MyLiveRoomManagePresenter extends AppPresenter<MyLiveRoomManageView> {
}
