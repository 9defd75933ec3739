/*
 * One page of book search results and the total page count; the list holds study.Book, not the
 * Book class in this package, which is why the full name is used.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class SearchBookEntity extends DbEntity implements Serializable {

    private List<com.raltevia.weixue.entity.study.Book> book;
    private int total_page;

    public List<com.raltevia.weixue.entity.study.Book> getBook() {
        return book;
    }

    public int getTotal_page() {
        return total_page;
    }

}
