/*
 * Builds the course information screen and runs its network calls: fetching the material summary,
 * uploading material, deleting images and updating an item. It also offers two list helpers for
 * image selection. Upload and delete broadcast refresh events 2019 and 2063, which the fragment
 * turns into onRefresh. The update call instead invokes the view's event(2019) directly, so only
 * this presenter's view reloads. Requests made outside a company session carry the user's
 * organization id.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation;

import android.os.Bundle;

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
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage.CourseImageModel;

import java.util.ArrayList;
import java.util.List;

public class ManagerCourseInformationPresenter extends AppPresenter<ManagerCourseInformationView> {

    public static ManagerCourseInformationFragment newInstance(String course_id) {

        // The one-argument form defaults the line-course flag to false.
        return newInstance(course_id,false);
    }

    public static ManagerCourseInformationFragment newInstance(String course_id, boolean isLineMode) {

        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        // The "isLineCourse" key is the one the fragment reads in getParamsFromBundle.
        bundle.putBoolean("isLineCourse",isLineMode);

        ManagerCourseInformationFragment fragment = new ManagerCourseInformationFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void getCourseDatum(String course_id) {

        WxMap params = new WxMap();
        params.put("course_id", course_id);
        // Outside a company session the user's organization id is added; company sessions send
        // only the course id.
        if (!Config.isCompany()) {

            params.put("organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).getInCourseDatum(params), new WxNetWorkObserver<HttpModel<HttpCourseDatum>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDatum> httpModel) {

                // canEdit is true only when data is present and can_del is true by BoolEnum.
                // setImageNum also receives null data and then hides both counts.
                getView().canEdit(httpModel.getData() != null && BoolEnum.isTrue(httpModel.getData().getCan_del()));
                getView().setImageNum(httpModel.getData());
            }
        });
    }

    /**
     * The caller's map is modified in place when organization_id is added.
     */
    public void upLoadDatum(WxMap map) {

        if (!Config.isCompany()) {

            map.put("organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).saveInternalCourseDatum(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {

                // There is no direct view call here; the fragment hears event 2019 and refreshes.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, Integer.valueOf(2019));
                EventWrapper.post(event);
            }
        });
    }

    public void delImage(WxMap map) {

        doHttp(RetrofitClient.createApi(CourseService.class).delImage(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                // Unlike the other handlers, this one runs the base observer's success handling
                // before posting.
                super.onSuccess(httpModel);

                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, Integer.valueOf(2063));
                EventWrapper.post(event);
            }
        });
    }

    public void UpdateDatum(CourseImageModel model) {

        doHttp(RetrofitClient.createApi(CourseService.class).upDateInternalCourseDatum(model.toMap()), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {

                // This goes straight to this presenter's view rather than broadcasting.
                getView().event(2019);
            }
        });
    }

    /**
     * Returns a new list of every item except the one at choose_index, keeping order. For size 3
     * and index 1 the result is items 0 and 2; an index outside the range keeps all items.
     */
    public List<HttpCourseDatum> getImageList(List<HttpCourseDatum> model, int choose_index) {

        List<HttpCourseDatum> imageList = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {

            if (i != choose_index) {

                imageList.add(model.get(i));
            }
        }
        return imageList;
    }

    /**
     * Joins the urls of selected items with commas: if items a and c are selected, the result is
     * "a,c". A null or empty list, or no selection, gives "".
     */
    public String getSelectImageUrl(List<HttpCourseDatum> model) {

        String imageUrl = "";
        if (Pub.isListExists(model)) {
            for (HttpCourseDatum datum : model) {

                if (datum.isSelect()) {

                    imageUrl += datum.getUrl() + ",";
                }
            }
        }
        if (Pub.isStringNotEmpty(imageUrl)) {

            // Drops the comma added after the last url in the loop.
            imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
        }
        return imageUrl;
    }
}
