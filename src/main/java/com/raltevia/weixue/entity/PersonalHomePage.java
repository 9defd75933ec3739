/*
 * Holds the data for a user's home page: profile text and images, group, city and province ids,
 * lists of books, categories, clubs, lessons and shares, and whether the viewer follows the user.
 * Only name, group_id and is_focus can be changed here. convert2User builds a User from a subset
 * of these fields.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class PersonalHomePage extends DbEntity implements Serializable {

    private List<Book> book;
    private List<Cat> cat;
    private int city_id;
    private List<Club> club;
    private int group_id;
    private String home_bg;
    private String introduce;
    private List<Lesson> lesson;
    private String name;
    private String photo;
    private int province_id;
    private String real_name;
    private List<Share> share;
    private int user_id;
    private boolean is_focus;

    public List<Book> getBook() {
        return book;
    }

    public List<Cat> getCat() {
        return cat;
    }

    public int getCity_id() {
        return city_id;
    }

    public List<Club> getClub() {
        return club;
    }

    public int getGroup_id() {
        return group_id;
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

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public List<Share> getShare() {
        return share;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    /** 主页的人转成 User（id、名字、头像、简介和是否已关注） */
    public User convert2User() {
        // Each call builds a new User, so later changes to this page, such as setIs_focus, do not
        // reach a User made earlier; the boolean follow flag becomes the string "1" for true and
        // "0" for false.
        User user = new User();
        user.setUser_id(user_id);
        user.setName(name);
        user.setPhoto(photo);
        user.setIntroduce(introduce);
        user.setIs_focus(is_focus ? "1" : "0");
        return user;
    }
}
