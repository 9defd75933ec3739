package com.raltevia.weixue_rn.vp.learncircle;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.LCMaterialResult;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LCMaterialsView extends WxListQuickView<LCMaterialResult.ListCourseBean> {
    void setLCDetail(HttpLCDetail data);
}
