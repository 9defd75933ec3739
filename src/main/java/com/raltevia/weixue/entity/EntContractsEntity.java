/*
 * Pairs a list of Club records with a list of enterprise User records. Both lists stay null until
 * setClub or setUser runs, so callers must check before iterating.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class EntContractsEntity extends DbEntity {
    List<com.raltevia.weixue.entity.Club> club;
    List<com.raltevia.weixue.entity.enterprise.User> user;

    public List<com.raltevia.weixue.entity.Club> getClub() {
        return club;
    }

    public void setClub(List<com.raltevia.weixue.entity.Club> club) {
        this.club = club;
    }

    public List<com.raltevia.weixue.entity.enterprise.User> getUser() {
        return user;
    }

    public void setUser(List<com.raltevia.weixue.entity.enterprise.User> user) {
        this.user = user;
    }

}
