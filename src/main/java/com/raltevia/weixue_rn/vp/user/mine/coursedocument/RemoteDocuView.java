/*
 * View contract for the remote document list: generic list callbacks plus a delete confirmation.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface RemoteDocuView extends WxListQuickView<HttpDocument> {

    void delSuccess(int position);
}
