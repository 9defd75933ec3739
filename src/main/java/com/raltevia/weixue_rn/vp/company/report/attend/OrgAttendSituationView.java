/*
 * Screen contract whose setData receives the report the presenter loads.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import com.raltevia.common.base.BaseView;

public interface OrgAttendSituationView extends BaseView<OrgAttendSituationData> {
}
