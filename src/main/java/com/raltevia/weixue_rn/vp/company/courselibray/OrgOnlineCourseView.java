/*
 * Declares the view contract for online course screens on top of an untyped base view.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import com.raltevia.common.base.BaseView;

public interface OrgOnlineCourseView extends BaseView<Object> {

}
