/*
 * View contract for the exam list screen, typed to HttpExams, declaring nothing beyond BaseView.
 */
package com.raltevia.weixue_rn.vp.user.mine.exam;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.user.mine.examination.HttpExams;

public interface MyExamListView extends BaseView<HttpExams> {
}
