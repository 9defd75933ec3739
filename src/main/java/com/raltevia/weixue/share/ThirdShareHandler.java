package com.raltevia.weixue.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.raltevia.weixue.utils.ToastUtils;

/**
 * 分到第三方应用（QQ、微信、微博）的共同部分：记下标题、正文、链接和缩略图，
 * 分享时把文字和链接交给目标应用的分享页。
 */
public abstract class ThirdShareHandler {

    protected Activity activity;
    protected String title;
    protected String content;
    protected String targetUrl;
    protected String thumbnailUrl;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** 在分享入口建好时调用 */
    public void init(Activity activity) {
        setActivity(activity);
        reset();
    }

    /** 每次分享前调用：清掉上次的内容 */
    public void prepare() {
        reset();
    }

    public void reset() {
        title = null;
        content = null;
        targetUrl = null;
        thumbnailUrl = null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        setContent(description);
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareUrl(String shareUrl) {
        setTargetUrl(shareUrl);
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /** 标题、正文、额外文字和链接，各占一行，空的略去 */
    protected String composeText(String extra) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{title, content, extra, targetUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * 把文字交给应用 packageName 的分享页（className 为空时由应用自选）；应用不在时提示 appName 未安装
     */
    protected boolean send(String packageName, String className, String appName, String text) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (className == null) {
            intent.setPackage(packageName);
        } else {
            intent.setComponent(new ComponentName(packageName, className));
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "请先安装" + appName);
            return false;
        }
    }
}
