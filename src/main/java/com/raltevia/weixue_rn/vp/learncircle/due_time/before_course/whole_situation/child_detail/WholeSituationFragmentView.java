/*
 * Callback through which the presenter delivers a fetched whole-situation detail, together with
 * the index and type it requested.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation.child_detail;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllSituation;

public interface WholeSituationFragmentView extends BaseView<Object> {

    void setSituationDetail(int index,int mType, HttpAllSituation detail);
}
