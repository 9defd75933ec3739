/*
 * Detail of one activity: title, introduce, address, start_time, end_time and off_time,
 * activity_status and join_status strings, a user_name, attached files and a user list. The users
 * reuse AnnouncementReaderList.User, which implements BookReaderAdapter.PhotoItem. File here is a
 * nested class with url and thumbnail, not java.io.File.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailEntity extends DbEntity implements Serializable {

    private String activity_status;
    private String address;
    private String end_time;
    /**
     * List<File> resolves to the nested ActivityDetailEntity.File, because java.io.File is not
     * imported.
     */
    private List<File> file;
    private String introduce;
    private String join_status;
    private String off_time;
    private String start_time;
    private String title;
    private List<AnnouncementReaderList.User> user;
    private String user_name;

    public String getActivity_status() {
        return activity_status;
    }

    public String getAddress() {
        return address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<File> getFile() {
        return file;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getJoin_status() {
        return join_status;
    }

    public String getOff_time() {
        return off_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public List<AnnouncementReaderList.User> getUser() {
        return user;
    }

    public String getUser_name() {
        return user_name;
    }


    /**
     * Nested attachment entry with a url and a thumbnail, both read-only.
     */
    public static class File extends DbEntity implements Serializable {
        private String url;
        private String thumbnail;

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
