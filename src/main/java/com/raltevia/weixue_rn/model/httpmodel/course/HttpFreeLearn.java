/*
 * Read-only free-learning response: a joined-user list, course details, a single user_info entry,
 * a use time and a join total. JoinUsers serves both the list entries and user_info, and
 * HttpCourseDetailWrap describes the course. Only the bottom flag on JoinUsers can be changed
 * after reading.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;
import java.util.List;

public class HttpFreeLearn implements Serializable {
    private List<HttpFreeLearn.JoinUsers> join_users;
    private HttpFreeLearn.HttpCourseDetailWrap course_info;
    private String use_time;
    private HttpFreeLearn.JoinUsers user_info;
    /**
     * join_total is a string kept separately from join_users, so it need not equal the list size.
     */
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

    /**
     * Shared by the list and user_info; order_status and pay_time are strings.
     */
    public static class JoinUsers implements Serializable {
        private String nickname;
        private String avatar;
        private String pay_time;
        private String order_status;
        /**
         * Local flag with a setter, false by default and not tied to any other field here.
         */
        private boolean bottom;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public boolean isBottom() {
            return bottom;
        }

        public void setBottom(boolean bottom) {
            this.bottom = bottom;
        }
    }

    /**
     * Course details nested in the response; free_num and the times are strings, and absent values
     * are null.
     */
    public static class HttpCourseDetailWrap implements Serializable {
        private String free_num;
        private String image;
        private String type_str;
        private String title;
        private String time_start;
        private String time_end;
        private String address;
        private String teacher_expand;
        private String thumb;

        public String getFree_num() {
            return free_num;
        }

        public String getImage() {
            return image;
        }

        public String getType_str() {
            return type_str;
        }

        public String getTitle() {
            return title;
        }

        public String getTime_start() {
            return time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public String getAddress() {
            return address;
        }

        public String getTeacher_expand() {
            return teacher_expand;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
