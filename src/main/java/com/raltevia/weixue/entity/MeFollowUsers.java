/*
 * Holds followed users sorted into nested Group objects, each with a name, a member count and a
 * User list. setIsFouse marks every user in every group as followed, so call it after the groups
 * are filled.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class MeFollowUsers extends DbEntity implements Serializable {

    private List<Group> group;

    public List<Group> getGroup() {
        return group;
    }

    /** 关注列表里的人都已被关注：把每个人标为已关注 */
    public void setIsFouse() {
        // Null group lists and null user lists are skipped, so calling this before the data
        // arrives does nothing. Otherwise each user's is_focus is set to "1".
        if (group == null) {
            return;
        }
        for (Group g : group) {
            if (g.user != null) {
                for (User u : g.user) {
                    u.setIs_focus("1");
                }
            }
        }
    }


    public static class Group extends DbEntity implements Serializable {
        private String name;
        private List<User> user;
        private int user_num;

        public String getName() {
            return name;
        }

        public List<User> getUser() {
            return user;
        }

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }
    }
}
