package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class TrainingList extends DbEntity implements Serializable {

    private String plan;
    private int total_page;

    public String getPlan() {
        return plan;
    }

    public int getTotal_page() {
        return total_page;
    }


    public static class Training extends DbEntity implements Serializable {
        private String address;
        private String end_time;
        private String pic;
        private String plan_id;
        private String speaker;
        private String start_time;
        private String status;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPic() {
            return pic;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
