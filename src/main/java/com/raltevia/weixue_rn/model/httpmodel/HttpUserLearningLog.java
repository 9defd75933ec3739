/*
 * Read-only record of one learning log entry covering course, schedule, location, progress and
 * sign-in data, plus one locally set selection flag. Every response field is a string, so numbers
 * such as progress or section counts must be parsed by callers. convert_status turns the status
 * code into display text, and the nested SignInfoBean list holds sign-in windows.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.common.base.Pub;
import java.io.Serializable;
import java.util.List;

public class HttpUserLearningLog implements Serializable {
    private String teachers;
    private String image;
    private String public_type;
    private String recommend_type;
    private String title;
    private String type_str;
    private String course_id;
    private String type;
    private String time_start;
    private String time_end;
    private String method;
    private HttpCourseOnlineBean course_online_list;
    private String start_remind;
    private String address;
    private String status;
    private String make_type;
    private String plan_time_start;
    private String plan_time_end;
    /**
     * Coordinates stay strings; they need parsing before any map use.
     */
    private String lat;
    private String lng;
    /**
     * Section totals arrive as strings, so comparing done_section_num with section_num needs
     * parsing first.
     */
    private String section_num;
    private String done_section_num;
    private String duration;
    private String progress;
    private String report_id;
    /**
     * Null when the response omits sign_info, so callers should check before iterating.
     */
    private List<HttpUserLearningLog.SignInfoBean> sign_info;
    private String status_name;
    /**
     * Changed only through setSelected and false by default, so each freshly read entry starts
     * unselected.
     */
    private boolean selected;

    public String getTeachers() {
        return teachers;
    }

    public String getImage() {
        return image;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public String getTitle() {
        return title;
    }

    public String getType_str() {
        return type_str;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getType() {
        return type;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getMethod() {
        return method;
    }

    public HttpCourseOnlineBean getCourse_online_list() {
        return course_online_list;
    }

    public String getStart_remind() {
        return start_remind;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getMake_type() {
        return make_type;
    }

    public String getPlan_time_start() {
        return plan_time_start;
    }

    public String getPlan_time_end() {
        return plan_time_end;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getSection_num() {
        return section_num;
    }

    public String getDone_section_num() {
        return done_section_num;
    }

    public String getDuration() {
        return duration;
    }

    public String getProgress() {
        return progress;
    }

    public String getReport_id() {
        return report_id;
    }

    public List<HttpUserLearningLog.SignInfoBean> getSign_info() {
        return sign_info;
    }

    public String getStatus_name() {
        return status_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 状态文字：3 待开课，4 开课中，5 已结束
     */
    public String convert_status() {
        // The status string is turned into an int by Pub.getInt before matching, so only 3, 4 and
        // 5 give text; for example a result of 4 returns 开课中.
        switch (Pub.getInt(status)) {
            case 3:
                return "待开课";
            case 4:
                return "开课中";
            case 5:
                return "已结束";
            default:
                // Any other code, such as 1 or 2, yields an empty string rather than null, so
                // callers can show the result directly.
                return "";
        }
    }

    /**
     * One sign-in window: a date plus start and end times, all as strings.
     */
    public static class SignInfoBean implements Serializable {
        private String sign_date;
        private String sign_start;
        private String sign_end;

        public String getSign_date() {
            return sign_date;
        }

        public String getSign_start() {
            return sign_start;
        }

        public String getSign_end() {
            return sign_end;
        }
    }
}
