package com.raltevia.weixue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.entity.Msg;

import java.util.List;

/**
 * 消息列表：每行是发送人与消息内容；项 id 为消息来源 id（分享 id、企业 id 等）
 */
public class MsgAdapter extends BaseAdapter {

    private final Context context;
    private final List<Msg> msgs;

    public MsgAdapter(Context context, List<Msg> msgs) {
        this.context = context;
        this.msgs = msgs;
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public Object getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return msgs.get(position).getSrc_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Msg msg = msgs.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(msg.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(msg.getContent());
        return convertView;
    }
}
