/*
 * A serializable aggregate of three sections: HttpSatisDegree, HttpImprove and HttpPractice. Each
 * getter returns its field unchanged, so any section can be null, and callers must check it before
 * reading inside it.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpLearningEffect implements Serializable {
    private HttpSatisDegree satis_degree;
    private HttpImprove improve;
    private HttpPractice practice;

    public HttpSatisDegree getSatis_degree() {
        return satis_degree;
    }

    public void setSatis_degree(HttpSatisDegree satis_degree) {
        this.satis_degree = satis_degree;
    }

    public HttpImprove getImprove() {
        return improve;
    }

    public void setImprove(HttpImprove improve) {
        this.improve = improve;
    }

    public HttpPractice getPractice() {
        return practice;
    }

    public void setPractice(HttpPractice practice) {
        this.practice = practice;
    }
}
