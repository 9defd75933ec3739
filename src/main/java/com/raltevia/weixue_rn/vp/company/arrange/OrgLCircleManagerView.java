/*
 * Declares the view contract for the learning-circle list, adding nothing beyond the quick-list
 * view for HttpLCDetail rows.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface OrgLCircleManagerView extends WxListQuickView<HttpLCDetail> {
}
