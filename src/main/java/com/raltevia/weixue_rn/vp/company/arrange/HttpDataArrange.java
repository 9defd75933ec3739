/*
 * Holds four course counts as strings and a paged list of HttpCourseDetail items, exposed through
 * plain getters and setters with no checks or conversion.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;

import java.util.List;

public class HttpDataArrange {

    /**
     * Counts are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String audit_course_count;
    private String check_course_count;
    private String in_course_count;
    private String open_course_count;

    public String getAudit_course_count() {
        return audit_course_count;
    }

    public void setAudit_course_count(String audit_course_count) {
        this.audit_course_count = audit_course_count;
    }

    public String getCheck_course_count() {
        return check_course_count;
    }

    public void setCheck_course_count(String check_course_count) {
        this.check_course_count = check_course_count;
    }

    public String getIn_course_count() {
        return in_course_count;
    }

    public void setIn_course_count(String in_course_count) {
        this.in_course_count = in_course_count;
    }

    public String getOpen_course_count() {
        return open_course_count;
    }

    public void setOpen_course_count(String open_course_count) {
        this.open_course_count = open_course_count;
    }

    public HttpDataArrangeList getList() {
        return list;
    }

    public void setList(HttpDataArrangeList list) {
        this.list = list;
    }

    /**
     * Package-private field, declared after its accessors, holding the page of course details.
     */
    HttpDataArrangeList list;

    /**
     * A non-static inner class, so creating one in code needs an enclosing HttpDataArrange
     * instance; page details come from HttpPage.
     */
    public class HttpDataArrangeList extends HttpPage {
        private List<HttpCourseDetail> data;

        public List<HttpCourseDetail> getData() {
            return data;
        }

        public void setData(List<HttpCourseDetail> data) {
            this.data = data;
        }
    }
}
