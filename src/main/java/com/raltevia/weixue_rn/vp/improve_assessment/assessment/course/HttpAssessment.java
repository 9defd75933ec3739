/*
 * Response payload whose list field carries the HttpAssessmentIndex rows that the presenter passes
 * to the view.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment.course;

import java.util.List;

public class HttpAssessment {
    private List<HttpAssessmentIndex> list;

    public List<HttpAssessmentIndex> getList() {
        return list;
    }

    public void setList(List<HttpAssessmentIndex> list) {
        this.list = list;
    }
}
