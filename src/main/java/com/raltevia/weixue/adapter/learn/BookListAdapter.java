/*
 * Lists books through PhotoRowAdapter, which builds the rows and calls back here for each book's
 * cover, name, author/publisher line and fallback image. The list passed in goes to the base class
 * as given.
 */
package com.raltevia.weixue.adapter.learn;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Book;

import java.util.List;

/**
 * 书的列表：封面、书名，第二行为作者和出版社
 */
public class BookListAdapter extends PhotoRowAdapter<Book> {

    /** 直接用页面的列表 books */
    public BookListAdapter(Context context, List<Book> books) {
        super(books);
    }

    public Book getBook(int position) {
        return getItem(position);
    }

    @Override
    protected String getPhoto(Book book) {
        return book.getPic();
    }

    @Override
    protected CharSequence getTitle(Book book) {
        return book.getName();
    }

    /**
     * Example: author "A" and publisher "P" give "A  P". An empty publisher gives just the author,
     * and an empty author gives just the publisher.
     */
    @Override
    protected CharSequence getSubtitle(Book book) {
        if (TextUtils.isEmpty(book.getPublisher())) {
            return book.getAuthor();
        }
        return TextUtils.isEmpty(book.getAuthor()) ? book.getPublisher() : book.getAuthor() + "  " + book.getPublisher();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.no_lesson;
    }
}
