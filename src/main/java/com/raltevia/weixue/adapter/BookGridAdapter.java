/*
 * Adapter for the choose-book grid: each cell shows a book's big_pic cover and its name through
 * the shared UserItemHolder, with no_lesson as the fallback image.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.study.ChooseBookEntity;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 选书页的推荐或热门书：每格封面和书名
 */
public class BookGridAdapter extends BaseListAdapter<ChooseBookEntity.Book, BookExcerptAdapter.UserItemHolder> {

    /** 直接用页面的列表 books */
    public BookGridAdapter(Context context, List<ChooseBookEntity.Book> books) {
        super(books);
    }

    public ChooseBookEntity.Book getBook(int position) {
        // Gives callers the Book at a position without going through the base class.
        return getItem(position);
    }

    @Override
    protected BookExcerptAdapter.UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookExcerptAdapter.UserItemHolder(Rows.photoCell(parent.getContext(), 120));
    }

    @Override
    protected void onBindViewHolder(BookExcerptAdapter.UserItemHolder holder, int position) {
        ChooseBookEntity.Book book = getItem(position);
        holder.text.setText(book.getName());
        ImageLoader2.displayImage(book.getBig_pic(), holder.photo, R.drawable.no_lesson);
    }
}
