/*
 * Holds a liking user's id, name and photo. As a Producer of CharSequence, it yields the name as
 * its text.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.entity.presenter.Producer;

import java.io.Serializable;

/**
 * 点赞的人；在点赞名单里显示为名字
 */
public class LikeEntity extends DbEntity implements Serializable, Producer<CharSequence> {

    private String user_id;
    private String name;
    private String photo;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public CharSequence produce() {
        // Returns the name field unchanged, so a null name produces null rather than an empty
        // string.
        return name;
    }
}
