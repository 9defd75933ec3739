/*
 * User record used across several roles. ORMLite maps only the user_id, name, name_pin, photo,
 * introduce, is_focus and is_friend columns plus a foreign user_club; the account, login, profile
 * and membership fields live only in memory. is_focus and is_friend are stored as strings and
 * turned into booleans by comparison with "1". getSexWorker maps the sex code to display text.
 * getAppendedUrl joins a relative path onto login_url, so login_url must be set before relative
 * paths resolve to full addresses.
 */
package com.raltevia.weixue.entity;

import android.app.Activity;
import android.provider.Settings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户：登录用户、学友、圈子成员。圈子成员存在本地库（user_club 指向所属圈子）。
 */
@DatabaseTable(tableName = "user")
public class User extends DbEntity implements Serializable {

    /**
     * id = true makes user_id the primary key taken from the field rather than generated, so the
     * stored row key is whatever user_id holds, 0 if it was never set.
     */
    @DatabaseField(columnName = "user_id", id = true)
    private int user_id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "name_pin")
    private String name_pin;
    @DatabaseField(columnName = "photo")
    private String photo;
    @DatabaseField(columnName = "introduce")
    private String introduce;
    /** "1" 已关注 */
    @DatabaseField(columnName = "is_focus")
    private String is_focus;
    /** "1" 是好友 */
    @DatabaseField(columnName = "is_friend")
    private String is_friend;
    /**
     * transient keeps user_club out of Java serialization, so a serialized copy loses the club
     * link. ORMLite stores only the Club's id in this column.
     */
    @DatabaseField(columnName = "user_club", foreign = true)
    private transient Club user_club;

    /**
     * None of the fields from here on has a DatabaseField annotation, so ORMLite neither stores
     * nor loads them.
     */
    private String account;
    private String pwd;
    private String login_url;
    private String android_id;
    private String reg_type;
    private int reg_stept;
    private String thirdLoginType;
    private String thirdLoginId;
    private String thirdLoginPhoto;
    private String address;
    private String province_id;
    private String city_id;
    private String email;
    private String phone;
    /** 性别，M 男，F 女（也可能直接是“男”“女”） */
    private String sex;
    private String background;
    private String applyStatus;
    /**
     * getCan_focus returns true until setCan_focus(false) is called.
     */
    private boolean can_focus = true;
    private int follow_num;
    /**
     * dept_id is a boxed Integer, so it can be null when unset, unlike the int fields, which
     * default to 0.
     */
    private Integer dept_id;
    private String dept_name;
    private List<Club> club;
    private List<Ent> ent;
    private boolean checked;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 修改昵称 */
    public void setNameWorker(String name) {
        // Writes the same name field as setName.
        this.name = name;
    }

    public String getName_pin() {
        return name_pin;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean is_focus() {
        // Only the exact string "1" gives true; null, "0" or any other text gives false. Calling
        // equals on the literal avoids a NullPointerException when the field is null.
        return "1".equals(is_focus);
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public boolean is_friend() {
        // Same rule as is_focus: only "1" counts as true.
        return "1".equals(is_friend);
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public void setUser_club(Club user_club) {
        this.user_club = user_club;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /** 登录的服务器地址 */
    public String getLogin_url() {
        return login_url;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public String getAndroid_id() {
        return android_id;
    }

    /** 取本机的 ANDROID_ID */
    public void setAndroid_id(Activity activity) {
        // Queries Settings.Secure for ANDROID_ID through the activity's content resolver. Each
        // call queries again and overwrites android_id.
        this.android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getReg_type() {
        return reg_type;
    }

    public int getReg_stept() {
        return reg_stept;
    }

    public void setThirdLoginType(String thirdLoginType) {
        this.thirdLoginType = thirdLoginType;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }

    public void setThirdLoginPhoto(String thirdLoginPhoto) {
        this.thirdLoginPhoto = thirdLoginPhoto;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /** 性别的显示文字 */
    public String getSexWorker() {
        // "M" gives 男 and "F" gives 女. Any other value, including text that is already 男 or 女, is
        // returned unchanged, and null returns null.
        if ("M".equals(sex)) {
            return "男";
        }
        if ("F".equals(sex)) {
            return "女";
        }
        return sex;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public boolean getCan_focus() {
        return can_focus;
    }

    public void setCan_focus(boolean can_focus) {
        this.can_focus = can_focus;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public Integer getDept_id() {
        return dept_id;
    }

    public void setDept_id(Integer dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public List<Club> getClub() {
        return club;
    }

    public List<Ent> getEnt() {
        return ent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** 是否接收消息推送 */
    private boolean push_msg = true;

    public boolean getPush_msg() {
        return push_msg;
    }

    public void setPush_msg(boolean push_msg) {
        this.push_msg = push_msg;
    }

    /** 登录后进入的首页标签 */
    private String homepage;

    public String getHomepage() {
        return homepage;
    }

    /** 服务端相对路径补成完整地址（加上 login_url）；已是完整地址时不变 */
    public String getAppendedUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://") || login_url == null) {
            return path;
        }
        // When both sides carry a slash, one is dropped: login_url "base/" with path "/img/a.png"
        // gives "base/img/a.png".
        if (login_url.endsWith("/") && path.startsWith("/")) {
            return login_url + path.substring(1);
        }
        // When exactly one side has the slash, the two are joined directly: "base" with "/img"
        // gives "base/img", and "base/" with "img" gives "base/img".
        if (login_url.endsWith("/") || path.startsWith("/")) {
            return login_url + path;
        }
        // When neither side has a slash, one is inserted: "base" with "img" gives "base/img".
        return login_url + "/" + path;
    }
}
