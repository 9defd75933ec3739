package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class TrainingDetail extends DbEntity implements Serializable {

    private String address;
    private String description;
    private String end_time;
    private String join_type;
    private String speaker;
    private String start_time;
    private String status;
    private String title;
    private String user;
    private int user_num;
    private boolean publicTraining;
    private String STATUS;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getJoin_type() {
        return join_type;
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

    public String getUser() {
        return user;
    }

    public int getUser_num() {
        return user_num;
    }

    public boolean isPublicTraining() {
        return publicTraining;
    }

    // field STATUS read directly

    public static class STATUS extends DbEntity implements Serializable {
        private String description;
        private String ALREADY_ENROLL;

        public String getDescription() {
            return description;
        }

        // field ALREADY_ENROLL read directly
    }

    public static class User extends DbEntity implements Serializable {
        private String sign_status;

        public String getSign_status() {
            return sign_status;
        }
    }
}
