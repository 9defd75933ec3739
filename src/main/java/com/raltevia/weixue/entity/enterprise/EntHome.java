/*
 * Gathers the data for an enterprise home screen: the enterprise club, the user's nick name, admin
 * and trade-password flags, and eight per-category counters. Plain accessors set and read each
 * field. getTotalNum adds the eight counters into one total, treating any negative counter as
 * zero.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.entity.Club;

/**
 * 企业号
 */
public class EntHome extends DbEntity {

    private int activity_num;

    private Club ent_club;
    private int knowledge_num;
    private int message_num;
    private String nick_name;
    private int notice_num;
    private int plan_num;
    private int pm_num;
    private int share_num;
    /**
     * The getter is named getIs_admin while trade_pass uses isTrade_pass. Code that looks up
     * accessors by name sees these two different patterns.
     */
    private boolean is_admin;

    private boolean trade_pass;
    /**
     * 社群的数目
     */
    private int club_num;

    public Club getEnt_club() {
        return ent_club;
    }

    public void setEnt_club(Club ent_club) {
        this.ent_club = ent_club;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public boolean getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean isTrade_pass() {
        return trade_pass;
    }

    public void setTrade_pass(boolean trade_pass) {
        this.trade_pass = trade_pass;
    }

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
     * 获取所有消息的总数
     * @return 总数量
     */
    public int getTotalNum(){
        // Sums share, activity, knowledge, notice, plan, pm, message and club counts, each clamped
        // at zero first. For example, share_num = -1, activity_num = 3 and all others 0 gives 0 +
        // 3 = 3, not 2.
        return getRealNum(share_num) + getRealNum(activity_num)
                + getRealNum(knowledge_num)+ getRealNum(notice_num)
                + getRealNum(plan_num)+ getRealNum(pm_num)
                + getRealNum(message_num) + getRealNum(club_num);
    }

    /**
     * Maps any negative count to 0 and leaves zero or positive counts unchanged, so a negative
     * value cannot reduce the total.
     */
    private int getRealNum(int num){
        return num< 0 ? 0 : num;
    }
}
