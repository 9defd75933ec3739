/*
 * Describes one image album entry: its album id, image list, like count and uploader, and whether
 * the current user has liked it. Only the like flag and like count have setters, so a like toggle
 * can update them in place, while the other fields are only read.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import com.raltevia.weixue.utils.UserManager;

import java.io.Serializable;
import java.util.List;

public class PPT extends DbEntity implements Serializable {

    private int album_id;
    private List<Image> image;
    private int like_num;
    private int user_id;
    private String user_name;
    private String user_photo;
    private boolean has_like;

    public int getAlbum_id() {
        return album_id;
    }

    public List<Image> getImage() {
        return image;
    }

    public int getLike_num() {
        return like_num;
    }

    /** 图集是否由当前用户上传 */
    public boolean isCreator() {
        // user_id is an int, so it is turned into its decimal string before the comparison; an
        // unset id compares as "0".
        return UserManager.isCurrentUser(String.valueOf(user_id));
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
