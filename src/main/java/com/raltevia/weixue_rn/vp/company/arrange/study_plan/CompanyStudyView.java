/*
 * Callbacks a view implements to receive calendar marks as a map of Calendar values keyed by
 * string, a colleague plan list, and notice that a plan was cancelled.
 */
package com.raltevia.weixue_rn.vp.company.arrange.study_plan;

import com.haibin.calendarview.Calendar;
import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleague;

import java.util.List;
import java.util.Map;

public interface CompanyStudyView extends BaseView<Object>{
    void setPointSchemeDate(Map<String, Calendar> map);

    void setPlanList(List<HttpColleague> list);

    void cancelPlanSuccess();
}
