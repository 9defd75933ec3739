/*
 * Builds Intents for four screens: the QR business card of the current user or of a club, a share
 * detail page, and a service link web page. Each factory makes an explicit Intent for one activity
 * and fills in extras without starting it, so the caller decides how to launch it. The two card
 * factories fill the same five extras and differ only in "type" and the source of the values.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.content.Intent;

import com.raltevia.weixue.activities.personal.MeQRActivity;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.activities.share.NewShareDetailActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.User;

/**
 * 打开二维码名片、分享详情和服务号链接的 Intent
 */
public class LinkIntentUtil {

    /** 当前用户的二维码名片 */
    public static Intent getQrCodeIntent(Context context) {
        // Reads the user at call time, so the card reflects whoever is signed in when the Intent
        // is built.
        User user = UserManager.getCurrentUser();
        Intent intent = new Intent(context, MeQRActivity.class);
        // Type 0 marks a personal card. createClubIntent uses 1 for a club card and otherwise
        // sends the same keys.
        intent.putExtra("type", 0);
        // "init" and "weixue_id" both carry the numeric id as a string, for example user 42 gives
        // "42" under both keys.
        intent.putExtra("init", String.valueOf(user.getUser_id()));
        intent.putExtra("face", user.getPhoto());
        intent.putExtra("name", user.getName());
        intent.putExtra("weixue_id", String.valueOf(user.getUser_id()));
        return intent;
    }

    /**
     * Same Intent as getQrCodeIntent.
     */
    public static Intent getMyQrCodeIntent(Context context) {
        return getQrCodeIntent(context);
    }

    /** 学友圈的二维码名片 */
    public static Intent createClubIntent(Context context, Club club) {
        Intent intent = new Intent(context, MeQRActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("init", String.valueOf(club.getClub_id()));
        intent.putExtra("face", club.getLogo());
        intent.putExtra("name", club.getName());
        intent.putExtra("weixue_id", String.valueOf(club.getClub_id()));
        return intent;
    }

    public static Intent createShareIntent(Context context, Share share) {
        Intent intent = new Intent(context, NewShareDetailActivity.class);
        // The Share object itself travels in the extras, so Share must be Parcelable or
        // Serializable for this putExtra overload to compile.
        intent.putExtra(NewShareDetailActivity.KEY_SHARE, share);
        return intent;
    }

    public static Intent createLinkIntent(Context context, ServiceLinkInfo link) {
        Intent intent = new Intent(context, ServiceWebViewActivity.class);
        intent.putExtra(ServiceWebViewActivity.KEY_SERVICE_LINK, link);
        return intent;
    }
}
