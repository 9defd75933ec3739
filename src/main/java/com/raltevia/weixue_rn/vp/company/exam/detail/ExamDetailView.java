/*
 * Detail screen contract; data arrives untyped as Object through BaseView.
 */
package com.raltevia.weixue_rn.vp.company.exam.detail;

import com.raltevia.common.base.BaseView;

public interface ExamDetailView extends BaseView<Object> {
}
