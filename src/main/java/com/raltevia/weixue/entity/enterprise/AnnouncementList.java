/*
 * One page of announcements, with total_page for paging. Each Announcement carries notice_id,
 * author, create_time, photo, title and a readed flag. readed is the only mutable field, so an
 * entry can be marked read in place without rebuilding the list.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class AnnouncementList extends DbEntity implements Serializable {

    private List<Announcement> notice;
    private int total_page;

    public List<Announcement> getNotice() {
        return notice;
    }

    public int getTotal_page() {
        return total_page;
    }


    public static class Announcement extends DbEntity implements Serializable {
        private String notice_id;
        private String author;
        private String create_time;
        private String photo;
        private String title;
        /**
         * readed is false until it is set.
         */
        private boolean readed;

        public String getNotice_id() {
            return notice_id;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public boolean isReaded() {
            return readed;
        }

        public void setReaded(boolean readed) {
            this.readed = readed;
        }
    }
}
