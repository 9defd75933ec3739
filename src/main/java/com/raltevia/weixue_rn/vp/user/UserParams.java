/*
 * Mutable request parameters for login, phone binding and the profile form. Login and binding
 * values are read back through their getters, while toMap builds only the profile form.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.weixue_rn.vp.base.WxMap;

/**
 * 用户登录、绑定手机和个人信息的请求参数
 */
public class UserParams {
    private String mobile;
    private String code;
    private String password;
    private String oauth_id;
    private String sex;
    private String nickname;
    private String city_id;
    private String birthday;
    private String avatar;
    private String live_desc;

    /**
     * 个人信息保存的表单；WxMap 丢掉未设置（null）的字段
     */
    public WxMap toMap() {
        WxMap map = new WxMap();
        map.put("sex", sex);
        map.put("nickname", nickname);
        map.put("city_id", city_id);
        map.put("birthday", birthday);
        map.put("avatar", avatar);
        map.put("live_desc", live_desc);
        return map;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOauth_id() {
        return oauth_id;
    }

    public void setOauth_id(String oauth_id) {
        this.oauth_id = oauth_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * city_id, avatar and live_desc have setters but no getters and are read only by toMap.
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLive_desc(String live_desc) {
        this.live_desc = live_desc;
    }
}
