/*
 * A serializable payload holding a total-count string and a list of report entries, each entry
 * being a nested ReportListBean of nine string fields. The getters return fields as stored with no
 * defaults, so the list and every field may be null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;
import java.util.List;

public class HttpLearningReport implements Serializable {

    /**
     * Set independently of report_list; nothing here keeps it equal to the size of the list.
     */
    private String total_num;
    private List<ReportListBean> report_list;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    /**
     * Returns the stored list itself, so edits made through it change this payload.
     */
    public List<ReportListBean> getReport_list() {
        return report_list;
    }

    public void setReport_list(List<ReportListBean> report_list) {
        this.report_list = report_list;
    }

    /**
     * Static, so entries need no outer instance. It implements Serializable because serializing
     * the outer object also serializes every entry in report_list, and a non-serializable entry
     * would make that fail with NotSerializableException.
     */
    public static class ReportListBean implements Serializable {

        private String course_id;
        private String report_id;
        private String public_type;
        private String title;
        private String image;
        private String up_time;
        private String type_str;
        /**
         * student_num and student_str are separate fields; setting one does not update the other.
         */
        private String student_num;
        private String student_str;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getPublic_type() {
            return public_type;
        }

        public void setPublic_type(String public_type) {
            this.public_type = public_type;
        }

        public String getReport_id() {
            return report_id;
        }

        public void setReport_id(String report_id) {
            this.report_id = report_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUp_time() {
            return up_time;
        }

        public void setUp_time(String up_time) {
            this.up_time = up_time;
        }

        public String getType_str() {
            return type_str;
        }

        public void setType_str(String type_str) {
            this.type_str = type_str;
        }

        public String getStudent_num() {
            return student_num;
        }

        public void setStudent_num(String student_num) {
            this.student_num = student_num;
        }

        public String getStudent_str() {
            return student_str;
        }

        public void setStudent_str(String student_str) {
            this.student_str = student_str;
        }
    }
}
