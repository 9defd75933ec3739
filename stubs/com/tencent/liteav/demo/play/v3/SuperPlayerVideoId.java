// Stand-in for the Tencent super-player demo's SuperPlayerVideoId: a cloud video-on-demand file id.
package com.tencent.liteav.demo.play.v3;

public class SuperPlayerVideoId {
    public String fileId;
}
