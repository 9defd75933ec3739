/*
 * Callback for a MediaUploadBean video upload. Each upload ends in onFail or onSuccess, and the
 * key echoes the caller's value.
 */
package com.raltevia.weixue_rn.global.upload;

import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;

public interface VideoUpload2Listener {
    void onFail(MediaUploadBean videoDetail, int key);

    void onSuccess(HttpUpyun resultUpyun, MediaUploadBean videoDetail, int key);

    void onProgress(MediaUploadBean videoDetail, int progress, int key);
}
