/*
 * Holds the two ids that identify the improvement being answered and runs the screen's network
 * calls. handleArguments must run first, because every request and both getters read ic_id and
 * improve_id. getImproveDetail sends both ids, getImproveBase sends only improve_id, and
 * saveImprove stamps ic_id onto the submitted model. Of the two media helpers, one builds the
 * media description from the list's URLs, and the other reports whether any upload is still below
 * full progress.
 */
package com.raltevia.weixue_rn.vp.user.improvement.complete;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.List;

public class CompleteLandingImprovementPresenter extends AppPresenter<CompleteLandingImprovementView> {

    private String ic_id;
    private String improve_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        ic_id = getParamsString("ic_id");
        improve_id = getParamsString("improve_id");
    }

    public void getImproveDetail() {
        WxMap params = new WxMap();
        params.put("ic_id", ic_id);
        params.put("improve_id", improve_id);
        params.put("organization_id", Config.getUserOrganization_id());
        // The response data may be null, and the activity's setImproveDetail returns early in that
        // case.
        doHttp(RetrofitClient.createApi(UserService.class).getImproveDetail(params),
                new WxNetWorkObserver<HttpModel<HttpImprove>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpImprove> httpModel) {
                        super.onSuccess(httpModel);
                        if (getView() != null) {
                            getView().setImproveDetail(httpModel.getData());
                        }
                    }
                });
    }

    public void getImproveBase() {
        WxMap params = new WxMap();
        params.put("improve_id", improve_id);
        params.put("organization_id", Config.getUserOrganization_id());
        doHttp(RetrofitClient.createApi(UserService.class).getImproveBase(params),
                new WxNetWorkObserver<HttpModel<HttpImprove>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpImprove> httpModel) {
                        super.onSuccess(httpModel);
                        if (getView() != null) {
                            getView().setImproveBase(httpModel.getData());
                        }
                    }
                });
    }

    public void saveImprove(LandingImprovementModel model) {
        if (model == null) {
            return;
        }
        // The activity sets only the content, and ic_id is added here from the launch arguments
        // before the model is sent.
        model.setIc_id(ic_id);
        doHttp(RetrofitClient.createApi(UserService.class).saveImprove(model),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel httpModel) {
                        super.onSuccess(httpModel);
                        if (getView() != null) {
                            // Other screens are told to refresh with code 3026 before this one
                            // navigates away, and this happens only while a view is still
                            // attached.
                            notifyOtherOnRefresh(3026);
                            getView().completeLandingImprovement();
                        }
                    }
                });
    }

    /**
     * 获取回答中的有效媒体信息
     */
    public HttpDescription getMedia(List<MediaUploadBean> imgList) {
        // The type is overwritten for every item, so the last item decides it. Items of types 1
        // then 3 give "2", while types 3 then 1 give "1". An empty or missing list leaves the type
        // unset and yields an empty URL list.
        HttpDescription description = new HttpDescription();
        List<String> resultMediaList = new ArrayList<>();
        if (Pub.isListExists(imgList)) {
            for (MediaUploadBean img : imgList) {
                if (img.getType() == 3) {
                    description.setType("2");
                } else {
                    description.setType("1");
                }
                // Items with an empty URL still affect the type but add nothing to the list.
                if (Pub.isStringNotEmpty(img.getUrl())) {
                    resultMediaList.add(img.getUrl());
                }
            }
        }
        description.setUrls(resultMediaList);
        return description;
    }

    public boolean hasUpLoading(List<MediaUploadBean> imgList) {
        if (Pub.isListExists(imgList)) {
            for (MediaUploadBean img : imgList) {
                // Type 2 items are never counted as pending. Any other item below 100 progress
                // returns true at once, and a null or empty list gives false.
                if (img.getType() != 2
                        && (img.getUploadProgress() < 100)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getIc_id() {
        return ic_id;
    }

    public String getImprove_id() {
        return improve_id;
    }
}
