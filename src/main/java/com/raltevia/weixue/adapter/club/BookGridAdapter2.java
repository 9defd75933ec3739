/*
 * Backs a grid of recommended books, each cell a cover loaded through ImageLoader2 with a
 * placeholder above the book name. A click toggles that book in one shared selection list,
 * refreshes every cell so the highlight follows the list, then hands that same list to the
 * listener. With selection turned off, bound cells lose their click handler, but the current
 * selection still drives the highlight.
 */
package com.raltevia.weixue.adapter.club;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐书目的格子：封面和书名。可选时（默认）点一格选中或取消，选中的格子底色高亮，
 * 每次改变把选中的书（ArrayList）交给 BookSelectListener
 */
public class BookGridAdapter2 extends BaseListAdapter<Book, BookExcerptAdapter.UserItemHolder> {

    public interface BookSelectListener {
        void callback(List<Book> books);
    }

    private final BookSelectListener mListener;
    /**
     * Selection held by this adapter; the listener receives this very list, so it sees later
     * toggles unless it copies it. contains and remove match books through Book.equals.
     */
    private final ArrayList<Book> mSelected = new ArrayList<Book>();
    private boolean mSelectable = true;

    /** 直接用页面的列表 books */
    public BookGridAdapter2(Context context, List<Book> books, BookSelectListener listener) {
        super(books);
        mListener = listener;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
        // Refreshes all cells so each one attaches or drops its click handler to match the new
        // flag.
        notifyDataSetChanged();
    }

    @Override
    protected BookExcerptAdapter.UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookExcerptAdapter.UserItemHolder(Rows.photoCell(parent.getContext(), 120));
    }

    @Override
    protected void onBindViewHolder(BookExcerptAdapter.UserItemHolder holder, int position) {
        final Book book = getItem(position);
        holder.text.setText(book.getName());
        ImageLoader2.displayImage(book.getPic(), holder.photo, R.drawable.no_lesson);
        // Set on every bind, selected or not: a translucent blue for selected books, otherwise
        // transparent.
        holder.getView().setBackgroundColor(mSelected.contains(book) ? 0x332F9BE8 : Color.TRANSPARENT);
        if (!mSelectable) {
            holder.getView().setOnClickListener(null);
            holder.getView().setClickable(false);
            return;
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the book was not selected, so one click toggles: a
                // selected book is removed, any other is appended.
                if (!mSelected.remove(book)) {
                    mSelected.add(book);
                }
                // The refresh redraws the highlight before the listener runs.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.callback(mSelected);
                }
            }
        });
    }
}
