/*
 * Pairs an in_course_id string with a nested HttpCosts object; both are plain fields read and
 * replaced through their accessors without checks.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpInCourse {
    private String in_course_id;

    public String getIn_course_id() {
        return in_course_id;
    }

    public void setIn_course_id(String in_course_id) {
        this.in_course_id = in_course_id;
    }

    public HttpCosts getCosts() {
        return costs;
    }

    public void setCosts(HttpCosts costs) {
        this.costs = costs;
    }

    private HttpCosts costs;

}
