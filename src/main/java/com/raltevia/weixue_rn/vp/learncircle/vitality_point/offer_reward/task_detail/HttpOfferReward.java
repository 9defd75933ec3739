/*
 * Display data for one reward task: poster name, avatar, content and points, all set once by the
 * constructor. The point value is kept as text, so any arithmetic on it needs a parse first.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail;

import java.io.Serializable;

/**
 * 悬赏任务
 */
public class HttpOfferReward implements Serializable {
    private String name;
    private String avatar;
    private String content;
    private String point;

    /**
     * Arguments are stored as given; nulls are not replaced.
     */
    public HttpOfferReward(String name, String avatar, String content, String point) {
        this.name = name;
        this.avatar = avatar;
        this.content = content;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPoint() {
        return point;
    }
}
