/*
 * Holds the whole detail response: header fields for the person or organization rated, the count
 * and names of raters, and the list of option rows. Counts and scores stay strings and are parsed
 * by the fragment with Pub.getInt and Pub.getDouble. getMyAvatar is the one method with logic
 * beyond get and set.
 */
package com.raltevia.weixue_rn.vp.company.report.detail.assessment;

import com.raltevia.common.base.Pub;

import java.util.List;

public class HttpAssessmentDetail {

    /**
     * avatar : headpic/201705/ce6b0bf13511407d808c6c76a5cc6107.jpg
     * org_student_num : null
     * avg_score : 5
     * score_rank : 效能之星
     * customer_num : 102
     * item : [{"option":"老师超赞","avg_score":"5"}]
     */

    private String name;
    private String avatar;
    private String title;
    /**
     * org_student_num and customer_num are parsed and compared with zero by the fragment, so a
     * value that does not parse above zero gives no count line.
     */
    private String org_student_num;
    private String avg_score;
    private String score_rank;
    private String customer_num;
    /**
     * item becomes the list rows, and customer_name is joined into the raters line; an absent
     * customer_name hides that line.
     */
    private List<HttpAssessment> item;
    private List<String> customer_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrg_student_num() {
        return org_student_num;
    }

    public void setOrg_student_num(String org_student_num) {
        this.org_student_num = org_student_num;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getScore_rank() {
        return score_rank;
    }

    public void setScore_rank(String score_rank) {
        this.score_rank = score_rank;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public List<HttpAssessment> getItem() {
        return item;
    }

    public void setItem(List<HttpAssessment> item) {
        this.item = item;
    }

    public List<String> getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(List<String> customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * Only an empty avatar on a teacher report is replaced by a fixed default image; for a
     * non-teacher report an empty avatar comes back unchanged.
     */
    public String getMyAvatar(boolean isTeacher) {
        if (Pub.isStringEmpty(avatar) && isTeacher) {
            return "http://cdn.example/img/3b8947d29ccc9627f6b5fa9ef6bea92b.png";
        }else {
            return avatar;
        }

    }
}
