/*
 * Gives each of five roles a Chinese label and a string index from "0" to "4". getRole turns an
 * index back into its label.
 */
package com.raltevia.weixue_rn.model.im;

public enum LCRoleEnum {

    STUDENT("学员", "0"),
    ASSISTANT("助教", "1"),
    COUNSELOR("辅导员", "2"),
    FACILITATOR("促动师", "3"),
    TUTOR("导师", "4");

    private String guestType;
    private String index;

    LCRoleEnum(String guestType, String index) {
        this.guestType = guestType;
        this.index = index;
    }


    /**
     * Scans all constants in declaration order. An unknown or null index returns "" because equals
     * is called on the constant's index, not on the argument.
     */
    public static String getRole(String roleIndex) {
        for (LCRoleEnum lcre : LCRoleEnum.values()) {
            if (lcre.getIndex().equals(roleIndex)) {
                return lcre.guestType;
            }
        }
        return "";
    }

    public String getIndex() {
        return index;
    }

    /**
     * Enum constants are shared, so changing an index here changes what getRole matches for every
     * caller.
     */
    public void setIndex(String index) {
        this.index = index;
    }
}
