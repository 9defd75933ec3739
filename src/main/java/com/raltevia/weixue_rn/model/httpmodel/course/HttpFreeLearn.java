package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;
import java.util.List;

public class HttpFreeLearn implements Serializable {
    private List<HttpFreeLearn.JoinUsers> join_users;
    private HttpFreeLearn.HttpCourseDetailWrap course_info;
    private String use_time;
    private HttpFreeLearn.JoinUsers user_info;
    private String join_total;

    public List<HttpFreeLearn.JoinUsers> getJoin_users() {
        return join_users;
    }

    public HttpFreeLearn.HttpCourseDetailWrap getCourse_info() {
        return course_info;
    }

    public String getUse_time() {
        return use_time;
    }

    public HttpFreeLearn.JoinUsers getUser_info() {
        return user_info;
    }

    public String getJoin_total() {
        return join_total;
    }

    public static class JoinUsers implements Serializable {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class HttpCourseDetailWrap implements Serializable {
        private String free_num;

        public String getFree_num() {
            return free_num;
        }
    }
}
