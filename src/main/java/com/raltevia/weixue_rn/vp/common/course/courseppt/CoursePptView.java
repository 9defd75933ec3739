/*
 * View callbacks for the slide list, save completion and upload result.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CoursePptView extends WxListQuickView<CoursePptModel> {
    void saveSuccess();

    void upLoadStatus(boolean isUp);
}
