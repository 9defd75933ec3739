/*
 * Contract the presenter drives: option rows as a list, and the report header through setInfo.
 */
package com.raltevia.weixue_rn.vp.company.report.detail.assessment;

import com.raltevia.common.base.BaseListView;

public interface AssessmentDetailView extends BaseListView<HttpAssessment> {
    public void setInfo(HttpAssessmentDetail obj);
}
