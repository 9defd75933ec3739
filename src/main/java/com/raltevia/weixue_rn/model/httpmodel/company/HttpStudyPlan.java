/*
 * A plain bean holding list_course, a list of HttpColleague items that is stored and returned by
 * reference and is null until set.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import com.raltevia.weixue_rn.model.httpmodel.HttpColleague;

import java.util.List;

public class HttpStudyPlan {
    private List<HttpColleague> list_course;

    public List<HttpColleague> getList_course() {
        return list_course;
    }

    public void setList_course(List<HttpColleague> list_course) {
        this.list_course = list_course;
    }

}
