/*
 * Document picker view contract; it adds nothing beyond the generic list view callbacks.
 */
package com.raltevia.weixue_rn.vp.common.course.document;

import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SelectDocumentView extends WxListQuickView<HttpDocument> {
}
