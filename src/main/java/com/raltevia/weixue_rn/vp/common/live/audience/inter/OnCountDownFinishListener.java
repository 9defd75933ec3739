/*
 * Callback interface with one method, run with no arguments when the pre-broadcast countdown ends.
 */
package com.raltevia.weixue_rn.vp.common.live.audience.inter;

/**
 * 直播开播倒计时结束
 */
public interface OnCountDownFinishListener {
    void onFinish();
}
