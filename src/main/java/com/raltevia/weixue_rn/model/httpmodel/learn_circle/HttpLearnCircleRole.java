/*
 * Holds a user's role code and group-participation code for a learning circle, and tells whether
 * the role grants access.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import android.text.TextUtils;

public class HttpLearnCircleRole {

    //"role": "0", // 0：未参加 1：班主任 2：学习顾问 3：助教 4：学员 5：老学员
    //"out_group": "0"  //2：未参加 1已参加
    private String out_group;
    private String role;

    public String getOut_group() {
        return out_group;
    }

    public void setOut_group(String out_group) {
        this.out_group = out_group;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
    /**
     * True only for role "1" through "4"; "0", "5", null or any other text gives false, e.g. role
     * "5" returns false, and TextUtils.equals takes a null role without throwing.
     */
    public boolean isGetPermission(){
        return TextUtils.equals(role,"1")||TextUtils.equals(role,"2")||TextUtils.equals(role,"3")||TextUtils.equals(role,"4");
    }
}
