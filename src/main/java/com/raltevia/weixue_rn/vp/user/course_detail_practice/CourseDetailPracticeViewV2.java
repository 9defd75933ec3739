/*
 * Declares the view contract for the course practice list, fixing its row type to HttpResponse
 * with no extra methods.
 */
package com.raltevia.weixue_rn.vp.user.course_detail_practice;

import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CourseDetailPracticeViewV2 extends WxListQuickView<HttpResponse> {

}
