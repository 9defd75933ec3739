/*
 * View contract for the notice list; it adds nothing beyond the base list view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;

public interface NoticeView extends BaseListView<HttpNotice> {
}
