/*
 * Response body for the readers request: a list of people, each with a full name and an avatar
 * value, exposed only through getters.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail.personnel;

import java.util.List;

/**
 * 通知公告的已读人员
 */
public class UserListModel {

    private List<Personnel> list;

    public List<Personnel> getList() {
        return list;
    }

    public static class Personnel {
        private String fullname;
        private String avatar;

        public String getFullname() {
            return fullname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
