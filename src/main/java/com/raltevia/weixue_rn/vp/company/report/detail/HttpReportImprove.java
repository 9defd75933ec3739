/*
 * Summary of one improvement-proof assignment for a course: its title, image and type label, and
 * how many assigned people have finished, are in progress or are overdue. It also holds a
 * per-person list of HttpReportImproveItem rows. HttpReportSeries holds one of these as
 * improve_org and a list of them as improve. All counts are strings, and nothing here checks that
 * finished, in-progress and overdue add up to total_num.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import java.io.Serializable;
import java.util.List;

public class HttpReportImprove implements Serializable {

    /**
     * Stored and returned as given; no method in this class reads it.
     */
    private String public_type   ;
    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    private String course_id  ; // id
    private String title ; //标题
    private String image   ; //图片
    private String type_str   ;
    private String finish_num   ; // 已完成人数

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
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

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public void setIn_hand_num(String in_hand_num) {
        this.in_hand_num = in_hand_num;
    }

    public String getIn_hand_num() {
        return in_hand_num;
    }

    public void setOverdue_num(String overdue_num) {
        this.overdue_num = overdue_num;
    }

    public String getOverdue_num() {
        return overdue_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_num() {
        return total_num;
    }


    private String in_hand_num   ; // 进行中
    private String overdue_num ; // 已过期
    private String total_num    ; //已分配人数

    public List<HttpReportImproveItem> getList() {
        return list;
    }

    public void setList(List<HttpReportImproveItem> list) {
        this.list = list;
    }

    /**
     * One row per person, each carrying that person's improvement and overdue counts.
     */
    private List<HttpReportImproveItem> list ;

}
