/*
 * Declares the list view callbacks for related study materials.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface RelevantMaterialsView extends WxListQuickView<HttpMaterial> {
}
