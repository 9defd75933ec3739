/*
 * Contract through which the presenter gives the screen its records and its attendance summary.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import com.raltevia.common.base.BaseListView;

public interface CheckRecordsView extends BaseListView<HttpCheckRecord> {

    void setInfo(HttpCheckRecordInfo data);

}
