/*
 * Callback for a MediaDetail video upload. The index echoes the caller's value so each result can
 * be matched to its item.
 */
package com.raltevia.weixue_rn.global.upload;

import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.MediaDetail;

public interface VideoUploadListener {
    void onFail(MediaDetail videoDetail, int index);

    void onSuccess(HttpUpyun resultUpyun, MediaDetail videoDetail, int index);

    void onProgress(MediaDetail videoDetail, int progress, int index);
}
