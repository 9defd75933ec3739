/*
 * Plain holders for an upload request and its result, plus the listener interface that
 * TXUGCPublish calls on the main thread with byte counts and the final result.
 */
package com.raltevia.weixue_rn.vp.common.videoupload;

/**
 * 腾讯云点播短视频上传的参数、结果和回调
 */
public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        /**
         * 本应用服务端签发的上传签名
         */
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        /**
         * 0 为成功
         */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
