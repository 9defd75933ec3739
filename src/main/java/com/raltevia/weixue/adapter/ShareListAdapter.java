/*
 * Lists shares with the sharer's avatar, a title of name and time, and a content line. It only
 * provides the four hooks `PhotoRowAdapter` asks for. The share list is shared with the page.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.service.share.ShareService;

import java.util.List;

/**
 * 收藏或标签下的分享：分享人头像、姓名和时间，第二行为内容（没有文字时为所分享的书或课程名）
 */
public class ShareListAdapter extends PhotoRowAdapter<Share> {

    /**
     * Stored for the page; nothing in this adapter reads it.
     */
    private ShareService mShareService;

    /** 直接用页面的列表 shares */
    public ShareListAdapter(Context context, List<Share> shares) {
        // The context is not passed on; the base receives only the list.
        super(shares);
    }

    /** 行上的赞、收藏等操作所用的服务 */
    public void setShareService(ShareService shareService) {
        mShareService = shareService;
    }

    @Override
    protected String getPhoto(Share share) {
        return share.getUser_photo();
    }

    @Override
    protected CharSequence getTitle(Share share) {
        // Name `A` and time `10:00` give `A  10:00`, with two spaces; a null time leaves the name
        // alone.
        return share.getUser_name() + (share.getTime() == null ? "" : "  " + share.getTime());
    }

    @Override
    protected CharSequence getSubtitle(Share share) {
        // Empty content falls back to the name of the shared book or course.
        return TextUtils.isEmpty(share.getContent()) ? share.getRefer_name() : share.getContent();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.noface_80;
    }
}
