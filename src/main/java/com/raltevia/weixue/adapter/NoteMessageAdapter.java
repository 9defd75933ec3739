/*
 * Supplies TextRowAdapter with each message's sender name as the title and its content as the
 * subtitle.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;

import com.raltevia.weixue.adapter.base.TextRowAdapter;
import com.raltevia.weixue.entity.Msg;
import com.raltevia.weixue.service.schm.ClubService;

import java.util.List;

/**
 * 学友圈笔记消息：发消息的人，第二行为消息内容
 */
public class NoteMessageAdapter extends TextRowAdapter<Msg> {

    /** 直接用页面的列表 messages */
    public NoteMessageAdapter(Context context, List<Msg> messages, ClubService service) {
        super(messages);
    }

    @Override
    protected CharSequence getTitle(Msg msg) {
        return msg.getName();
    }

    @Override
    protected CharSequence getSubtitle(Msg msg) {
        return msg.getContent();
    }
}
