package com.raltevia.weixue.share;

/**
 * 分享到 QQ 好友或 QQ 空间
 */
public class QQShareHandler extends ThirdShareHandler {

    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String QQ_SHARE_ACTIVITY = "com.tencent.mobileqq.activity.JumpActivity";
    static final String QZONE_PACKAGE = "com.qzone";

    /** 缩略图；QQ 的分享页只收文字，图片地址随链接一起给出 */
    public void setImageUrl(String imageUrl) {
        setThumbnailUrl(imageUrl);
    }

    /** text 附在正文后；toFriend 为 true 时给 QQ 好友，否则发到 QQ 空间 */
    public void share(String text, boolean toFriend) {
        String message = composeText(text);
        if (toFriend) {
            send(QQ_PACKAGE, QQ_SHARE_ACTIVITY, "QQ", message);
        } else {
            send(QZONE_PACKAGE, null, "QQ空间", message);
        }
    }
}
