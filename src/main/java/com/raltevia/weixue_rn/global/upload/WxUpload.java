/*
 * Uploads files to UpYun storage through UploadEngine's form upload and turns the results into
 * HttpUpyun objects. All File overloads funnel into upLoadAsyn, which always saves under the
 * SAVEPATH template and attaches an audio transcoding task when isMP3 is set. upLoadDocumentAsyn
 * builds its own timestamped key and a document conversion task. The UploadListener variants parse
 * the JSON result with Gson and report onFail, onSuccess or an integer percentage through
 * onProgress.
 */
package com.raltevia.weixue_rn.global.upload;

import android.util.Log;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WxUpload {

    /**
     * The save-key template used for every upload through upLoadAsyn. The braced placeholders are
     * sent unexpanded in save-key, so the client never chooses the final file name.
     */
    private static final String SAVEPATH="/img/{year}{mon}{day}{random32}{.suffix}";
    private static final String IMAGEURL = "res.upload.example";
    private static final String SAVEMP3PATH = "/audio/{year}{mon}{day}{random32}" + ".mp3";

    /**
     * Uploads file under SAVEPATH with no audio task and reports the result through listener.
     */
    public static void upLoadImage(File file, final UploadListener listener) {
        upLoad(file, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                // A failed upload reports onFail; otherwise success depends on whether result parses. A null or
                // empty result parses to null without an exception, so neither callback fires.
                if (!isSuccess) {
                    listener.onFail();
                    return;
                }
                HttpUpyun resultUpyun = null;
                try {
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail();
                }
                if (resultUpyun != null) {
                    listener.onSuccess(resultUpyun);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // The product is computed in long arithmetic before the int cast, so large files
                // cannot overflow it. For example, 512 of 2048 bytes gives 25, and integer
                // division truncates 1 of 3 to 33.
                listener.onProgress((int) (100 * bytesWrite / contentLength));
            }
        }, false);
    }

    /**
     * Uploads picture.getFile() through the three-argument overload, which also adds no audio
     * task. Unlike the File variants, it logs nothing when parsing fails.
     */
    public static void upLoad(Picture picture, final UploadListener listener) {
        upLoad(picture.getFile(), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    listener.onFail();
                    return;
                }
                HttpUpyun resultUpyun = null;
                try {
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail();
                }
                if (resultUpyun != null) {
                    listener.onSuccess(resultUpyun);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress((int) (100 * bytesWrite / contentLength));
            }
        });
    }

    /**
     * Behaves like upLoadImage. A failed upload or an unparsable result gives onFail, and a parsed
     * result gives onSuccess.
     */
    public static void upLoad(File file, final UploadListener listener) {
        upLoad(file, new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (!isSuccess) {
                    listener.onFail();
                    return;
                }
                HttpUpyun resultUpyun = null;
                try {
                    resultUpyun = new Gson().fromJson(result, HttpUpyun.class);
                } catch (Exception e) {
                    Log.e("result", result);
                    e.printStackTrace();
                    listener.onFail();
                }
                if (resultUpyun != null) {
                    listener.onSuccess(resultUpyun);
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                listener.onProgress((int) (100 * bytesWrite / contentLength));
            }
        }, false);
    }

    /**
     * Defaults isMP3 to false, so no audio task is attached.
     */
    public static void upLoad(File file, UpCompleteListener listener, UpProgressListener bindle) {
        upLoad(file, listener, bindle, false);
    }

    /**
     * The key is always SAVEPATH; isMP3 only decides whether the audio task is attached.
     */
    public static void upLoad(File file, UpCompleteListener listener, UpProgressListener bindle, boolean isMP3) {
        upLoadAsyn(file, listener, bindle, SAVEPATH, isMP3);
    }

    public static void upLoadAsyn(File file, UpCompleteListener listener, UpProgressListener progressListener, String path, boolean isMP3) {
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "UPYUN_BUCKET");
        params.put("save-key", path);
        // The hex MD5 of the file's bytes, sent so the upload can be checked against the content.
        params.put("content-md5", UpYunUtils.md5Hex(file));
        params.put("return-url", IMAGEURL);
        // For audio, one "apps" entry transcodes with the given avopts and saves to the same path.
        // If building the JSON throws before the put, "apps" is left out and the file uploads
        // without it.
        if (isMP3) {
            try {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("name", "naga");
                object.put("type", "audio");
                object.put("avopts", "/ab/44/ac/2/f/mp3");
                object.put("save_as", path);
                array.put(object);
                params.put("apps", array);
            } catch (Exception e) {

            }
        }

        // Signs the request with the operator name and the MD5 digest of the password string.
        // Completion and progress go straight to the caller's listeners.
        UploadEngine.getInstance().formUpload(file, params, "UPYUN_OPERATOR", UpYunUtils.md5("UPYUN_PASSWORD"), listener, progressListener);
    }

    /**
     * Unlike upLoadAsyn, this sets no return-url. The stored original keeps its extension, but the
     * uconvert output saves under the bare timestamped path.
     */
    public static void upLoadDocumentAsyn(File file, UpCompleteListener listener, UpProgressListener progressListener){
        String filePath = file.getName();
        // Keeps the extension including its dot: "notes.pdf" gives ".pdf", and a name without a
        // dot gives "".
        String extension = Pub.isStringNotEmpty(filePath) && filePath.lastIndexOf(".") >= 0 ? filePath.substring(filePath.lastIndexOf(".")) : "";
        String saveAs = getDocumentSavePath();
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "UPYUN_BUCKET");
        params.put("save-key", saveAs+extension);
        params.put("content-md5", UpYunUtils.md5Hex(file));

        // As with audio, if building the JSON fails, "apps" is left out and no conversion is
        // requested.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "uconvert");
            object.put("save_as", saveAs);
            object.put("notify_url", "https://api.upload.example/v1/course/get_document_paths");
            array.put(object);
            params.put("apps", array);
        } catch (Exception e) {

        }
        UploadEngine.getInstance().formUpload(file, params, "UPYUN_OPERATOR", UpYunUtils.md5("UPYUN_PASSWORD"), listener, progressListener);
    }

    public static String getMp3SavePath() {
        // The timestamp is formatted down to milliseconds with the given pattern.
        return "/audio/" + TimeUtil.getUserDate("yyyyMMddHHmmssSSS") + ".mp3";

    }

    public static String getDocumentSavePath() {
        return "/document/" + TimeUtil.getUserDate("yyyyMMddHHmmssSSS");
    }

    /**
     * Each upload gets at most one of onFail or onSuccess. onProgress receives integer
     * percentages.
     */
    public interface UploadListener {
        void onFail();

        void onSuccess(HttpUpyun resultUpyun);

        void onProgress(int progress);

    }
}
