/*
 * Unread share count for one club, identified by club_id. share_num can be changed locally through
 * its setter, while club_id has no setter.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class UnReadEntity extends DbEntity implements Serializable {

    private int club_id;
    private int share_num;

    public int getClub_id() {
        return club_id;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

}
