/*
 * Results screen contract; setData takes Object, so implementers check the type.
 */
package com.raltevia.weixue_rn.vp.company.exam.result;

import com.raltevia.common.base.BaseView;

public interface ExamResultView extends BaseView<Object> {
}
