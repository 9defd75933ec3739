/*
 * Callback for a MediaUploadBean image upload. The key is passed back unchanged, and progress is
 * an integer percentage.
 */
package com.raltevia.weixue_rn.global.upload;

import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;

public interface ImageUploadBeanListener {
    void onFail(MediaUploadBean imageUploadBean, int key);

    void onSuccess(HttpUpyun resultUpyun, MediaUploadBean imageUploadBean, int key);

    void onProgress(MediaUploadBean imageUploadBean, int progress, int key);
}
