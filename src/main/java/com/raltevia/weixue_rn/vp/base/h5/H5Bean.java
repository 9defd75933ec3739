/*
 * Parameters of one action sent from an H5 page: type picks the action and every other field is an
 * argument for it. Each field is a String, including ids, sizes and counts such as length and
 * practice_response_num, so callers parse numbers themselves. There are no setters and no
 * constructor. Values arrive only through code that writes fields directly, as JSON
 * deserialization does, with field names matching the JSON keys as written. A key missing from the
 * JSON leaves its field null, and an instance made with new has every field null.
 */
package com.raltevia.weixue_rn.vp.base.h5;

/**
 * H5页面通过__appDelegate传来的动作数据（json），type决定动作，其余字段是动作的参数
 */
public class H5Bean {
    /**
     * Null when the page sends no type, so dispatching code must allow for that.
     */
    private String type;
    private String url;
    private String title;
    private String desc;
    private String imgUrl;
    private String link;
    private String course_id;
    private String course_type;
    private String public_type;
    private String map_id;
    private String stage_id;
    private String exam_id;
    private String exams_type;
    private String order_id;
    private String student_id;
    private String datum_url;
    private String datum_name;
    private String datum_size;
    private String ic_id;
    private String improve_id;
    private String improve_title;
    private String stages;
    private String self_name;
    /**
     * Text as sent by the page, not a number; parse it before doing arithmetic.
     */
    private String length;
    private String practice_id;
    private String practice_customer_id;
    private String practice_title;
    private String practice_response_num;
    private String response_id;
    private String question_id;
    private String question_description;

    /**
     * Like every getter here, returns the stored value unchanged, null included.
     */
    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getMap_id() {
        return map_id;
    }

    public String getStage_id() {
        return stage_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExams_type() {
        return exams_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getDatum_url() {
        return datum_url;
    }

    public String getDatum_name() {
        return datum_name;
    }

    public String getDatum_size() {
        return datum_size;
    }

    public String getIc_id() {
        return ic_id;
    }

    public String getImprove_id() {
        return improve_id;
    }

    public String getImprove_title() {
        return improve_title;
    }

    public String getStages() {
        return stages;
    }

    public String getSelf_name() {
        return self_name;
    }

    public String getLength() {
        return length;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getPractice_customer_id() {
        return practice_customer_id;
    }

    public String getPractice_title() {
        return practice_title;
    }

    public String getPractice_response_num() {
        return practice_response_num;
    }

    public String getResponse_id() {
        return response_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_description() {
        return question_description;
    }
}
