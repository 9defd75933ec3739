package com.raltevia.weixue_rn.vp.common.audioconverter;

import java.io.File;

/**
 * Result of an audio conversion: success with the file, or an error.
 */
public interface IConvertCallback {
    /**
     * 转换完成后的回调（成功）
     * 
     * @param convertedFile 转换后的文件
     */
    void onSuccess(File convertedFile);

    /**
     * 转换失败时的回调
     * 
     * @param error 错误的详细信息
     */
    void onFailure(Exception error);
}
