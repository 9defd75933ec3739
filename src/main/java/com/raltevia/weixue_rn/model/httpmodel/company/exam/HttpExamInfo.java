/*
 * Read-only exam record with a course link, timing, scoring and a list of Paper titles, plus a
 * locally set fromCircle flag and a settable title and id. getStatusColor maps the status code to
 * a display colour through the passed Context, so it must be called with a non-null Context.
 */
package com.raltevia.weixue_rn.model.httpmodel.company.exam;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

import java.io.Serializable;
import java.util.List;

public class HttpExamInfo implements Serializable {
    private String course_title;
    private String title;
    private String exams_time;
    private String course_id;
    private String type;
    private String public_type;
    private String statusMethod;
    private String status;
    /**
     * Null when the response has no papers; each Paper carries only a title.
     */
    private List<HttpExamInfo.Paper> papers;
    private String total_score;
    private String pass_score;
    private String duration;
    private String stringMethod;
    private String exam_id;
    /**
     * Has its own setter and defaults to false, so it reflects only what a caller sets.
     */
    private boolean fromCircle;
    private String created_at;

    public String getCourse_title() {
        return course_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExams_time() {
        return exams_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getType() {
        return type;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getStatusMethod() {
        return statusMethod;
    }

    /**
     * 状态文字的颜色：1 进行中绿色，2 已结束灰色，其他为 0（不改颜色）
     */
    public int getStatusColor(Context context) {
        // Pub.getInt turns the status string into an int first; for example a status giving 1
        // returns the green2 colour and 2 returns gray1, both resolved through
        // ContextCompat.getColor for the given Context.
        switch (Pub.getInt(status)) {
            case 1:
                return ContextCompat.getColor(context, R.color.green2);
            case 2:
                return ContextCompat.getColor(context, R.color.gray1);
            default:
                // 0 is returned for every other code, so callers must test for it before applying
                // the colour.
                return 0;
        }
    }

    public List<HttpExamInfo.Paper> getPapers() {
        return papers;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getPass_score() {
        return pass_score;
    }

    public String getDuration() {
        return duration;
    }

    public String getStringMethod() {
        return stringMethod;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public boolean getFromCircle() {
        return fromCircle;
    }

    public void setFromCircle(boolean fromCircle) {
        this.fromCircle = fromCircle;
    }

    public String getCreated_at() {
        return created_at;
    }

    public static class Paper implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
