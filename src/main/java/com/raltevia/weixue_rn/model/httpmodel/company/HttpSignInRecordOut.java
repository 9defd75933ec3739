/*
 * A plain bean wrapping a list of HttpSignInRecord entries together with two counts held as
 * strings. Nothing here keeps the counts in step with the list, and every field is null until set.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.util.List;

public class HttpSignInRecordOut {

    private String all_count;
    private String not_check_count;
    private List<HttpSignInRecord> list;

    public String getNot_check_count() {
        return not_check_count;
    }

    public void setNot_check_count(String not_check_count) {
        this.not_check_count = not_check_count;
    }

    public String getAll_count() {
        return all_count;
    }

    public void setAll_count(String all_count) {
        this.all_count = all_count;
    }

    public List<HttpSignInRecord> getList() {
        return list;
    }

    public void setList(List<HttpSignInRecord> list) {
        this.list = list;
    }
}
