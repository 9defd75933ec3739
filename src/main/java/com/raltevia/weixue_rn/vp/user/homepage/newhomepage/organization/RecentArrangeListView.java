package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

/**
 * 最近安排
 */

public interface RecentArrangeListView extends WxListQuickView<HttpCourseDetail> {
}
