/*
 * Wraps one list of HttpCompanyInCourse. The setter keeps the given reference and the getter
 * returns it, or null until set.
 */
package com.raltevia.weixue_rn.model.httpmodel.personal;

import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

import java.util.List;

public class HttpWaitList {

    private List<HttpCompanyInCourse> list;

    public List<HttpCompanyInCourse> getList() {
        return list;
    }

    public void setList(List<HttpCompanyInCourse> list) {
        this.list = list;
    }

}
