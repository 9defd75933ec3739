package com.raltevia.weixue.adapter.book;

import com.raltevia.weixue.adapter.learn.BookListAdapter;

/**
 * 相关书籍列表：行的样子与书的列表相同，数据由 replaceAll 换入
 */
public class RelatedBookAdapter extends BookListAdapter {

    public RelatedBookAdapter() {
        super(null, null);
    }
}
