/*
 * Holds a group-course ("collage") record. It adds seventeen String fields and one list of
 * HttpContacts to what HttpCourseDetail already carries. Each field has a plain getter and setter
 * with no checks. Counts and prices are kept as text, so readers convert them themselves:
 * CollageProgressBarView, for example, turns collage_num, min_collage_num and max_collage_num into
 * ints with Pub.getInt to draw its bar. Implementing Serializable lets an instance travel in a
 * Bundle or Intent extra, which works at runtime only if the HttpContacts elements in free_list
 * are serializable too.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.io.Serializable;
import java.util.List;

public class CollageModel extends HttpCourseDetail implements Serializable {

    /**
     * Every field stays null until a setter assigns it, so any reader of these strings has to cope
     * with null before converting them.
     */
    private String pinke_order_id;
    private String pinke_id;
    private String need_invite_num;
    private String is_collage;
    private String avatar;
    private String nickname;
    /**
     * CollageProgressBarView uses collage_num as the bar's progress value and max_collage_num as
     * the bar's maximum. It also reads min_collage_num to place the minimum marker.
     */
    private String collage_num;
    private String min_collage_price;
    private String max_collage_price;
    private String min_collage_num;
    private String max_collage_num;
    private String cost_money;
    private String current_price;
    private String is_order;
    private String invite_num;
    private String need_num;
    private String free_num;

    private List<HttpContacts> free_list;


    public String getPinke_order_id() {
        return pinke_order_id;
    }

    public void setPinke_order_id(String pinke_order_id) {
        this.pinke_order_id = pinke_order_id;
    }

    public String getPinke_id() {
        return pinke_id;
    }

    public void setPinke_id(String pinke_id) {
        this.pinke_id = pinke_id;
    }

    public String getNeed_invite_num() {
        return need_invite_num;
    }

    public void setNeed_invite_num(String need_invite_num) {
        this.need_invite_num = need_invite_num;
    }

    public String getIs_collage() {
        return is_collage;
    }

    public void setIs_collage(String is_collage) {
        this.is_collage = is_collage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCollage_num() {
        return collage_num;
    }

    public void setCollage_num(String collage_num) {
        this.collage_num = collage_num;
    }

    public String getMin_collage_price() {
        return min_collage_price;
    }

    public void setMin_collage_price(String min_collage_price) {
        this.min_collage_price = min_collage_price;
    }

    public String getMax_collage_price() {
        return max_collage_price;
    }

    public void setMax_collage_price(String max_collage_price) {
        this.max_collage_price = max_collage_price;
    }

    public String getMin_collage_num() {
        return min_collage_num;
    }

    public void setMin_collage_num(String min_collage_num) {
        this.min_collage_num = min_collage_num;
    }

    public String getMax_collage_num() {
        return max_collage_num;
    }

    public void setMax_collage_num(String max_collage_num) {
        this.max_collage_num = max_collage_num;
    }

    public String getCost_money() {
        return cost_money;
    }

    public void setCost_money(String cost_money) {
        this.cost_money = cost_money;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public String getNeed_num() {
        return need_num;
    }

    public void setNeed_num(String need_num) {
        this.need_num = need_num;
    }

    public String getFree_num() {
        return free_num;
    }

    public void setFree_num(String free_num) {
        this.free_num = free_num;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * model.
     */
    public List<HttpContacts> getFree_list() {
        return free_list;
    }

    public void setFree_list(List<HttpContacts> free_list) {
        this.free_list = free_list;
    }
}
