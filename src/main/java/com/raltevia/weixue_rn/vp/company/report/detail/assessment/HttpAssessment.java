/*
 * Holds one option row of a satisfaction report, filled from the item array of the detail
 * response. The fragment's list binds only option and avg_score for each row.
 */
package com.raltevia.weixue_rn.vp.company.report.detail.assessment;

public class HttpAssessment {
    /**
     * id : 4da33492-b60f-4061-9c1d-6abe43402868
     * type : z
     * all_avg_score : 4.9
     * all_score_status : 8
     * org_avg_score : 4.9
     * org_score_status : 8
     * avg_score : 3
     */
    private String id;
    /**
     * Every score and status is kept as a string, so any numeric parsing falls to the caller.
     */
    private String type;
    private String all_avg_score;
    private String all_score_status;
    private String org_avg_score;
    private String org_score_status;
    /**
     * avg_score and option, unlike the fields above, are package-private; the fragment reads them
     * through their getters, showing option after a 1-based index and avg_score with 分 appended.
     */
    String avg_score;

    String option;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAll_avg_score() {
        return all_avg_score;
    }

    public void setAll_avg_score(String all_avg_score) {
        this.all_avg_score = all_avg_score;
    }

    public String getAll_score_status() {
        return all_score_status;
    }

    public void setAll_score_status(String all_score_status) {
        this.all_score_status = all_score_status;
    }

    public String getOrg_avg_score() {
        return org_avg_score;
    }

    public void setOrg_avg_score(String org_avg_score) {
        this.org_avg_score = org_avg_score;
    }

    public String getOrg_score_status() {
        return org_score_status;
    }

    public void setOrg_score_status(String org_score_status) {
        this.org_score_status = org_score_status;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
