/*
 * A page of study plans. The outer object carries the plan list and a page count. Each Plan holds
 * one lesson's name, type, image, time, place, teacher and service, plus a Student list whose
 * getStatus separates signed from unsigned attendees. Everything is read-only through getters.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class EntStudyPlanEntity extends DbEntity implements Serializable {

    private List<Plan> plan;
    /**
     * The page count is a string here, unlike the int total_page of the other list holders, so
     * callers must parse it before using it as a number.
     */
    private String total_page;

    public List<Plan> getPlan() {
        return plan;
    }

    public String getTotal_page() {
        return total_page;
    }


    public static class Plan extends DbEntity implements Serializable {
        private String address;
        /**
         * The applicant count arrives as a string while lesson_num is an int, and this class does
         * not keep the two in step.
         */
        private String apply_num;
        private String end_time;
        private String lesson_img;
        private String lesson_name;
        private int lesson_num;
        private String lesson_type;
        private String plan_id;
        private String serv_name;
        private String start_time;
        /**
         * The attendee list for this plan; it is null when never set.
         */
        private List<Student> student;
        private String teacher;

        public String getAddress() {
            return address;
        }

        public String getApply_num() {
            return apply_num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLesson_img() {
            return lesson_img;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getLesson_num() {
            return lesson_num;
        }

        public String getLesson_type() {
            return lesson_type;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public String getServ_name() {
            return serv_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public List<Student> getStudent() {
            return student;
        }

        public String getTeacher() {
            return teacher;
        }
    
        public static class Student extends DbEntity implements Serializable {
            private String user_id;
            private String name;
            private String head_img;
            private String status;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getHead_img() {
                return head_img;
            }

            /** 报名状态：0 未签到，1 已签到 */
            public String getStatus() {
                return status;
            }
        }
    }
}
