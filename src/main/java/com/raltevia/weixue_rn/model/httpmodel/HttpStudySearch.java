/*
 * Groups search results into four course sections, each holding a params string with a list of
 * course details. Three nested static classes share the same two-field shape but are distinct
 * types. college_course and series_course both use SeriesCourseBean.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpStudySearch {
    /**
     * college_course reuses SeriesCourseBean, so code that handles series_course can take this
     * section without conversion; the other two sections need their own types.
     */
    private SeriesCourseBean college_course;
    private OpenCourseBean open_course;
    private OnlineCourseBean online_course;
    private SeriesCourseBean series_course;

    public SeriesCourseBean getCollege_course() {
        return college_course;
    }

    public void setCollege_course(SeriesCourseBean college_course) {
        this.college_course = college_course;
    }

    public OpenCourseBean getOpen_course() {
        return open_course;
    }

    public void setOpen_course(OpenCourseBean open_course) {
        this.open_course = open_course;
    }

    public OnlineCourseBean getOnline_course() {
        return online_course;
    }

    public void setOnline_course(OnlineCourseBean online_course) {
        this.online_course = online_course;
    }

    public SeriesCourseBean getSeries_course() {
        return series_course;
    }

    public void setSeries_course(SeriesCourseBean series_course) {
        this.series_course = series_course;
    }


    /**
     * Has the same fields as the other two nested classes, but as a separate type it cannot be
     * assigned to their fields. A field added here must be added to each class on its own.
     */
    public static class OpenCourseBean {
        private String params;
        private List<HttpCourseDetail> list;

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public List<HttpCourseDetail> getList() {
            return list;
        }

        public void setList(List<HttpCourseDetail> list) {
            this.list = list;
        }

    }
    /**
     * Used for two sections at once (college_course and series_course), so a change to this class
     * affects both.
     */
    public static class SeriesCourseBean {
        private String params;
        private List<HttpCourseDetail> list;

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public List<HttpCourseDetail> getList() {
            return list;
        }

        public void setList(List<HttpCourseDetail> list) {
            this.list = list;
        }

    }
    /**
     * Same params-plus-list shape as the other two; params is stored as given, with no parsing.
     */
    public static class OnlineCourseBean {
        private String params;
        private List<HttpCourseDetail> list;

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public List<HttpCourseDetail> getList() {
            return list;
        }

        public void setList(List<HttpCourseDetail> list) {
            this.list = list;
        }

    }
}
