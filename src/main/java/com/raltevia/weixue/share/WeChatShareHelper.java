package com.raltevia.weixue.share;

import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 分享到微信好友或朋友圈：标题和链接
 */
public class WeChatShareHelper extends ThirdShareHandler {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String FRIEND_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";
    static final String TIMELINE_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    public void setThumbnail(String thumbnailUrl) {
        setThumbnailUrl(thumbnailUrl);
    }

    /** 发到朋友圈；withLink 为 false 时只发标题 */
    public void shareTo(String title, boolean withLink) {
        shareToTimeline(title, withLink);
    }

    /** 发给好友 */
    public void shareWithTitle(String title, boolean withLink) {
        shareToFriend(title, withLink);
    }

    public void shareToFriend(String title, boolean withLink) {
        share(title, withLink, FRIEND_ACTIVITY);
    }

    public void shareToTimeline(String title, boolean withLink) {
        share(title, withLink, TIMELINE_ACTIVITY);
    }

    private void share(String title, boolean withLink, String activityName) {
        IWXAPI api = WXApplication.getWXAPI();
        if (api == null || !api.isWXAppInstalled()) {
            if (activity != null) {
                ToastUtils.show(activity, "请先安装微信客户端");
            }
            return;
        }
        setTitle(title);
        if (!withLink) {
            setTargetUrl(null);
        }
        send(WECHAT_PACKAGE, activityName, "微信", composeText(null));
    }
}
