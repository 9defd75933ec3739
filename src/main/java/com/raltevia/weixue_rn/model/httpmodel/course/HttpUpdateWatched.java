/*
 * Holds the status, the is_exams flag, the exam end time and a progress value, all as Strings
 * passed through plain getters and setters.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

public class HttpUpdateWatched {

    private String status;
    private String exams_end_time;
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_exams() {
        return is_exams;
    }

    public void setIs_exams(String is_exams) {
        this.is_exams = is_exams;
    }

    public String getExams_end_time() {
        return exams_end_time;
    }

    public void setExams_end_time(String exams_end_time) {
        this.exams_end_time = exams_end_time;
    }

    /**
     * Declared after its accessors; getIs_exams returns null until it is set.
     */
    private String is_exams;  // 是否存在考试
    private String progress;
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

}
