/*
 * Combines a user's profile with learning statistics in two nested beans. The learning bean holds
 * a total course count and two nested beans for organization and user course figures, each with
 * online and offline counts and rates. All values are Strings with plain accessors, so nothing
 * here parses, checks or defaults them.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpUserLearningBase {

    /**
     * Both parts are null until set, so a call such as getLearning().getOrg_course().getOnline()
     * needs a null check at each step.
     */
    private CustomerBean customer;
    private LearningBean learning;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public LearningBean getLearning() {
        return learning;
    }

    public void setLearning(LearningBean learning) {
        this.learning = learning;
    }

    /**
     * Profile fields are returned as stored, including null; unlike HttpResponse, nothing here
     * truncates organization_name or falls back between nickname and fullname.
     */
    public static class CustomerBean {

        private String customer_id;
        private String nickname;
        private String avatar;
        private String position;
        private String job;
        private String organization_name;
        private String fullname;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }

    /**
     * Holds the total course count beside two breakdowns with the same shape; total_course is not
     * computed from them, so the figures can disagree if the supplied data does.
     */
    public static class LearningBean {

        /**
         * Stored as text, so it must be parsed before any arithmetic.
         */
        private String total_course;
        private OrgCourseBean org_course;
        private UserCourseBean user_course;

        public String getTotal_course() {
            return total_course;
        }

        public void setTotal_course(String total_course) {
            this.total_course = total_course;
        }

        public OrgCourseBean getOrg_course() {
            return org_course;
        }

        public void setOrg_course(OrgCourseBean org_course) {
            this.org_course = org_course;
        }

        public UserCourseBean getUser_course() {
            return user_course;
        }

        public void setUser_course(UserCourseBean user_course) {
            this.user_course = user_course;
        }

        /**
         * Same four fields as UserCourseBean but a separate type, so an instance of one cannot be
         * assigned where the other is expected.
         */
        public static class OrgCourseBean {

            private String online;
            /**
             * Rates are kept as Strings in whatever format they were supplied; this class does not
             * convert them to numbers or percentages.
             */
            private String online_rate;
            private String offline;
            private String offline_rate;

            public String getOnline() {
                return online;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public String getOnline_rate() {
                return online_rate;
            }

            public void setOnline_rate(String online_rate) {
                this.online_rate = online_rate;
            }

            public String getOffline() {
                return offline;
            }

            public void setOffline(String offline) {
                this.offline = offline;
            }

            public String getOffline_rate() {
                return offline_rate;
            }

            public void setOffline_rate(String offline_rate) {
                this.offline_rate = offline_rate;
            }
        }

        /**
         * Mirrors OrgCourseBean field for field; a change to one class does not apply to the
         * other.
         */
        public static class UserCourseBean {

            private String online;
            private String online_rate;
            private String offline;
            private String offline_rate;

            public String getOnline() {
                return online;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public String getOnline_rate() {
                return online_rate;
            }

            public void setOnline_rate(String online_rate) {
                this.online_rate = online_rate;
            }

            public String getOffline() {
                return offline;
            }

            public void setOffline(String offline) {
                this.offline = offline;
            }

            public String getOffline_rate() {
                return offline_rate;
            }

            public void setOffline_rate(String offline_rate) {
                this.offline_rate = offline_rate;
            }
        }
    }
}
