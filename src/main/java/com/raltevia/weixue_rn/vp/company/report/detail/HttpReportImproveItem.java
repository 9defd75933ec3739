/*
 * One person's row in HttpReportImprove.list: the HttpContacts fields plus that person's count of
 * improvements made and of overdue ones, both kept as strings.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public class HttpReportImproveItem extends HttpContacts {
    String improve_num; // 已提升次数

    String overdue_num; // 已过期次数

    public String getImprove_num() {
        return improve_num;
    }

    public void setImprove_num(String improve_num) {
        this.improve_num = improve_num;
    }

    public String getOverdue_num() {
        return overdue_num;
    }

    public void setOverdue_num(String overdue_num) {
        this.overdue_num = overdue_num;
    }
}
