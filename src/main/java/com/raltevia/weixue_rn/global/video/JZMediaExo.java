package com.raltevia.weixue_rn.global.video;

import cn.jzvd.JZMediaSystem;

/**
 * 视频播放器的播放内核（系统 MediaPlayer）
 */
public class JZMediaExo extends JZMediaSystem {
}
