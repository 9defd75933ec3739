/*
 * Plain holder for the parameters of one on-demand video, whose toString lists every field.
 */
package com.raltevia.weixue_rn.wxui.videoview;

/**
 * 腾讯云点播视频参数
 */
public class TXPlayerAuthParam {
    /** 您在腾讯云点播平台获得 APPID */
    public String appId;
    /** 点播平台的视频唯一id */
    public String fileId;
    /** URL 过期时间 */
    public String timeout;
    public int exper;
    public String us;

    @Override
    public String toString() {
        // Text fields are printed inside quotes and exper without them, so a null field appears as
        // 'null'.
        return "TXPlayerAuthParam{" +
                "appId='" + appId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", timeout='" + timeout + '\'' +
                ", exper=" + exper +
                ", us='" + us + '\'' +
                '}';
    }
}
