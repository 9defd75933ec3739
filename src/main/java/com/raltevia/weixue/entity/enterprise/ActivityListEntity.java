/*
 * List of activities. Each ActivityList entry holds activity_id, title, introduce, address,
 * start_time, end_time, user_name and join_status. join_status is the only field with a setter, so
 * an entry already in the list can have its join state changed in place without replacing the
 * object.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ActivityListEntity extends DbEntity implements Serializable {

    /**
     * activity is null until filled, so callers must check before iterating.
     */
    private List<ActivityList> activity;

    public List<ActivityList> getActivity() {
        return activity;
    }


    public static class ActivityList extends DbEntity implements Serializable {
        private String activity_id;
        private String address;
        private String end_time;
        private String introduce;
        private String start_time;
        private String title;
        private String user_name;
        private String join_status;

        public void setJoin_status(String join_status) {
            this.join_status = join_status;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getAddress() {
            return address;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
