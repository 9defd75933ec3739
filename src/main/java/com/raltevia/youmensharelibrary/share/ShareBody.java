/*
 * Holds one share's platform, title, text, link, image and result listener. Builder writes
 * straight into a single ShareBody, and build hands back that same object. UmengWrapper.share then
 * reads it through the getters.
 */
package com.raltevia.youmensharelibrary.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 一次分享的内容：平台、标题、文字、链接、图片和结果回调，由Builder组装
 */
public class ShareBody {
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage image;
    private UMShareListener listener;

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMImage getImage() {
        return image;
    }

    public UMShareListener getListener() {
        return listener;
    }

    public static class Builder {
        /**
         * Created together with the Builder, so every build() on one Builder returns the same
         * instance, and setters called after build still change it.
         */
        private final ShareBody body = new ShareBody();

        /**
         * Each setter returns the builder for chaining, and setting a field twice keeps the last
         * value; fields never set stay null.
         */
        public Builder sharePlatform(SHARE_MEDIA platform) {
            body.platform = platform;
            return this;
        }

        public Builder title(String title) {
            body.title = title;
            return this;
        }

        public Builder text(String text) {
            body.text = text;
            return this;
        }

        public Builder targetUrl(String targetUrl) {
            body.targetUrl = targetUrl;
            return this;
        }

        public Builder image(UMImage image) {
            body.image = image;
            return this;
        }

        public Builder shareListener(UMShareListener listener) {
            body.listener = listener;
            return this;
        }

        public ShareBody build() {
            return body;
        }
    }
}
