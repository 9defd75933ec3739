/*
 * View contract for a document's teacher list; it adds nothing to the generic list view for
 * HttpTeacherDocument rows.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument.teacher;

import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpTeacherDocument;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface TeacherDocumentView extends WxListQuickView<HttpTeacherDocument> {
}
