package com.raltevia.weixue_rn.vp.common.audioconverter;

/**
 * Reports whether resources needed before conversion were obtained.
 */
public interface ILoadCallback {
    /**
     * 获取资源完成，可以开始调用转换
     */
    void onSuccess();

    /**
     * 获取资源失败
     * 
     * @param error 失败时的错误信息
     */
    void onFailure(Exception error);
}
