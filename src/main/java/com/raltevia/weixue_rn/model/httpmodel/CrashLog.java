/*
 * Holds a crash report's create time, platform, user name, user id and app version as plain
 * strings. It has setters and no getters, so the class itself never reads the values back.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class CrashLog implements Serializable {
    /**
     * Stored as given, and no time format is checked here.
     */
    private String create_time;
    private String platform;
    private String user_name;
    private String user_id;
    private String app_version;

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
