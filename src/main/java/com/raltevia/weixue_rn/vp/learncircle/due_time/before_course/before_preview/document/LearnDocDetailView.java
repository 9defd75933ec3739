/*
 * Contract through which the presenter hands the screen a loaded document detail, or null when
 * loading fails.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document;

import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpDocDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LearnDocDetailView extends WxListQuickView<HttpDescription> {

    void setLcDetail(HttpDocDetail model);

}
