/*
 * Wraps the list held in the count field; getCount returns null when no such list was set.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyCalendar;

import java.util.List;

public class HttpCountCourse {
    private List<HttpStudyCalendar> count;

    public List<HttpStudyCalendar> getCount() {
        return count;
    }

    public void setCount(List<HttpStudyCalendar> count) {
        this.count = count;
    }
}
