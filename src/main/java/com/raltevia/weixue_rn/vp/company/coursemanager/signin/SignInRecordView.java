/*
 * Lets the presenter read the selected filter tab and the sign date, and push the total and
 * unsigned counts onto the tabs.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.signin;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpSignInRecord;

/**
 * 签到记录列表
 */

public interface SignInRecordView extends BaseListView<HttpSignInRecord> {

    int getSelectedTabPosition();

    void setStatusCount(String allCount, String notCheckCount);

    String getSignDate();

}
