/*
 * Groups a learner's data on one item into three phases. The before phase holds pre-course,
 * pre-test and ask data; the learning phase holds type, status, progress and a sign-in log; the
 * after phase holds practice, test, reply and improvement data. Each phase is a separate bean held
 * by reference, and the assignment, ask and reply entries are all lists of HttpAssignMent, while
 * AfterBean also carries a list of HttpLandList. Presence flags such as is_have_before_test are
 * strings kept beside the content they describe, and nothing here ties a flag to whether its
 * content is filled. Neither this class nor its nested beans implement Serializable, so they
 * cannot be written with Java serialization.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.other.HttpAssignMent;

import java.util.List;

public class HttpOtherLearnInfo {

    /**
     * Fields are declared in the order after, before, learning, while toString prints them as
     * before, learning, after; any of them may still be null, and string concatenation then prints
     * null for it.
     */
    private AfterBean after;
    private BeforeBean before;
    private LearningBean learning;

    @Override
    public String toString() {
        return "HttpOtherLearnInfo{" +
                "before=" + before +
                ", learning=" + learning +
                ", after=" + after +
                '}';
    }

    public BeforeBean getBefore() {
        return before;
    }

    public void setBefore(BeforeBean before) {
        this.before = before;
    }

    public LearningBean getLearning() {
        return learning;
    }

    public void setLearning(LearningBean learning) {
        this.learning = learning;
    }

    public AfterBean getAfter() {
        return after;
    }

    public void setAfter(AfterBean after) {
        this.after = after;
    }

    /**
     * After-phase data: practice and test content, after_test_score beside after_avg_score, reply
     * and improvement text, plus the lists of assignments, replies and land items.
     */
    public static class AfterBean {

        /**
         * is_have_after_practice and is_have_after_test are string flags; whether after_practice
         * and after_test are actually filled is never checked against them.
         */
        private String is_have_after_practice;
        private String after_practice;
        private String is_have_after_test;
        private String after_test;
        private String after_test_score;
        private String after_avg_score;
        private String after_reply;
        private String after_improve;
        private String is_have_reply;
        /**
         * This cp_id is independent of BeforeBean.cp_id; the two are set separately and nothing
         * here keeps them equal.
         */
        private String cp_id;
        private List<HttpAssignMent> after_assignment;
        /**
         * Holds HttpAssignMent entries like after_assignment, but as a separate list; filling one
         * does not fill the other.
         */
        private List<HttpAssignMent> reply_list;

        public String getCp_id() {
            return cp_id;
        }

        public void setCp_id(String cp_id) {
            this.cp_id = cp_id;
        }

        public List<HttpAssignMent> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<HttpAssignMent> reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * Accessor for the list field declared further down; Java allows a method to refer to a
         * field declared later in the class.
         */
        public List<HttpLandList> getList() {
            return list;
        }

        public void setList(List<HttpLandList> list) {
            this.list = list;
        }

        /**
         * HttpLandList is used without an import, so it resolves to a type in this same package.
         */
        private List<HttpLandList> list;

        /**
         * Prints the string fields and after_assignment only; cp_id, reply_list and list do not
         * appear in the output.
         */
        @Override
        public String toString() {
            return "AfterBean{" +
                    "is_have_after_practice='" + is_have_after_practice + '\'' +
                    ", after_practice='" + after_practice + '\'' +
                    ", is_have_after_test='" + is_have_after_test + '\'' +
                    ", after_test='" + after_test + '\'' +
                    ", after_test_score='" + after_test_score + '\'' +
                    ", after_avg_score='" + after_avg_score + '\'' +
                    ", after_reply='" + after_reply + '\'' +
                    ", after_improve='" + after_improve + '\'' +
                    ", is_have_reply='" + is_have_reply + '\'' +
                    ", after_assignment=" + after_assignment +
                    '}';
        }

        public String getIs_have_after_practice() {
            return is_have_after_practice;
        }

        public void setIs_have_after_practice(String is_have_after_practice) {
            this.is_have_after_practice = is_have_after_practice;
        }

        public String getIs_have_reply() {
            return is_have_reply;
        }

        public void setIs_have_reply(String is_have_reply) {
            this.is_have_reply = is_have_reply;
        }

        public String getIs_have_after_test() {
            return is_have_after_test;
        }

        public void setIs_have_after_test(String is_have_after_test) {
            this.is_have_after_test = is_have_after_test;
        }

        public String getAfter_test() {
            return after_test;
        }

        public void setAfter_test(String after_test) {
            this.after_test = after_test;
        }

        public String getAfter_practice() {
            return after_practice;
        }

        public void setAfter_practice(String after_practice) {
            this.after_practice = after_practice;
        }

        public String getAfter_test_score() {
            return after_test_score;
        }

        public void setAfter_test_score(String after_test_score) {
            this.after_test_score = after_test_score;
        }

        public String getAfter_avg_score() {
            return after_avg_score;
        }

        public void setAfter_avg_score(String after_avg_score) {
            this.after_avg_score = after_avg_score;
        }

        public String getAfter_reply() {
            return after_reply;
        }

        public void setAfter_reply(String after_reply) {
            this.after_reply = after_reply;
        }

        public String getAfter_improve() {
            return after_improve;
        }

        public void setAfter_improve(String after_improve) {
            this.after_improve = after_improve;
        }

        public List<HttpAssignMent> getAfter_assignment() {
            return after_assignment;
        }

        public void setAfter_assignment(List<HttpAssignMent> after_assignment) {
            this.after_assignment = after_assignment;
        }
    }

    /**
     * Before-phase data: pre-course and pre-test flags with their content, test and average
     * scores, ask text, and lists of ask entries and assignments.
     */
    public static class BeforeBean {

        /**
         * is_have_before_course and is_have_before_test are flags kept as strings, so callers
         * decide how to read them.
         */
        private String is_have_before_course;
        private String is_have_before_test;
        private String before_test;
        private String before_course;
        private String before_test_score;
        private String before_avg_score;
        private String before_ask;
        private String cp_id;
        /**
         * Both lists use HttpAssignMent as their element type, so one entry type serves both ask
         * items and assignments.
         */
        private List<HttpAssignMent> before_ask_list;
        private List<HttpAssignMent> before_assignment;

        /**
         * Leaves out cp_id and before_ask_list; the other fields are printed, with
         * before_assignment rendered through the list's own toString.
         */
        @Override
        public String toString() {
            return "BeforeBean{" +
                    "is_have_before_course='" + is_have_before_course + '\'' +
                    ", is_have_before_test='" + is_have_before_test + '\'' +
                    ", before_test='" + before_test + '\'' +
                    ", before_course='" + before_course + '\'' +
                    ", before_test_score='" + before_test_score + '\'' +
                    ", before_avg_score='" + before_avg_score + '\'' +
                    ", before_ask='" + before_ask + '\'' +
                    ", before_assignment=" + before_assignment +
                    '}';
        }

        public List<HttpAssignMent> getBefore_ask_list() {
            return before_ask_list;
        }

        public String getCp_id() {
            return cp_id;
        }

        public void setCp_id(String cp_id) {
            this.cp_id = cp_id;
        }

        public void setBefore_ask_list(List<HttpAssignMent> before_ask_list) {
            this.before_ask_list = before_ask_list;
        }

        public String getBefore_test() {
            return before_test;
        }

        public void setBefore_test(String before_test) {
            this.before_test = before_test;
        }

        public String getIs_have_before_test() {
            return is_have_before_test;
        }

        public void setIs_have_before_test(String is_have_before_test) {
            this.is_have_before_test = is_have_before_test;
        }

        public String getIs_have_before_course() {
            return is_have_before_course;
        }

        public void setIs_have_before_course(String is_have_before_course) {
            this.is_have_before_course = is_have_before_course;
        }

        public String getBefore_course() {
            return before_course;
        }

        public void setBefore_course(String before_course) {
            this.before_course = before_course;
        }

        public String getBefore_test_score() {
            return before_test_score;
        }

        public void setBefore_test_score(String before_test_score) {
            this.before_test_score = before_test_score;
        }

        public String getBefore_avg_score() {
            return before_avg_score;
        }

        public void setBefore_avg_score(String before_avg_score) {
            this.before_avg_score = before_avg_score;
        }

        public String getBefore_ask() {
            return before_ask;
        }

        public void setBefore_ask(String before_ask) {
            this.before_ask = before_ask;
        }

        public List<HttpAssignMent> getBefore_assignment() {
            return before_assignment;
        }

        public void setBefore_assignment(List<HttpAssignMent> before_assignment) {
            this.before_assignment = before_assignment;
        }
    }

    /**
     * Learning-phase data: a type and a status code with its display name, a progress value kept
     * as text, and the sign-in log.
     */
    public static class LearningBean {

        private String type;
        private String status;
        private String status_name;
        /**
         * progress is text; nothing here parses it or bounds it to a range.
         */
        private String progress;
        private List<SignLog> sign_log;

        @Override
        public String toString() {
            // Embeds sign_log through the list's toString, which calls SignLog.toString for each
            // entry.
            return "LearningBean{" +
                    "type='" + type + '\'' +
                    ", status='" + status + '\'' +
                    ", status_name='" + status_name + '\'' +
                    ", progress='" + progress + '\'' +
                    ", sign_log=" + sign_log +
                    '}';
        }

        public List<SignLog> getSign_log() {
            return sign_log;
        }

        public void setSign_log(List<SignLog> sign_log) {
            this.sign_log = sign_log;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        /**
         * SignLog is a non-static inner class, so each instance is bound to an enclosing
         * LearningBean; code outside must create one as learningBean.new SignLog().
         */
        public class SignLog {

            /**
             * Each entry records one date's sign start and sign end values, each paired with its
             * own status string; the two statuses are independent of each other.
             */
            private String sign_start;
            private String sign_end;
            private String sign_date;
            private String sign_start_status;
            private String sign_end_status;

            @Override
            public String toString() {
                // Prints all five fields, so a logged sign_log list shows every entry in full.
                return "SignLog{" +
                        "sign_start='" + sign_start + '\'' +
                        ", sign_end='" + sign_end + '\'' +
                        ", sign_date='" + sign_date + '\'' +
                        ", sign_start_status='" + sign_start_status + '\'' +
                        ", sign_end_status='" + sign_end_status + '\'' +
                        '}';
            }

            public String getSign_start() {
                return sign_start;
            }

            public void setSign_start(String sign_start) {
                this.sign_start = sign_start;
            }

            public String getSign_end() {
                return sign_end;
            }

            public void setSign_end(String sign_end) {
                this.sign_end = sign_end;
            }

            public String getSign_date() {
                return sign_date;
            }

            public void setSign_date(String sign_date) {
                this.sign_date = sign_date;
            }

            public String getSign_start_status() {
                return sign_start_status;
            }

            public void setSign_start_status(String sign_start_status) {
                this.sign_start_status = sign_start_status;
            }

            public String getSign_end_status() {
                return sign_end_status;
            }

            public void setSign_end_status(String sign_end_status) {
                this.sign_end_status = sign_end_status;
            }
        }
    }
}
