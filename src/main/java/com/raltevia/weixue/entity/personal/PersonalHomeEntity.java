/*
 * Read-only data for a personal home page: name, photo, introduction, background image, a friend
 * flag, and lists of the user's books, clubs, lessons and shares. Each list is null when never
 * set.
 */
package com.raltevia.weixue.entity.personal;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.Share;

import java.io.Serializable;
import java.util.List;

public class PersonalHomeEntity extends DbEntity implements Serializable {

    private List<Book> book;
    private List<Club> club;
    private String home_bg;
    private String introduce;
    private List<Lesson> lesson;
    private String name;
    private String photo;
    private List<Share> share;
    /**
     * Primitive, so it is false whenever it is never assigned.
     */
    private boolean friend;

    public List<Book> getBook() {
        return book;
    }

    public List<Club> getClub() {
        return club;
    }

    public String getHome_bg() {
        return home_bg;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<Lesson> getLesson() {
        return lesson;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public List<Share> getShare() {
        return share;
    }

    public boolean isFriend() {
        return friend;
    }

}
