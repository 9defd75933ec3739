/*
 * Declares the practice list view, adding setNumTotal to receive the total count from each list
 * response.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeList;

public interface PracticeManagerView extends BaseListView<HttpPracticeList> {
    void setNumTotal(int numTotal);
}
