package com.raltazo.annotation.system.listener;

/**
 * SD 卡状态监听，由 SDCardReceiver 回调。
 */
public interface SDCardListener {
    void onScanFinished();

    void onMediaUnavailable();
}
