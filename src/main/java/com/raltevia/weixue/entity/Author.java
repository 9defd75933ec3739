/*
 * Holds an author's name, introduction, photo string and int user id, together with that author's
 * list of Book entries. Every field is read through a getter and none has a setter.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Author extends DbEntity implements Serializable {

    /**
     * This field has no initializer, so it stays null until something assigns it.
     */
    private List<Book> book;
    private String introduce;
    private String name;
    private String photo;
    private int user_id;

    public List<Book> getBook() {
        return book;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getUser_id() {
        return user_id;
    }

}
