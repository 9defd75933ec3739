package com.raltevia.weixue.adapter.book;

import android.content.Context;

import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.entity.Book;

import java.util.List;

/**
 * 相似书籍列表：行的样子与书的列表相同
 */
public class BookAdapter extends BookListAdapter {

    public BookAdapter(Context context, List<Book> books) {
        super(context, books);
    }
}
