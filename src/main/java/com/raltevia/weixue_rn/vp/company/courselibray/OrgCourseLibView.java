/*
 * Contract through which the presenter hands the course-library count map to its screen.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.vp.base.WxMap;

public interface OrgCourseLibView extends BaseView<Object> {
    void showCourseInfo(WxMap data);
}
