/*
 * Pairs a list of Book with total_page, an int page count. The list starts empty, so a new
 * instance returns an empty list rather than null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookList extends DbEntity implements Serializable {

    private List<Book> book = new ArrayList<>();
    private int total_page;

    public List<Book> getBook() {
        return book;
    }

    public int getTotal_page() {
        return total_page;
    }

}
