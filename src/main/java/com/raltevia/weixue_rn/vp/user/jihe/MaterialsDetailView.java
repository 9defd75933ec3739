/*
 * Declares the view callback through which one material's detail is delivered.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;

public interface MaterialsDetailView extends BaseView<HttpMaterial> {
    void setMaterialDetail(HttpMaterial material);
}
