/*
 * One date group in the check-records response, holding a sign date and that date's records; the
 * presenter copies sign_date into each record's tag when it flattens the groups.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import java.util.List;

public class HttpCheckRecordDate {
    private String sign_date;

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public List<HttpCheckRecord> getList() {
        return list;
    }

    public void setList(List<HttpCheckRecord> list) {
        this.list = list;
    }

    private List<HttpCheckRecord> list;
}
