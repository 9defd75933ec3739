/*
 * View contract for the exam summary list, typed to HttpExams, adding nothing to WxListQuickView.
 */
package com.raltevia.weixue_rn.vp.user.mine.examination;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface TestingCenterView extends WxListQuickView<HttpExams> {
}
