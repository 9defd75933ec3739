/*
 * View contract for the summary screen; setTickModel receives the counts HttpTicket from the
 * presenter.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;

public interface LearningCardManagerView extends BaseView<HttpTicket>{
    void setTickModel(HttpTicket tickCountModel);
}
