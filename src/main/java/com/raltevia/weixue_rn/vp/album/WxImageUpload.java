/*
 * Uploads one local media file through WxUpload and turns its raw callbacks into
 * ImageUploadBeanListener calls that carry the original bean and its list position. The completion
 * callback reports onFail when the transfer fails, when Gson cannot parse the reply into
 * HttpUpyun, or when parsing yields null, and onSuccess otherwise. Progress callbacks are turned
 * into whole percentages.
 */
package com.raltevia.weixue_rn.vp.album;

import android.util.Log;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.global.upload.ImageUploadBeanListener;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;

// 媒体文件上传
public class WxImageUpload {

    public static void upLoadImage(MediaUploadBean imageUploadBean, ImageUploadBeanListener listener, int position) {
        File file = new File(imageUploadBean.getPath());

        WxUpload.upLoad(file, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    listener.onFail(imageUploadBean, position);
                    return;
                }
                HttpUpyun httpUpyun = null;
                try {
                    Gson gson = new Gson();
                    // A failed upload has already reported onFail; otherwise whether the reply
                    // parses into HttpUpyun decides the outcome.
                    httpUpyun = gson.fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    // The raw reply is logged under the tag "result" before failure is reported,
                    // so an unparseable body can be inspected.
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail(imageUploadBean, position);
                    return;
                }
                // onSuccess runs only for a parsed reply. A parse exception has already reported
                // onFail; an empty reply reports onFail here.
                if (httpUpyun != null) {
                    listener.onSuccess(httpUpyun, imageUploadBean, position);
                } else {
                    listener.onFail(imageUploadBean, position);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long current, long total) {
                // Multiplying before dividing keeps the integer percentage from truncating early;
                // e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (current * 100 / total);
                listener.onProgress(imageUploadBean, progress, position);
            }
        }, false);
    }
}
