/*
 * Shows private-message rows using the platform two-line list layout. The first line holds the
 * sender and time, and the second the message text or a bracketed label chosen by pm_type. The
 * list can be swapped with setData.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.entity.Pm;

import java.util.List;

/**
 * 私信聊天列表：每行是发送人与时间，下面是文字，或图片/视频/语音/名片/附件的标记
 */
public class PmAdapter extends BaseAdapter {

    /**
     * This is indexed directly by pm_type: 1 to 4 map to image, video, voice and attachment, and
     * slot 0 is never read because type 0 shows the text.
     */
    private static final String[] LABELS = {null, "[图片]", "[视频]", "[语音]", "[附件]"};

    private final Context context;
    private List<Pm> items;

    public PmAdapter(Context context, List<Pm> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(List<Pm> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the message id, not the position.
        return items.get(position).getMsg_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Pm pm = items.get(position);
        // send_time is used when present, otherwise time; if both are null, only the name is
        // shown.
        String time = pm.getSend_time() != null ? pm.getSend_time() : pm.getTime();
        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(pm.getName() + (time == null ? "" : "  " + time));
        int type = pm.getPm_type();
        // Type 0 shows the text, and type 12 shows "[名片] " plus the card name. For example, type 2
        // shows "[视频]".
        String body = type == 0 ? pm.getText() : type == 12 ? "[名片] " + pm.getCard_name() : LABELS[type];
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(body);
        return convertView;
    }
}
