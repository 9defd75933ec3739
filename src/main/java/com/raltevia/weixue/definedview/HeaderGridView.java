/*
 * Places header views before a grid's items by wrapping the adapter in HeaderAdapter, which
 * reserves a full row of cells for each header. Each header sits in its row's first cell, and the
 * remaining cells get empty views. Item positions are shifted past those cells before reaching the
 * wrapped adapter. The wrapper reads mHeaders and mColumns live on every call, so all of its
 * position arithmetic follows their current values.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可带表头的网格：每个表头占一行（表头在行首格，其余格留空），网格项排在表头之后。
 * 表头须在 setAdapter 之前加入。
 */
public class HeaderGridView extends GridView {

    private final List<View> mHeaders = new ArrayList<>();
    /**
     * Column count used for header arithmetic. It is 0 until setNumColumns runs, which leaves
     * headers with no cells.
     */
    private int mColumns;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
    }

    @Override
    public void setNumColumns(int numColumns) {
        // Clamped to at least 1 for header arithmetic, while GridView still gets the raw value,
        // such as AUTO_FIT (-1).
        mColumns = Math.max(1, numColumns);
        super.setNumColumns(numColumns);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wraps only when there are headers and an adapter; otherwise the adapter passes through
        // unchanged.
        super.setAdapter(mHeaders.isEmpty() || adapter == null ? adapter : new HeaderAdapter(adapter));
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Forwards the wrapped adapter's change events so the grid refreshes through the
            // wrapper.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            // Each header fills a whole row; for example, 2 headers in 3 columns reserve cells
            // 0–5, so item 0 sits at position 6.
            return mHeaders.size() * mColumns;
        }

        @Override
        public int getCount() {
            return headerCells() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are never enabled, so not all items are.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // Header cells use ITEM_VIEW_TYPE_IGNORE, so the wrapped count is enough and headers
            // are never recycled into item slots.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE : mAdapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return mAdapter.getView(position - headerCells(), convertView, parent);
            }
            // With 3 columns, position 3 shows header 1, and positions 4 and 5 get blank views.
            if (position % mColumns == 0) {
                return mHeaders.get(position / mColumns);
            }
            return new View(parent.getContext());
        }
    }
}
