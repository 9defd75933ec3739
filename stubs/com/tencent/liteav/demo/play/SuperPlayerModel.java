// Stand-in for the Tencent super-player demo's SuperPlayerModel: what to play (app id, url or cloud file id).
package com.tencent.liteav.demo.play;

import com.tencent.liteav.demo.play.v3.SuperPlayerVideoId;

public class SuperPlayerModel {
    public int appId;
    public String url = "";
    public SuperPlayerVideoId videoId;
}
