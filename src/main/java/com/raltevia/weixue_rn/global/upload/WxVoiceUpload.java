/*
 * Wraps WxUpload's File upload for the app's models, building each File from the model's getPath.
 * Every callback echoes back the model and a caller-supplied key, so several uploads in flight can
 * be told apart. Unlike WxUpload's UploadListener variants, these parse the result before checking
 * isSuccess, and each completion ends in exactly one of onSuccess or onFail. Only the VoiceModel
 * upload sets isMP3, which attaches the audio transcoding task.
 */
package com.raltevia.weixue_rn.global.upload;

import android.util.Log;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.VoiceModel;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;

public class WxVoiceUpload extends WxUpload {
    /**
     * Uploads a MediaDetail and reports through VideoUploadListener, with index identifying the
     * item.
     */
    public static void upLoadVideo(final MediaDetail videoDetail, final VideoUploadListener listener, final int index) {
        upLoad(new File(videoDetail.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                // Because parsing comes first, a failed upload whose body still parses reaches
                // onFail through the else branch. A null or empty result parses to null and also
                // ends in onFail.
                HttpUpyun resultUpyun = null;
                try {
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(videoDetail, index);
                    return;
                }
                if (isSuccess && resultUpyun != null) {
                    listener.onSuccess(resultUpyun, videoDetail, index);
                } else {
                    listener.onFail(videoDetail, index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // Uses the same percentage as WxUpload, for example 25 for 512 of 2048 bytes,
                // tagged with the model and index.
                listener.onProgress(videoDetail, (int) (100 * bytesWrite / contentLength), index);
            }
        }, false);
    }

    /**
     * Same flow as the MediaDetail upload, but for a MediaUploadBean reported through
     * VideoUpload2Listener.
     */
    public static void upLoadVideo(final MediaUploadBean videoDetail, final VideoUpload2Listener listener, final int index) {
        upLoad(new File(videoDetail.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                HttpUpyun resultUpyun = null;
                try {
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(videoDetail, index);
                    return;
                }
                if (isSuccess && resultUpyun != null) {
                    listener.onSuccess(resultUpyun, videoDetail, index);
                } else {
                    listener.onFail(videoDetail, index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress(videoDetail, (int) (100 * bytesWrite / contentLength), index);
            }
        }, false);
    }


    /**
     * Same flow for images through ImageUploadBeanListener, also sent without the audio task.
     */
    public static void upLoad(final MediaUploadBean imageUploadBean, final ImageUploadBeanListener listener, final int index) {
        upLoad(new File(imageUploadBean.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                HttpUpyun resultUpyun = null;
                try {
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(imageUploadBean, index);
                    return;
                }
                if (isSuccess && resultUpyun != null) {
                    listener.onSuccess(resultUpyun, imageUploadBean, index);
                } else {
                    listener.onFail(imageUploadBean, index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress(imageUploadBean, (int) (100 * bytesWrite / contentLength), index);
            }
        }, false);
    }


    /**
     * Passes isMP3 as true, so upLoadAsyn attaches the audio transcoding task while the key still
     * comes from the SAVEPATH template.
     */
    public static void upLoad(final VoiceModel voiceModel, final VoiceUploadListener listener, final int index) {
        upLoad(new File(voiceModel.getPath()), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                HttpUpyun resultUpyun = null;
                try {
                    // As in the other uploads, a parse exception sends onFail and returns, so
                    // onSuccess cannot also fire.
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(voiceModel, index);
                    return;
                }
                if (isSuccess && resultUpyun != null) {
                    listener.onSuccess(resultUpyun, voiceModel, index);
                } else {
                    listener.onFail(voiceModel, index);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress(voiceModel, (int) (100 * bytesWrite / contentLength), index);
            }
        }, true);
    }
}
