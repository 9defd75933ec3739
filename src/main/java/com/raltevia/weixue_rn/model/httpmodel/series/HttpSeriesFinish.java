/*
 * Splits a series' courses into a finished list and an unfinished list, each paired with a count
 * stored as a String. All four fields are plain values with no link between them.
 */
package com.raltevia.weixue_rn.model.httpmodel.series;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.util.List;

public class HttpSeriesFinish {

    /**
     * The counts are stored apart from the lists, so nothing here keeps finish_num equal to the
     * size of finish_course. Each count may also be null while its list is set.
     */
    private String finish_num;
    private String unfinish_num;
    private List<FinishCourseBean> unfinish_course;
    private List<FinishCourseBean> finish_course;

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getUnfinish_num() {
        return unfinish_num;
    }

    public void setUnfinish_num(String unfinish_num) {
        this.unfinish_num = unfinish_num;
    }

    public List<FinishCourseBean> getUnfinish_course() {
        return unfinish_course;
    }

    public void setUnfinish_course(List<FinishCourseBean> unfinish_course) {
        this.unfinish_course = unfinish_course;
    }

    public List<FinishCourseBean> getFinish_course() {
        return finish_course;
    }

    public void setFinish_course(List<FinishCourseBean> finish_course) {
        this.finish_course = finish_course;
    }

    /**
     * FinishCourseBean adds no members, so each entry in either list carries exactly the
     * HttpCourseDetail fields.
     */
    public static class FinishCourseBean extends HttpCourseDetail{
    }
}
