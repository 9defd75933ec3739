package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class MeFollowUsers extends DbEntity implements Serializable {

    private List<Group> group;

    public List<Group> getGroup() {
        return group;
    }


    public static class Group extends DbEntity implements Serializable {
        private List<User> user;
        private int user_num;

        public List<User> getUser() {
            return user;
        }

        public int getUser_num() {
            return user_num;
        }
    }
}
