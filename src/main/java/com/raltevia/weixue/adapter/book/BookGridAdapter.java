package com.raltevia.weixue.adapter.book;

import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.image.ImageLoader2;

/**
 * 书的表格：每格封面和书名（数据用 replaceAll 换入）
 */
public class BookGridAdapter extends BaseListAdapter<Book, BookExcerptAdapter.UserItemHolder> {

    @Override
    protected BookExcerptAdapter.UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookExcerptAdapter.UserItemHolder(Rows.photoCell(parent.getContext(), 120));
    }

    @Override
    protected void onBindViewHolder(BookExcerptAdapter.UserItemHolder holder, int position) {
        Book book = getItem(position);
        holder.text.setText(book.getName());
        ImageLoader2.displayImage(book.getBig_pic(), holder.photo, R.drawable.no_lesson);
    }
}
