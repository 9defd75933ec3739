/*
 * Holds the card, service-account card, service link and recommendation fields that Pm and Post
 * inherit. The getters marked @Override implement ServiceDataDelegate and RecommendDataDelegate,
 * so a view can read either message kind the same way. The class defines no setters, so nothing in
 * it writes the fields. Pm.getPm_type and Post.getDynamic_type test getCard_name first to treat a
 * message as a card.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.definedview.schm.SchMPmServiceCardItemLayout;

/**
 * 私信与动态共有的名片、服务号名片、服务号链接、推荐（书或课程）字段
 */
public class ServiceCardEntity extends DbEntity implements ServiceDataDelegate,
        SchMPmServiceCardItemLayout.RecommendDataDelegate {

    private String card_name;
    private String card_photo;
    private String card_desc;
    private int card_user;
    private String card_serv;
    private String card_serv_name;
    private String card_serv_photo;
    private String card_serv_num;
    private String serv_link_jump_url;
    private String serv_share_id;
    private String serv_share_type;
    private String serv_link_photo;
    private String serv_link_title;
    private String recommend_thumb;
    private String recommend_title;
    private String recommend_id;
    private String recommend_type;
    private String recommend_sub_type;

    public String getCard_name() {
        return card_name;
    }

    public String getCard_photo() {
        return card_photo;
    }

    public String getCard_desc() {
        return card_desc;
    }

    public int getCard_user() {
        return card_user;
    }

    @Override
    public String getCard_serv() {
        return card_serv;
    }

    @Override
    public String getCard_serv_name() {
        return card_serv_name;
    }

    @Override
    public String getCard_serv_photo() {
        return card_serv_photo;
    }

    @Override
    public String getCard_serv_num() {
        return card_serv_num;
    }

    @Override
    public String getServ_link_jump_url() {
        return serv_link_jump_url;
    }

    @Override
    public String getServ_share_id() {
        return serv_share_id;
    }

    @Override
    public String getServ_share_type() {
        return serv_share_type;
    }

    @Override
    public String getServ_link_photo() {
        return serv_link_photo;
    }

    @Override
    public String getServ_link_title() {
        return serv_link_title;
    }

    /**
     * The recommendation getters use camelCase names over snake_case fields; for example,
     * getRecommendSubType returns recommend_sub_type.
     */
    @Override
    public String getRecommendThumb() {
        return recommend_thumb;
    }

    @Override
    public String getRecommendTitle() {
        return recommend_title;
    }

    @Override
    public String getRecommendId() {
        return recommend_id;
    }

    @Override
    public String getRecommendType() {
        return recommend_type;
    }

    @Override
    public String getRecommendSubType() {
        return recommend_sub_type;
    }
}
