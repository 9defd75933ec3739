/*
 * Maps each of four roles to a fixed display label and a numeric-string index from "1" to "4".
 */
package com.raltevia.weixue_rn.model.httpmodel;

public enum GuestTypeEnum {
    COMPERE("主持人", "1"),
    ASSISTANT("助教", "2"),
    LECTURER("讲师", "3"),
    GUEST("嘉宾", "4");
    private String guestType;
    private String index;

    GuestTypeEnum(String guestType, String index) {
        this.guestType = guestType;
        this.index = index;
    }

    /**
     * Scans every constant in order; an unmatched or null index falls through and returns an empty
     * string.
     */
    public static String getRole(String index) {
        for (GuestTypeEnum gte : GuestTypeEnum.values()) {
            if (gte.getIndex().equals(index)) {
                return gte.guestType;
            }
        }
        return "";
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
