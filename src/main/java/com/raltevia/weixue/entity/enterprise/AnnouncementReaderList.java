package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementReaderList extends DbEntity implements Serializable {

    private ArrayList<User> readUserList;
    private ArrayList<User> unreadUserList;

    public ArrayList<User> getReadUserList() {
        return readUserList;
    }

    public ArrayList<User> getUnreadUserList() {
        return unreadUserList;
    }


    public static class User extends DbEntity implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
