/*
 * List-view contract for PPT materials that also receives the server's total count.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CoursePptView extends WxListQuickView<HttpMaterial> {

    public void setTotal(int total);
}
