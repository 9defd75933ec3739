/*
 * Read-only record of one income entry: who acted, which course, what amount and when. All values
 * stay as received strings, and no field is assigned in the class, so missing keys read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class LiveRoomIncomeRecord implements Serializable {
    private String months;
    private String action_type;
    private String nickname;
    private String type;
    /**
     * The amount is a string; arithmetic on it needs parsing, and a null value must be handled
     * first.
     */
    private String transaction_amount;
    private String course_type;
    private String course_name;
    private String avatar;
    private String created_at;
    private String present_type;

    public String getMonths() {
        return months;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getTransaction_amount() {
        return transaction_amount;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPresent_type() {
        return present_type;
    }
}
