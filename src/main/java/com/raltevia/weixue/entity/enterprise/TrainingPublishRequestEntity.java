/*
 * Holds the fields of a training-publish request as public fields, with no validation.
 */
package com.raltevia.weixue.entity.enterprise;

import java.io.File;

/**
 * 发布培训的请求类
 */
public class TrainingPublishRequestEntity {

    /**
     * These are string codes, but join_type is a plain String, so nothing here restricts it to
     * these two values.
     */
    public static final String TYPE_ASSIGN = "1";      // 指派
    public static final String TYPE_ENROLL = "2";      // 报名

    public String address;
    public String arr_dept_id;
    public String arr_user_id;
    public String description;
    public String end_time;
    public String ent_id;
    /**
     * Holds a File reference rather than image bytes, so the file must still exist when the
     * request is sent.
     */
    public File img_data;
    public String join_type;
    public int max_number;
    public String speaker;
    public String start_time;
    public String title;
}
