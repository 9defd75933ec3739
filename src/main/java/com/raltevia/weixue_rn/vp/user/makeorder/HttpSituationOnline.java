package com.raltevia.weixue_rn.vp.user.makeorder;

/**
 * Holds four ratio strings, which the parent's sample shows as decimal fractions such as "0.4043".
 * Getters return the raw strings, so parsing and null handling fall to callers.
 */
public class HttpSituationOnline {
    /**
     * Stored as a String, so it is not checked to be a number or to lie within any range.
     */
    private String handle_ratio;
    private String finish_ratio;
    private String assessment_ratio;
    private String practice_ratio;

    public String getHandle_ratio() {
        return handle_ratio;
    }

    public void setHandle_ratio(String handle_ratio) {
        this.handle_ratio = handle_ratio;
    }

    public String getFinish_ratio() {
        return finish_ratio;
    }

    public void setFinish_ratio(String finish_ratio) {
        this.finish_ratio = finish_ratio;
    }

    public String getAssessment_ratio() {
        return assessment_ratio;
    }

    public void setAssessment_ratio(String assessment_ratio) {
        this.assessment_ratio = assessment_ratio;
    }

    public String getPractice_ratio() {
        return practice_ratio;
    }

    public void setPractice_ratio(String practice_ratio) {
        this.practice_ratio = practice_ratio;
    }
}
