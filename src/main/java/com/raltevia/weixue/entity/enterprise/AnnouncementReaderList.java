/*
 * Readers of an announcement, split into read and unread lists. Each User is Serializable and
 * Parcelable and implements BookReaderAdapter.PhotoItem. It exposes photo, a title that prefers
 * nick_name over name, no subtitle, and user_id as its id. Its Parcel constructor reads the four
 * strings in the order writeToParcel writes them.
 */
package com.raltevia.weixue.entity.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementReaderList extends DbEntity implements Serializable {

    /**
     * Both lists are declared as ArrayList, so the getters return that concrete type. Each list is
     * null until filled.
     */
    private ArrayList<User> readUserList;
    private ArrayList<User> unreadUserList;

    public ArrayList<User> getReadUserList() {
        return readUserList;
    }

    public ArrayList<User> getUnreadUserList() {
        return unreadUserList;
    }


    /** 读者；在头像表格里显示头像和昵称 */
    public static class User extends DbEntity implements Serializable, Parcelable, BookReaderAdapter.PhotoItem {
        private String user_id;
        private String name;
        private String photo;
        private String nick_name;

        public User() {
        }

        /**
         * Reads user_id, name, photo and nick_name in exactly the order writeToParcel writes them.
         * Changing the order on one side alone would mix the fields up.
         */
        protected User(Parcel in) {
            user_id = in.readString();
            name = in.readString();
            photo = in.readString();
            nick_name = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        @Override
        public String getPhoto() {
            return photo;
        }

        /** 表格里显示昵称（活动详情里由 name 填入） */
        @Override
        public CharSequence getTitle() {
            // nick_name wins whenever it is non-null. For example, nick_name null with name "A"
            // shows "A", while nick_name "B" shows "B" whatever name holds.
            return nick_name != null ? nick_name : name;
        }

        @Override
        public CharSequence getSubtitle() {
            // Always null; this item supplies no subtitle.
            return null;
        }

        @Override
        public String getId() {
            // The string user_id serves as the item id.
            return user_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(user_id);
            dest.writeString(name);
            dest.writeString(photo);
            dest.writeString(nick_name);
        }

        /**
         * CREATOR lets Android rebuild User objects and arrays from a parcel.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }
}
