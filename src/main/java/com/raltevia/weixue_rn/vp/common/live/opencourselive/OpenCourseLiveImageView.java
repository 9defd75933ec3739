/*
 * Adds to the list view contract one call that scrolls to the current image; the presenter makes
 * it after each load.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface OpenCourseLiveImageView extends WxListQuickView<VideoLiveCourseDetail.DatumBean> {

    void scrollToCurrentPPT();

}
