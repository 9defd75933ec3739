/*
 * Data holder for one book: cover picture, id, name, summary, share data, page count, two boolean
 * flags and a friend-read count, plus the nested Link and User value types. Every field is read
 * through a getter, and only book_id can be replaced, through setBook_id.
 */
package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import com.raltevia.weixue.entity.Share;

import java.io.Serializable;
import java.util.List;

public class Book extends DbEntity implements Serializable {

    /**
     * Fields that are never set keep Java defaults: null for Strings and lists, false for the
     * flags, 0 for the counts.
     */
    private String big_pic;
    private String book_id;
    private String buylinks;
    private int file_total_page;
    private boolean has_plan;
    private boolean is_fav;
    private String name;
    /**
     * getShare returns this list itself, not a copy, so changes made through it show up in this
     * Book.
     */
    private List<Share> share;
    private String share_url;
    private String summary;
    private int total_friend_read;

    public String getBig_pic() {
        return big_pic;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBuylinks() {
        return buylinks;
    }

    public int getFile_total_page() {
        return file_total_page;
    }

    public boolean getHas_plan() {
        return has_plan;
    }

    public boolean getIs_fav() {
        return is_fav;
    }

    public String getName() {
        return name;
    }

    public List<Share> getShare() {
        return share;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotal_friend_read() {
        return total_friend_read;
    }


    /**
     * A named link with a url; price is kept as text, not as a number.
     */
    public static class Link extends DbEntity implements Serializable {
        private String name;
        private String price;
        private String url;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Per-user entry with a name, a user_id and two int counters, progress and total_excerpt,
     * which are 0 when never set.
     */
    public static class User extends DbEntity implements Serializable {
        private String name;
        private int progress;
        private int total_excerpt;
        private String user_id;

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotal_excerpt() {
            return total_excerpt;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
