/*
 * Video-on-demand player built on BasePlayer: join only calls VodSite.init with mContext and null,
 * and seeking is reported as allowed in both directions.
 */
package com.raltevia.weixue.utils;

import android.content.Context;

import com.gensee.vod.VodSite;

/**
 * 展视互动点播：按点播编号和口令播放录好的课程（SDK 的替身不出画面）
 */
public class VodPlayer extends BasePlayer {

    public VodPlayer(Context context, String videoId, String password) {
        super(context, videoId, password);
    }

    @Override
    protected void join() {
        VodSite.init(mContext, null);
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }
}
