/*
 * Read-only model of the live room home data: the host's avatar, nickname, description and id,
 * plus a nested page of online courses. No setters exist, so values reach it only through direct
 * field access or reflection.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

import java.util.List;

/**
 * 直播间主页 (/v1/user/live/home): the host's card and one page of the room's online courses.
 */
public class RoomModel {

    private String avatar;
    private String nickname;
    private String live_desc;
    private String host_id;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or assign it
     * without the getter.
     */
    OnlineCourse online_course;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLive_desc() {
        return live_desc;
    }

    public String getHost_id() {
        return host_id;
    }

    public OnlineCourse getOnline_course() {
        return online_course;
    }

    /** 在线课分页，页码与总数按服务端文本保存 */
    public static class OnlineCourse {
        /**
         * Paging values are Strings, so comparing current_page with last_page needs a numeric
         * parse; compared as text, "10" sorts before "9".
         */
        String current_page;
        String last_page;
        String total;
        List<HttpCompanyInCourse> data;

        public String getCurrent_page() {
            return current_page;
        }

        public String getLast_page() {
            return last_page;
        }

        public String getTotal() {
            return total;
        }
    }
}
