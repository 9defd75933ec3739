/*
 * Extends HttpCourseDetail with three extra String fields: improve_executing, improve_wait and
 * improve_finish. Each is stored and returned unchanged through plain accessors and is null when
 * unset; everything else comes from the parent type.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpCourseImprove extends HttpCourseDetail {
    private String improve_executing;
    private String improve_wait;
    private String improve_finish;

    public String getImprove_executing() {
        return improve_executing;
    }

    public void setImprove_executing(String improve_executing) {
        this.improve_executing = improve_executing;
    }

    public String getImprove_wait() {
        return improve_wait;
    }

    public void setImprove_wait(String improve_wait) {
        this.improve_wait = improve_wait;
    }

    public String getImprove_finish() {
        return improve_finish;
    }

    public void setImprove_finish(String improve_finish) {
        this.improve_finish = improve_finish;
    }
}
