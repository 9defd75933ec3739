/*
 * Carries per-category counts for an enterprise home screen: shares, activities, knowledge,
 * notices, plans, pm, messages and clubs. It also holds the admin flag, the company name and a
 * list of per-club unread entries. getTotalNum combines the eight counters through getRealNum into
 * one total, so the setters only need to store raw values, negative ones included.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class EntHome extends DbEntity {
    private int share_num;
    private int activity_num;
    private int knowledge_num;
    private int notice_num;
    private int plan_num;
    private int pm_num;
    private int message_num;
    private int club_num;
    private boolean is_admin; // 是否是管理员的权限 true-管理员 false-成员

    public boolean getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    private String company;

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(int activity_num) {
        this.activity_num = activity_num;
    }

    public int getKnowledge_num() {
        return knowledge_num;
    }

    public void setKnowledge_num(int knowledge_num) {
        this.knowledge_num = knowledge_num;
    }

    public int getNotice_num() {
        return notice_num;
    }

    public void setNotice_num(int notice_num) {
        this.notice_num = notice_num;
    }

    public int getPlan_num() {
        return plan_num;
    }

    public void setPlan_num(int plan_num) {
        this.plan_num = plan_num;
    }

    public int getPm_num() {
        return pm_num;
    }


    /**
     * Adds all eight counters after clamping each negative value to zero, so a count such as -1
     * cannot reduce the sum. For example, share_num 3, notice_num -1, message_num 2 and the rest 0
     * give 5. The entries in the club list are not counted here.
     */
    public int getTotalNum(){
       return getRealNum(share_num)
               + getRealNum(activity_num)
               + getRealNum(knowledge_num)
               + getRealNum(notice_num)
               + getRealNum(plan_num)
               + getRealNum(pm_num)
               + getRealNum(message_num)
               + getRealNum(club_num);
    }

    /**
     * Negative input yields 0; zero and positive values pass through unchanged.
     */
    private int getRealNum(int num){
        return num < 0 ? 0 : num;
    }

    public void setPm_num(int pm_num) {
        this.pm_num = pm_num;
    }

    public int getClub_num() {
        return club_num;
    }

    public void setClub_num(int club_num) {
        this.club_num = club_num;
    }

    /**
     * Starts empty, so getClub returns a usable list until setClub replaces it.
     */
    private List<UnReadEntity> club = new ArrayList<UnReadEntity>();

    public List<UnReadEntity> getClub() {
        return club;
    }

    public void setClub(List<UnReadEntity> club) {
        this.club = club;
    }


}
