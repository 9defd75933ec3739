/*
 * List view contract for LCListFragment with HttpLCDetail rows. It adds nothing to
 * WxListQuickView.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LCListView extends WxListQuickView<HttpLCDetail> {

}
