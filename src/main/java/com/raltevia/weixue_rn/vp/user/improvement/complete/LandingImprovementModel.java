/*
 * Request body for saving a landing improvement. The activity sets the content, the presenter adds
 * ic_id, and the whole object is passed to the save call.
 */
package com.raltevia.weixue_rn.vp.user.improvement.complete;

import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

/**
 * 落地改进
 */
public class LandingImprovementModel extends BaseReqModel {


    private String question_id;

    private String ic_id;
    private String content;
    private HttpDescription media;
    private String rate;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getIc_id() {
        return ic_id;
    }

    public void setIc_id(String ic_id) {
        this.ic_id = ic_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HttpDescription getMedia() {
        return media;
    }

    public void setMedia(HttpDescription media) {
        this.media = media;
    }

    /**
     * Prints all five fields, with strings in single quotes and media through its own toString; a
     * null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "LandingImprovementModel{" +
                "question_id='" + question_id + '\'' +
                ", ic_id='" + ic_id + '\'' +
                ", content='" + content + '\'' +
                ", media=" + media +
                ", rate='" + rate + '\'' +
                '}';
    }
}
