/*
 * Callback through which the presenter tells the screen a notice was published.
 */
package com.raltevia.weixue_rn.vp.company.notice;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;

public interface ReleaseAnnouncementView extends BaseView<HttpNotice> {
    void releaseNoticeSuccess();
}
