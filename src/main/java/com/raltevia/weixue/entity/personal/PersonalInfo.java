/*
 * Read-only profile details: head image, introduction, remark name, user name, a list of photo
 * strings and a friend flag read through getIs_friend.
 */
package com.raltevia.weixue.entity.personal;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class PersonalInfo extends DbEntity implements Serializable {

    private String head_img;
    private String introduce;
    /**
     * Primitive, so it reads false when absent.
     */
    private boolean is_friend;
    private String mark_name;
    private List<String> photo;
    private String user_name;

    public String getHead_img() {
        return head_img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean getIs_friend() {
        return is_friend;
    }

    public String getMark_name() {
        return mark_name;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public String getUser_name() {
        return user_name;
    }

}
