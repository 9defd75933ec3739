/*
 * Plain data holder for one video's title, play address, duration and cover image.
 */
package com.raltevia.weixue_rn.wxui.videoview;

public class VodRspData {
    /** 视频主标题*/
    public String title;

    /** 播放地址 */
    public String url;

    /** 播放时长 */
    public int duration;

    /** 封面图片URL */
    public String cover;
}
