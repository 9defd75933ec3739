/*
 * Shows the private-message list: refresh copies MessageList.getPmList into a local row list and
 * notifies the view, and every getter reads that copy. A row whose getMessageType is non-null is
 * drawn as a padded section title. Any other row is drawn as a photo row with avatar, name, unread
 * count and last message. The two kinds use separate view types, so a recycled view is only handed
 * back to a row of the same kind.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.entity.MessageList;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信列表：按 MessageList.getPmList 的顺序，分组标题行（消息、置顶联系人、联系人）之后是各人的头像、姓名和
 * 最后一条消息（有未读时带未读数）。refresh 重新取列表并刷新
 */
public class PmListAdapter extends BaseAdapter {

    private final Context mContext;
    private final MessageList mMessageList;
    /**
     * Snapshot taken by refresh; changes inside MessageList show only after the next refresh call.
     */
    private final List<Message> mRows = new ArrayList<Message>();

    public PmListAdapter(Context context, MessageList messageList) {
        mContext = context;
        mMessageList = messageList;
        // Filling the rows in the constructor makes getCount valid as soon as the adapter is
        // attached.
        refresh();
    }

    public void refresh() {
        mRows.clear();
        mRows.addAll(mMessageList.getPmList());
        notifyDataSetChanged();
    }

    public Message getMessageAt(int position) {
        return mRows.get(position);
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Message getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a section title and 0 a contact row, which keeps within the 2 types declared
        // above.
        return getMessageAt(position).getMessageType() != null ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getMessageAt(position);
        if (getItemViewType(position) == 1) {
            // A recycled view is reused only if it is a TextView; otherwise a new one is built.
            TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            int pad = DensityUtils.dip2px(mContext, 6);
            // Left padding is twice the rest: 6dp gives 12dp on the left and 6dp on the top, right
            // and bottom.
            title.setPadding(pad * 2, pad, pad, pad);
            title.setText(message.getMessageType());
            return title;
        }
        BookReaderAdapter.ProfileItemViewHolder holder;
        // Contact rows keep their holder in the view tag, so a recycled row is rebound through the
        // holder without a new lookup.
        if (convertView == null) {
            holder = new BookReaderAdapter.ProfileItemViewHolder(Rows.photoRow(mContext));
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BookReaderAdapter.ProfileItemViewHolder) convertView.getTag();
        }
        ImageLoader2.displayImage(message.getUser_photo(), holder.photoView, R.drawable.noface_80);
        holder.titleView.setText(message.getUser_name()
                + (message.getUnread_num() > 0 ? "（" + message.getUnread_num() + "）" : ""));
        holder.subtitleView.setText(message.getLast_msg());
        return convertView;
    }
}
