/*
 * Callback for a VoiceModel upload, which WxVoiceUpload sends with the audio task attached. The
 * key is echoed back unchanged.
 */
package com.raltevia.weixue_rn.global.upload;

import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.VoiceModel;

public interface VoiceUploadListener {
    void onFail(VoiceModel voiceModel, int key);

    void onSuccess(HttpUpyun resultUpyun, VoiceModel voiceModel, int key);

    void onProgress(VoiceModel voiceModel, int progress, int key);
}
