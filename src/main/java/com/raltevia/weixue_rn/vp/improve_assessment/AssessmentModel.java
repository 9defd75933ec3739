/*
 * Response shape for improvement items: an organization id and a list of ListBean items. Each item
 * holds content, a time span, status codes, one SupervisorBean and a list of AssessmentBean
 * entries. Every class exposes read-only getters over strings, and codes such as status stay raw
 * strings for callers to compare.
 */
package com.raltevia.weixue_rn.vp.improve_assessment;

import java.util.List;

/**
 * 课程落地改进列表 / 详情：所属机构与改进项，每项带监督人和各方评估。
 */
public class AssessmentModel {

    private String organization_id;
    /**
     * Returned as stored, so an absent list comes back null, not empty.
     */
    private List<ListBean> list;

    public String getOrganization_id() {
        return organization_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Declared static, so it can be created without an enclosing AssessmentModel.
     */
    public static class ListBean {
        private String course_improve_id;
        private String content;
        private String status;//1 已完成 2 进行中 0 逾期
        private String start_time;
        private String end_time;
        private String self_status;//0 未自评
        private String supervisor_status;//0 未督导
        /**
         * One supervisor object per item, against a list of assessments.
         */
        private SupervisorBean supervisor;
        private List<AssessmentBean> assessment;

        public String getCourse_improve_id() {
            return course_improve_id;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSelf_status() {
            return self_status;
        }

        public String getSupervisor_status() {
            return supervisor_status;
        }

        public SupervisorBean getSupervisor() {
            return supervisor;
        }

        public List<AssessmentBean> getAssessment() {
            return assessment;
        }

        /**
         * Holds only a name and a position; unlike AssessmentBean it has no avatar, time or score.
         */
        public static class SupervisorBean {
            private String name;
            private String position;

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }
        }

        public static class AssessmentBean {
            private String name;
            private String position;
            private String avatar;
            private String time;
            private String content;
            /**
             * Kept as a string, so the 0-10 range is not enforced anywhere in this class.
             */
            private String score;//0-10

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
