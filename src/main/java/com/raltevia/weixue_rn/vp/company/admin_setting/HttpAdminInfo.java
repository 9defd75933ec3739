/*
 * Response shape of the admin-info request. The settings screen reads only admin.customer_id, to
 * decide whether the signed-in user may change the main admin; the flag fields are kept as
 * strings.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting;

public class HttpAdminInfo {

    /**
     * 管理员资料
     */
    public AdminBean admin;

    public static class AdminBean {

        public String organization_id;
        public String customer_id;
        public String mobile;
        public String fullname;
        public String is_recommend;
        public String is_course_check;
        public String is_admin;
        public String is_edit_org;
        public String is_emba;
        public String is_notice;
    }

}
