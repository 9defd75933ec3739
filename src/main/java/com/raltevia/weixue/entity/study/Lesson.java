/*
 * Describes one purchased lesson (order, cover, name, validity, buyer and activation counts,
 * expiry flag, publisher and a linked service title and URL) as a bean that can be passed through
 * an Android Parcel. writeToParcel and the Parcel constructor form a pair that must handle the
 * same eleven fields in the same order. Adding, removing or reordering a field in one means
 * changing the other in the same way, or every later value is read into the wrong field.
 */
package com.raltevia.weixue.entity.study;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltazo.common.entity.DbEntity;

public class Lesson extends DbEntity implements Parcelable {
    /**
     * order_id:                订单ID
     * lesson_id:               课程明细ID
     * img:                     课程封面
     * lesson_name:             课程名称
     * date:                    有效期
     * buy_num:                 购买人数
     * activate_num:            激活人数
     * is_past:                 是否过期 true 过期 false 未过期
     *
     * user_name:               发布人
     * serv_title:              对接的服务标题
     * serv_jump_url:           对接的服务Url
     */
    private String order_id;
    private String lesson_id;
    private String img;
    private String lesson_name;
    /**
     * Kept as a string exactly as received; no parsing or date check is done here.
     */
    private String date;           // 课程有效期
    private int buy_num;
    private int activate_num;
    /**
     * Filled from the field's own value; nothing in this class compares date with the current
     * time.
     */
    private boolean is_past;
    private String user_name;
    private String serv_title;
    private String serv_jump_url;

    public String getServ_title() {
        return serv_title;
    }

    public void setServ_title(String serv_title) {
        this.serv_title = serv_title;
    }

    public String getServ_jump_url() {
        return serv_jump_url;
    }

    public void setServ_jump_url(String serv_jump_url) {
        this.serv_jump_url = serv_jump_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean getIs_past() {
        return is_past;
    }

    public void setIs_past(boolean is_past) {
        this.is_past = is_past;
    }


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getActivate_num() {
        return activate_num;
    }

    public void setActivate_num(int activate_num) {
        this.activate_num = activate_num;
    }

    public Lesson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is order_id, lesson_id, img, lesson_name, date, buy_num, activate_num,
        // is_past, user_name, serv_title, serv_jump_url, and the Parcel constructor reads in that
        // same order.
        dest.writeString(this.order_id);
        dest.writeString(this.lesson_id);
        dest.writeString(this.img);
        dest.writeString(this.lesson_name);
        dest.writeString(this.date);
        dest.writeInt(this.buy_num);
        dest.writeInt(this.activate_num);
        // Parcel has no boolean write here, so the flag goes out as byte 1 for true and 0 for
        // false.
        dest.writeByte(this.is_past ? (byte) 1 : (byte) 0);
        dest.writeString(this.user_name);
        dest.writeString(this.serv_title);
        dest.writeString(this.serv_jump_url);
    }

    protected Lesson(Parcel in) {
        this.order_id = in.readString();
        this.lesson_id = in.readString();
        this.img = in.readString();
        this.lesson_name = in.readString();
        this.date = in.readString();
        this.buy_num = in.readInt();
        this.activate_num = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 written for true.
        this.is_past = in.readByte() != 0;
        this.user_name = in.readString();
        this.serv_title = in.readString();
        this.serv_jump_url = in.readString();
    }

    /**
     * The Android Parcelable system uses CREATOR to rebuild single lessons and arrays of lessons
     * from a Parcel.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {
            return new Lesson(source);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
