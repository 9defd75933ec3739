/*
 * Holds a push notification's payload: a type code plus ids such as order, course, practice,
 * report, apply and notice ids. The static constants list the type codes, and the note after most
 * of them names the fields that come with that code. Every field is a string, and getters return
 * null for anything absent. The class implements Serializable, so an instance can be passed on
 * through Java serialization.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpPush implements Serializable{
    /**
     * RI carries only order_info_id, PQ adds course_id to it, and the PM note names no id fields.
     */
    public static String TYPE_REFUND_DETAIL = "RI";                       //退款详情	TYPE_REFUND_DETAIL	RI	order_info_id
    public static String TYPE_CANKE_QR ="PQ";                            //撤课二维码	TYPE_CANKE_QR	PQ	order_info_id course_id
    public static String TYPE_COURSE_PRACTICE_ASSESSMENT ="PM";          // 作业评估    TYPE_COURSE_PRACTICE_ASSESSMENT PM

    /**
     * The notes for AM, CC, CI, CA and SA each name course_id and public_type; CP adds
     * practice_customer_id and ID adds course_improve_id.
     */
    public static String TYPE_COURSE_ATTENDANCE_MANAGE   ="AM";           //课程考勤管理	TYPE_COURSE_ATTENDANCE_MANAGE	AM	course_id  public_type
    public static String TYPE_COURSE_AUDIT ="CC";                             // 课件审核	TYPE_COURSE_AUDIT	CC	course_id  public_type
    public static String TYPE_COURSE_DETAIL     ="CI";                       //课程详情    TYPE_COURSE_DETAIL	CI	course_id  public_type
    public static String TYPE_COURSE_PRACTICE_DETAIL ="CP";               //作业详情    TYPE_COURSE_PRACTICE_DETAIL	CP	course_id  public_type practice_customer_id
    public static String TYPE_COURSE_ASSESSMENT = "CA";                   // 课程评估    TYPE_COURSE_ASSESSMENT	CA	course_id  public_type
    public static String TYPE_COURSE_EVALUATE  =  "CA";                    //  课程测评 TYPE_COURSE_EVALUATE CA category
    public static String TYPE_COURSE_MANAGE  ="CM";                           //课程管理    TYPE_COURSE_MANAGE	CM
    public static String TYPE_COURSE_STUDENT_LIST  = "SA";                     //学员信息管理  TYPE_COURSE_STUDENT_LIST	SA	course_id  public_type
    public static String TYPE_COURSE_IMPROVE_LIST  = "ID";                    //讲师改进详情  TYPE_COURSE_IMPROVE_LIST	ID	course_id  public_type course_improve_id
    /**
     * The notes for CM, CL and LM name no fields.
     */
    public static String TYPE_COURSE_LIVE_MANAGE  = "CL";                    //直播课程详情 TYPE_COURSE_LIVE_MANAGE	CL
    public static String TYPE_LEARN_MANAGE = "LM";                           //学习通知 	TYPE_LEARN_MANAGE	LM
    public static String TYPE_CARD_MANAGE = "TM";                               //考试管理
    public static String TYPE_LEARN_REPORT_DETAIL = "CR";                               //学习报告详情
    /**
     * CR is a prefix of CRM, so any matching of codes must compare whole strings rather than
     * prefixes.
     */
    public static String TYPE_ORG_LEARN_REPORT_DETAIL = "CRM";                               //代表学习报告详情
    public static String TYPE_REQUEST_COURSE_DETAIL =  "CEA";            //推荐课程审核推荐我的课程详情
    public static String TYPE_IMPROVEMENT_LIST = "IL";                 //课程点评列表
    public static String TYPE_NOTICE_LIST = "NI";

    /**
     * Holds the type code as received; nothing here checks it against the constants.
     */
    private String type;
    /**
     * Most course codes come with a public type, according to the notes on the constants.
     */
    private String public_type;
    /**
     * order_info_id is named in the RI and PQ notes.
     */
    private String order_info_id;
    private String course_id;
    /**
     * Only the CP note names practice_customer_id.
     */
    private String practice_customer_id;
    private String organization_id;
    /**
     * is_manage is a string flag, and its values are not checked here.
     */
    private String is_manage;
    /**
     * Only the ID note names course_improve_id.
     */
    private String course_improve_id;
    private String report_id;
    private String apply_id;
    private String notice_id;
    private String course_type;
    private String title;
    private String body;

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(String is_manage) {
        this.is_manage = is_manage;
    }


    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getCourse_improve_id() {
        return course_improve_id;
    }

    public void setCourse_improve_id(String course_improve_id) {
        this.course_improve_id = course_improve_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPractice_customer_id() {
        return practice_customer_id;
    }

    public void setPractice_customer_id(String practice_customer_id) {
        this.practice_customer_id = practice_customer_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    /**
     * Prints the type code, the public and course types, the manage flag and each id field, in
     * declaration order.
     */
    @Override
    public String toString() {
        return "HttpPush{" +
                "type='" + type + '\'' +
                ", public_type='" + public_type + '\'' +
                ", order_info_id='" + order_info_id + '\'' +
                ", course_id='" + course_id + '\'' +
                ", practice_customer_id='" + practice_customer_id + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", is_manage='" + is_manage + '\'' +
                ", course_improve_id='" + course_improve_id + '\'' +
                ", report_id='" + report_id + '\'' +
                ", apply_id='" + apply_id + '\'' +
                ", notice_id='" + notice_id + '\'' +
                ", course_type='" + course_type + '\'' +
                '}';
    }
}
