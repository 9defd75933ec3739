/*
 * Declares the view contract for the waiting-to-go-live list of HttpCompanyInCourse rows.
 */
package com.raltevia.weixue_rn.vp.user.live_wait;

import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LiveWaitView extends WxListQuickView<HttpCompanyInCourse>{
}
