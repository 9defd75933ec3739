/*
 * Wraps the Umeng share SDK. initConfig must run once with the Application before any share.
 * isInstalled checks for a platform's client by package lookup, and share turns a ShareBody into a
 * web-link share. Instances hold no state.
 */
package com.raltevia.youmensharelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.raltevia.youmensharelibrary.share.ShareBody;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享的入口：初始化、判断平台客户端是否安装、按ShareBody发起分享
 */
public class UmengWrapper {

    private UmengWrapper() {
    }

    public static UmengWrapper newInstance(Activity activity) {
        return new UmengWrapper();
    }

    public static void initConfig(Application application, String appKey) {
        UMConfigure.init(application, appKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 平台的客户端是否装在手机上
     */
    public boolean isInstalled(Activity activity, SHARE_MEDIA platform) {
        String packageName;
        // WEIXIN and WEIXIN_CIRCLE check the same package, and any platform not listed returns
        // false without a lookup.
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                packageName = "com.tencent.mm";
                break;
            case QQ:
                packageName = "com.tencent.mobileqq";
                break;
            case SINA:
                packageName = "com.sina.weibo";
                break;
            default:
                return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // turned into false.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(Activity activity, ShareBody body) {
        // The body's link, title, text and image become the web card's URL, title, description and
        // thumbnail; any field the builder left unset is passed on as null.
        UMWeb web = new UMWeb(body.getTargetUrl());
        web.setTitle(body.getTitle());
        web.setDescription(body.getText());
        web.setThumb(body.getImage());
        // The body's listener receives the SDK's callbacks for the share result.
        new ShareAction(activity)
                .setPlatform(body.getPlatform())
                .withMedia(web)
                .setCallback(body.getListener())
                .share();
    }
}
