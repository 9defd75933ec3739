/*
 * Document-list view contract over HttpMaterial rows, adding nothing to WxListQuickView.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface FileToolsView extends WxListQuickView<HttpMaterial> {

}
