/*
 * Carries a department's user count as text, which the organization screen puts straight into its
 * headcount label.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

public class HttpDepartmentUserCount extends BaseReqModel {
    private String counts;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }
}
