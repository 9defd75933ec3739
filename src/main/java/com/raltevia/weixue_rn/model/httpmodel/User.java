/*
 * Models a customer: identity and session strings, profile details, three HttpTags lists, a
 * CityReqModel location, several counters held as strings, and a PC-login flag. The class offers
 * three ways to hand a user on, and they cover different fields. writeToParcel and the Parcel
 * constructor move exactly six strings, and toMap copies those same six into a WxMap. The class is
 * also marked Serializable. Getters return stored values unchanged, except getBirthday, getMobile
 * and getNickname, which turn null into an empty string.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.register.CityReqModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.io.Serializable;
import java.util.List;

public class User implements Parcelable, Serializable {
    /**
     * Pinned at 1, so the Serializable form stays readable after changes to the class only while
     * this value stays the same.
     */
    private static final long serialVersionUID = 1;
    /**
     * customer_id : 150813101733210139
     * store_id : 150805131503657108
     * nickname : hhh
     * avatar :
     * oauth_id :
     * login_time_out : 1442397343
     * positions : [{"id":1,"name":"教师"},{"id":4,"name":"学生/研究生"}]
     * titles : [{"id":22,"name":"风控管理"},{"id":2,"name":"财务管理/统计"}]
     * location : {"code":"310101","title":"黄浦区"}
     * sex : 1
     * birthday :
     * live_desc :
     */
    private String customer_id;
    private String store_id;
    private String nickname;
    private String mobile;
    private String avatar;
    private String oauth_id;
    private String token;
    /**
     * The sample value 1442397343 is a numeric string. It is stored and returned as text and is
     * never parsed here.
     */
    private String login_time_out;

    private String company;

    private String job;


    private List<HttpTags> positions;
    private List<HttpTags> titles;
    private List<HttpTags> interest;

    private CityReqModel location;
    private String sex;
    private String birthday;
    private String live_desc;



    private String waiting_live_num;
    private String total_score;
    private String total_credit;

    /**
     * Like total_score and total_credit, this is held as a String, so any arithmetic needs parsing
     * first.
     */
    private String total_credit_type;//可用学币


    /**
     * This getter sits above the field it reads; Java allows a field to be used before its
     * declaration inside methods.
     */
    public String getXxb_num() {
        return xxb_num;
    }

    public void setXxb_num(String xxb_num) {
        this.xxb_num = xxb_num;
    }

    private String xxb_num;
    private String order_num;


    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getTotal_credit_type() {
        return total_credit_type;
    }

    public void setTotal_credit_type(String total_credit_type) {
        this.total_credit_type = total_credit_type;
    }

    public String getTotal_credit() {
        return total_credit;
    }

    public void setTotal_credit(String total_credit) {
        this.total_credit = total_credit;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getWaiting_live_num() {
        return waiting_live_num;
    }

    public void setWaiting_live_num(String waiting_live_num) {
        this.waiting_live_num = waiting_live_num;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Static accessor that returns the same shared CREATOR instance as the public field.
     */
    public static Creator<User> getCREATOR() {
        return CREATOR;
    }

    /**
     * Not written by writeToParcel or toMap, so after a parcel round trip it is false.
     */
    private boolean isLearnPC;//学习手机，登入电脑标志

    public String getLive_desc() {
        return live_desc;
    }

    public void setLive_desc(String live_desc) {
        this.live_desc = live_desc;
    }

    public String getBirthday() {
        // Null becomes "", so callers never get null here, unlike getSex or getAvatar.
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public CityReqModel getLocation() {
        return location;
    }

    public void setLocation(CityReqModel location) {
        this.location = location;
    }

    public List<HttpTags> getPositions() {
        return positions;
    }

    public void setPositions(List<HttpTags> positions) {
        this.positions = positions;
    }

    public List<HttpTags> getInterest() {
        return interest;
    }

    public void setInterest(List<HttpTags> interest) {
        this.interest = interest;
    }

    public List<HttpTags> getTitles() {
        return titles;
    }

    public void setTitles(List<HttpTags> titles) {
        this.titles = titles;
    }

    /**
     * Leaves every field at its default: null strings, lists and location, and false for
     * isLearnPC.
     */
    public User() {
    }

    public String getMobile() {
        // Returns "" for null. After a parcel round trip mobile is always null, because it is not
        // parcelled, so this returns "".
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getNickname() {
        // Null becomes "", so display code can use the result without a null check.
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOauth_id() {
        return oauth_id;
    }

    public void setOauth_id(String oauth_id) {
        this.oauth_id = oauth_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogin_time_out() {
        return login_time_out;
    }

    public void setLogin_time_out(String login_time_out) {
        this.login_time_out = login_time_out;
    }

    public boolean isLearnPC() {
        return isLearnPC;
    }

    public void setLearnPC(boolean learnPC) {
        isLearnPC = learnPC;
    }

    /**
     * Copies the same six fields that writeToParcel writes, in the same order. Unset fields go in
     * as null.
     */
    public WxMap toMap() {
        WxMap map = new WxMap();
        map.put("customer_id", customer_id);
        map.put("store_id", store_id);
        map.put("nickname", nickname);
        map.put("oauth_id", oauth_id);
        map.put("token", token);
        map.put("login_time_out", login_time_out);
        return map;
    }

    @Override
    public String toString() {
        return "User{" +
                "customer_id='" + customer_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", oauth_id='" + oauth_id + '\'' +
                ", token='" + token + '\'' +
                ", login_time_out='" + login_time_out + '\'' +
                ", positions=" + positions +
                ", titles=" + titles +
                ", location=" + location +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", live_desc='" + live_desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these six writes must match the reads in the Parcel constructor exactly.
        // Swapping two lines would swap the values on the receiving side, for example store_id
        // landing in customer_id.
        dest.writeString(customer_id);
        dest.writeString(store_id);
        dest.writeString(nickname);
        dest.writeString(oauth_id);
        dest.writeString(token);
        dest.writeString(login_time_out);
    }

    protected User(Parcel in) {
        // Reads the six strings in the order writeToParcel wrote them. Every other field stays
        // null, or false for isLearnPC.
        customer_id = in.readString();
        store_id = in.readString();
        nickname = in.readString();
        oauth_id = in.readString();
        token = in.readString();
        login_time_out = in.readString();
    }

    /**
     * The Parcelable framework uses this to rebuild users: createFromParcel delegates to the
     * protected constructor, and newArray allocates an empty array of the requested size.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
