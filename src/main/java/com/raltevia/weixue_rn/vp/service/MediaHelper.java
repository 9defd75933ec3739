/*
 * Holds one process-wide MediaHelper, created lazily with double-checked locking, and through it
 * one TXVodPlayer. The player is built with the Context of the first getTxVodPlayer call, and
 * every later call returns that same player.
 */
package com.raltevia.weixue_rn.vp.service;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

public class MediaHelper {

    private static MediaHelper instance;
    private TXVodPlayer txVodPlayer;

    private MediaHelper() {
    }

    public static MediaHelper getInstance() {
        if (instance == null) {
            synchronized (MediaHelper.class) {
                if (instance == null) {
                    instance = new MediaHelper();
                }
            }
        }
        return instance;
    }

    public TXVodPlayer getTxVodPlayer(Context context) {
        if (txVodPlayer == null) {
            txVodPlayer = new TXVodPlayer(context);
        }
        return txVodPlayer;
    }


}
