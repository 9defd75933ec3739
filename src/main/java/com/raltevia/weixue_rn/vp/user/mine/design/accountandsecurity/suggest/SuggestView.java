/*
 * Lets the presenter hand the fetched question list back to the feedback screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpQuestionModel;

import java.util.List;

public interface SuggestView extends BaseView<Object> {


    void setQuestionList(List<HttpQuestionModel> data);
}
