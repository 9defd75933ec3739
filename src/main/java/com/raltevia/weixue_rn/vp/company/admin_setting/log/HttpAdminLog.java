/*
 * Read-only log entry holding the entry's content, its creation time and a full name, all as
 * strings.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.log;

/**
 * 管理员操作日志一条
 */
public class HttpAdminLog {
    private String content;
    private String created_at;
    private String fullname;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFullname() {
        return fullname;
    }
}
