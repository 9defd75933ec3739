/*
 * View contract for the course record host screen, adding nothing to the base.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import com.raltevia.common.base.BaseView;

public interface CourseRecordView extends BaseView<Object> {
}
