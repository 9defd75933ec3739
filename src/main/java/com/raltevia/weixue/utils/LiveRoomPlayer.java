/*
 * Player for a live room, built from a video id and a password handed to BasePlayer. Its join only
 * sets mPlaying to false.
 */
package com.raltevia.weixue.utils;

import android.content.Context;

/**
 * 展视互动直播间：按房间编号和口令加入直播（SDK 的替身不出画面），直播不能拖动进度
 */
public class LiveRoomPlayer extends BasePlayer {

    public LiveRoomPlayer(Context context, String videoId, String password) {
        super(context, videoId, password);
    }

    @Override
    protected void join() {
        mPlaying = false;
    }
}
