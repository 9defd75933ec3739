/*
 * Feeds FileItem2 rows into a list. Each row is built with Rows.photoRow and filled through a
 * ProfileItemViewHolder. setItems swaps in a new list and refreshes the view.
 */
package com.raltevia.weixue.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表：每行图标、名字和说明
 */
public class FileListAdapter extends BaseAdapter {

    private final Context context;
    private List<FileItem2> items = new ArrayList<>();

    public FileListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FileItem2> items) {
        // The given list is kept, not copied, so later changes to it show up after the next
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FileItem2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : Rows.photoRow(context);
        // A new holder is made on every call, including for recycled rows.
        BookReaderAdapter.ProfileItemViewHolder holder = new BookReaderAdapter.ProfileItemViewHolder(row);
        FileItem2 item = getItem(position);
        holder.photoView.setImageDrawable(item.getIcon());
        holder.titleView.setText(item.getName());
        holder.subtitleView.setText(item.getInfo());
        // Visibility is set in both directions because a recycled row may still be hidden from an
        // earlier item with no info.
        holder.subtitleView.setVisibility(item.getInfo() == null ? View.GONE : View.VISIBLE);
        return row;
    }
}
