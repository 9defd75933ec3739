/*
 * Data for choosing books: hot and recommended book lists, each with a total count, plus a list of
 * study.Tag. total_tag is a String, while the other two totals are ints.
 */
package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ChooseBookEntity extends DbEntity implements Serializable {

    private List<Book> hot_book;
    private int hot_total;
    private List<Book> recommend_book;
    private int recommend_total;
    private List<Tag> tag;
    private String total_tag;

    public List<Book> getHot_book() {
        return hot_book;
    }

    public int getHot_total() {
        return hot_total;
    }

    public List<Book> getRecommend_book() {
        return recommend_book;
    }

    public int getRecommend_total() {
        return recommend_total;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public String getTotal_tag() {
        return total_tag;
    }


    /**
     * Inside ChooseBookEntity, Book resolves to this nested type, so hot_book and recommend_book
     * hold it rather than study.Book.
     */
    public static class Book extends DbEntity implements Serializable {
        private String book_id;
        private String name;
        private String big_pic;

        public String getBook_id() {
            return book_id;
        }

        public String getName() {
            return name;
        }

        public String getBig_pic() {
            return big_pic;
        }
    }
}
