/*
 * Issues the course-image requests for CourseImageFragment: loading the data, saving an upload,
 * deleting an image and saving a new order. Load and sort results go straight to the view. Upload
 * and delete instead post a refresh event carrying 2019 or 2063, and the fragment's event()
 * answers it by reloading. getImagePath turns the adapter's items into the ordered URL list that
 * sortCourseDatum sends.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CourseImagePresenter extends WxListQuickPresenter<CourseImageView> {

    public void getCourseDatum(String course_id) {

        final WxMap map = new WxMap();
        map.put("course_id", course_id);
        // The organization id is added only for non-company users, and upLoadDatum does the same.
        if (!Config.isCompany()) map.put("organization_id", Config.getUserOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).getInCourseDatum(map), new WxNetWorkObserver<HttpModel<HttpCourseDatum>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDatum> model) {
                // canEdit runs before setImageNum, so the hint and title buttons are set before
                // the grid fills.
                getView().canEdit(BoolEnum.isTrue(model.getData().getCan_del()));
                getView().setImageNum(model.getData().getImage());              //显示 详情
            }
        });
    }

    /**
     * 上传图片
     */
    public void upLoadDatum(WxMap map) {
        if (!Config.isCompany()) map.put("organization_id", Config.getUserOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).saveInternalCourseDatum(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                // Refreshes through an event rather than calling the view, so the list reloads via
                // the fragment's event() handler.
                Event e = Event.create(R.id.event_notify_onrefresh);
                e.putParam(Integer.class, 2019);
                EventWrapper.post(e);
            }
        });
    }

    /**
     * 修改图片顺序
     */
    public void sortCourseDatum(List<String> pathList, String course_id) {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        // The list order is the new display order, taken from the adapter after dragging.
        map.putList("path", pathList);

        doHttp(RetrofitClient.createApi(CourseService.class).sortCourseDatum(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                // The view may have been detached before the response arrived, hence the null
                // check.
                if (getView() != null) getView().sortImageSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().showToast("上传失败，请重新提交");
                }
            }
        });
    }

    public void delImage(WxMap map) {
        doHttp(RetrofitClient.createApi(CourseService.class).delImage(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                // Uses event 2063, which the fragment also answers by reloading the list.
                Event e = Event.create(R.id.event_notify_onrefresh);
                e.putParam(Integer.class, 2063);
                EventWrapper.post(e);
            }
        });
    }

    /**
     * 获取图片路径的list
     */
    public List<String> getImagePath(List<HttpCourseDatum> list) {
        // A null or empty input gives an empty list, and each item's URL is added in list order.
        List<String> path = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (HttpCourseDatum model : list) {
                path.add(model.getUrl());
            }
        }
        return path;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isReflash, boolean showLoading) {
        return null;
    }
}
