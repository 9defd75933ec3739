/*
 * The contract the book detail parts call. produce() from Producer gives the current book, and the
 * other methods start edits, plan changes and navigation on that book.
 */
package com.raltevia.weixue.entity.presenter;

import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.service.SimpleServiceCallback;

/**
 * 书籍详情页的 presenter：各片段通过它读书和发起操作
 */
public interface BookDetailDelegate extends Producer<Book> {

    void editBook();

    /** 加入或取消学习计划，结果为是否成功 */
    void toggleLearn(SimpleServiceCallback<Boolean> callback);

    void completeLearning(SimpleServiceCallback<Boolean> callback);

    void addBookExcerpt();

    void clickBookExcerpt(int position);

    void clickRelatedBook(int position);
}
