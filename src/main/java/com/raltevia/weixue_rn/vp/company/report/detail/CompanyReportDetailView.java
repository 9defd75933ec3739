/*
 * View contract that receives the HttpReportDetail payload through BaseView.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import com.raltevia.common.base.BaseView;

public interface CompanyReportDetailView extends BaseView<HttpReportDetail> {

}
