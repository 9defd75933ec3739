package com.raltevia.weixue_rn.vp.common.live.audience.inter;

/**
 * 观看时长的监听（播放器只保存它）
 */
public interface OnWatchTimeListener {
}
