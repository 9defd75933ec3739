/*
 * One page of shares with total_num, total_page, share_msg_num and share_msg_photo. shareL2postL
 * builds a new list holding one Post per Share, produced by Share.share2post in the same order.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareList extends DbEntity implements Serializable {

    private List<Share> share = new ArrayList<>();
    private int share_msg_num;
    private String share_msg_photo;
    private int total_num;
    private int total_page;

    public List<Share> getShare() {
        return share;
    }

    public int getShare_msg_num() {
        return share_msg_num;
    }

    public String getShare_msg_photo() {
        return share_msg_photo;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getTotal_page() {
        return total_page;
    }

    /** 分享转成帖子（Share.share2post），没有时为空表 */
    public List<Post> shareL2postL() {
        List<Post> posts = new ArrayList<>();
        // share starts as an empty list but can hold null if it is filled from outside. In that
        // case the check makes the method return an empty list instead of throwing.
        if (share != null) {
            for (Share s : share) {
                posts.add(s.share2post());
            }
        }
        return posts;
    }
}
