/*
 * Presenter for a course description screen that fetches course data over HTTP and hands it to a
 * CourseDescriptionView. Each fetch builds a WxMap of query parameters and adds the viewer's
 * organization id when a company is configured but Config.isCompany() is false. It then runs the
 * OrderService call through doHttp. On success, the two detail requests also post the result as
 * JSON through EventWrapper before updating the view. The other public helpers are plain list
 * transformations over HttpDescription and HttpContacts data, and the only state they keep is the
 * source string.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CourseDescriptionPresenter extends WxListPresenter<CourseDescriptionView> {
    /**
     * Sent as the "source" query parameter by getCourseDetail only. It starts as an empty string
     * and changes only through setSource, so set it before the request that should carry it.
     */
    private String source = "";


    /**
     * Builds the fragment for this screen and stores both ids in its argument bundle under
     * "course_id" and "map_id". Android restores this bundle with the fragment when it is
     * recreated, so the ids survive that, which constructor fields would not.
     */
    public static CourseDescriptionFragment newInstance(String course_id, String map_id) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("map_id", map_id);
        CourseDescriptionFragment fragment = new CourseDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public void getCourseDetail(String course_id) {
        // Delegates with an empty map_id, so the request still carries the map_id key, just with
        // no value.
        getCourseDetail(course_id, "");
    }
    public void getCourseDetail(String course_id, String map_id) {
        WxMap searchMap = new WxMap();
        searchMap.put("course_id", course_id);
        searchMap.put("map_id", map_id);
        searchMap.put("source", source);
        searchMap.put("logs", "0");
        // The organization id is added only when a company is configured, its organization id is
        // not empty, and isCompany() is false. Otherwise the parameter is left out entirely rather
        // than sent empty.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            searchMap.put("user_organization_id", Config.getCompany().getOrganization_id());
        }

        doHttp(RetrofitClient.createApi(OrderService.class).getCourseDetail(searchMap), new AppPresenter<CourseDescriptionView>.WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> t) {
                // Before the view is updated, the detail is serialized with Gson and posted as an
                // event_notify_has_json event, with 2009 under the Integer key and the JSON under
                // the String key. Listeners therefore receive the same data the view gets.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2009);
                event.putParam(String.class, new Gson().toJson(t.getData()));
                EventWrapper.post(event);
                getView().setCourseDetail(t.getData());
            }
        });
    }

    public void getCollageCourseDetail(String course_id) {
        WxMap searchMap = new WxMap();
        searchMap.put("course_id", course_id);
        // Unlike getCourseDetail, the organization id goes out under the key "organization_id",
        // and no map_id, source or logs parameters are sent.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            searchMap.put("organization_id", Config.getCompany().getOrganization_id());
        }

        doHttp(RetrofitClient.createApi(OrderService.class).getCollageCourseDetail(searchMap), new AppPresenter<CourseDescriptionView>.WxNetWorkObserver<HttpModel<CollageModel>>() {
            @Override
            public void onSuccess(HttpModel<CollageModel> t) {
                // This posts the same event with the same 2009 code as the course detail request,
                // but the JSON here is of a CollageModel, so listeners see a different shape under
                // that code.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2009);
                event.putParam(String.class, new Gson().toJson(t.getData()));
                EventWrapper.post(event);
                getView().setCollageCourseDetail(t.getData());
            }
        });
    }

    /**
     * Keeps, in order, only entries whose value passes Pub.isStringExists. A new list is always
     * returned, empty when the input fails Pub.isListExists, so callers never get null.
     */
    public List<HttpDescription> getDescriptionList(List<HttpDescription> list) {
        List<HttpDescription> descriptionList = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (HttpDescription httpDescription : list) {
                if (Pub.isStringExists(httpDescription.getValue())) {
                    descriptionList.add(httpDescription);
                }
            }
        }
        return descriptionList;
    }

    /**
     * Collects the value of each entry whose type is exactly "img", keeping order and duplicates.
     * For entries [text "a", img "x", img "y"] it returns ["x", "y"]. It always returns a new
     * list, empty when nothing matches.
     */
    public ArrayList<String> getImageUrlList(List<HttpDescription> list) {
        ArrayList<String> list1 = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (HttpDescription httpDescription : list) {
                if (Pub.isStringNotEmpty(httpDescription.getType()) && TextUtils.equals(httpDescription.getType(), "img")) {
                    list1.add(httpDescription.getValue());
                }
            }
        }
        return list1;
    }

    /**
     * Returns the first position of img in list, compared with TextUtils.equals. An empty img, an
     * absent list and no match all fall back to 0, which cannot be told apart from a match in the
     * first slot. For example, img "b" in ["a", "b", "b"] gives 1, and img "z" gives 0.
     */
    public int getImageUrlIndex(String img, List<String> list) {
        if (Pub.isStringNotEmpty(img) && Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(img, list.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Joins the student names of at most the first two contacts with the "、" separator. For
     * contacts A, B and C it builds "A、B、" and then trims that to "A、B". An absent list gives an
     * empty string.
     */
    public String getFreePeopelNameStr(List<HttpContacts> list) {
        String str = "";
        if (Pub.isListExists(list)) {
            int k = list.size();
            if (Pub.getListSize(list) > 2) {
                k = 2;
            }
            for (int i = 0; i < k; i++) {
                str += list.get(i).getStudent_name() + "、";
            }
        }
        // Strips only the one separator appended after the last name.
        if (str.endsWith("、")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * 获取课程直播房间列表
     */
    public void getOpenCourseLiveList(String course_id) {
        WxMap searchMap = new WxMap();
        searchMap.put("course_id", course_id);
        // Uses the same condition and the same user_organization_id key as getCourseDetail.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            searchMap.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getOpenCourseLiveList(searchMap), new AppPresenter<CourseDescriptionView>.WxNetWorkObserver<HttpListModel<HttpOpenCourseLive>>() {
            @Override
            public void onSuccess(HttpListModel<HttpOpenCourseLive> httpListModel) {
                // Unlike the detail requests, no event is posted here; the list goes straight to
                // the view.
                getView().setOpenCourseList(httpListModel.getData());
            }
        });
    }

}
