/*
 * Marker view contract for the course practice screen, with no methods of its own.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import com.raltevia.common.base.BaseView;

@Deprecated
public interface CoursePracticeView extends BaseView<Object>{
}
