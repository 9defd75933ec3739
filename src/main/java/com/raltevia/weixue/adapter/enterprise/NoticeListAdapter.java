/*
 * Shows enterprise notices through TextRowAdapter, with the title on the first line and the
 * creation time, as given, on the second.
 */
package com.raltevia.weixue.adapter.enterprise;

import android.content.Context;

import com.raltevia.weixue.adapter.base.TextRowAdapter;
import com.raltevia.weixue.entity.EntNotice;

import java.util.List;

/**
 * 企业公告列表：标题，第二行为发布时间
 */
public class NoticeListAdapter extends TextRowAdapter<EntNotice> {

    /** 直接用页面的列表 notices */
    public NoticeListAdapter(Context context, List<EntNotice> notices) {
        super(notices);
    }

    @Override
    protected CharSequence getTitle(EntNotice notice) {
        return notice.getTitle();
    }

    @Override
    protected CharSequence getSubtitle(EntNotice notice) {
        return notice.getCreate_time();
    }
}
