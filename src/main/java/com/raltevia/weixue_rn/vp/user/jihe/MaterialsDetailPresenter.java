/*
 * Loads one study material by id for MaterialsDetailFragment: newInstance puts the id into the
 * fragment's arguments, handleArguments reads it back, and getMaterialDetail sends it and passes
 * the result to the view.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class MaterialsDetailPresenter extends AppPresenter<MaterialsDetailView> {


    /**
     * Returns the fragment, not a presenter; the "id" key must match the one read in
     * handleArguments.
     */
    public static MaterialsDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        MaterialsDetailFragment materialsDetailPresenter = new MaterialsDetailFragment();
        materialsDetailPresenter.setArguments(bundle);
        return materialsDetailPresenter;
    }

    private String id = "";

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        id = getParamsString("id");
    }


    public void getMaterialDetail() {
        WxMap map = new WxMap();
        map.put("id", id);
        doHttp(RetrofitClient.createApi(CourseService.class).getMaterialDetail(map),
                new WxNetWorkObserver<HttpModel<HttpMaterial>>() {
            @Override
            public void onSuccess(HttpModel<HttpMaterial> httpMaterialHttpModel) {
                // The result is dropped if the view has gone; a null material is handled by the
                // fragment.
                if (getView() != null) {
                    getView().setMaterialDetail(httpMaterialHttpModel.getData());
                }
            }

        });
    }

}
