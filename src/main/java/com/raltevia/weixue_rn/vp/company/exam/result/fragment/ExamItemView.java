/*
 * Declares the list view that shows exam-result student rows, adding nothing to WxListQuickView.
 */
package com.raltevia.weixue_rn.vp.company.exam.result.fragment;

import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamStudent;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface ExamItemView extends WxListQuickView<HttpExamStudent> {
}
