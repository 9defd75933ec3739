package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;

/**
 * List view contract for one tab; it receives HttpTicket rows through the WxListQuickView methods.
 */
public interface LearningCardManagerListView extends WxListQuickView<HttpTicket>{

}
