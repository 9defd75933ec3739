/*
 * Loads the course list for a brand or classify area and the data its header chips need.
 * handleArguments restores the BrandParams stored by newInstance. getObservable copies those
 * params, the current keyword and the company's organization id into each list request.
 * getSubscriber first passes status counts to the view through setStatusNum, then posts the page
 * data as a JSON event whose code depends on the hosting activity, then hands the list to setList.
 * getSecondClassifyTag fetches second-level tags for setSecondTag, and getClassifyTagList and
 * getStatueList turn data into chip lists with one chip marked selected.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.searchcourse.classify.SearchClassifyBrandActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.tag.SearchTagCourseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class CourseListPresenter extends WxListPresenter<CourseListView> {
    /**
     * Handed to the fragments through getBrandParams; they change status, tag_id and type on this
     * same object before refreshing, and getObservable reads it on every request.
     */
    private BrandParams brandParams = null;

    private static final String SECOND_CLASSIFY_TYPE = "5";
    /**
     * Copied from BrandParams.isClassify in handleArguments; the fragment uses it to pick chip
     * labels.
     */
    private boolean isClassify = false;
    /**
     * Latest keyword from the hosting search activity; null or empty means no keyword filter.
     */
    private String keyword;

    /**
     * Stores the params under the "BrandParams" key that handleArguments reads back.
     */
    public static CourseListFragment newInstance(BrandParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BrandParams", params);
        CourseListFragment f = new CourseListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Without a bundle or that key, brandParams stays null and isClassify stays false.
        if (bundle != null) {
            if (bundle.containsKey("BrandParams")) {
                brandParams = (BrandParams) bundle.getSerializable("BrandParams");
                if (brandParams != null) {
                    isClassify = brandParams.isClassify();
                }
            }
        }
    }

    public void getSecondClassifyTag(WxMap map) {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        // When the keyword is now empty, any keyword entry already in the map is removed so the
        // request does not carry an old search.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else if (map.containsKey("keyword")) {
            map.remove("keyword");
        }
        Observable observable = api.getSecondClassifyTag(map);
        Observer subscriber = new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> httpModel) {
                getView().setSecondTag(httpModel.getData().getList());
            }
        };
        doHttp(observable, subscriber);
    }

    /**
     * Clears every tag's selection and then selects only those whose id, parsed with Pub.getInt,
     * equals brandParams' tag_id; it returns the same objects in the same order. Example: ids 7, 8
     * and 9 with tag_id "8" select only the second tag. brandParams must be set.
     */
    public List<HttpTagList> getClassifyTagList(List<HttpTagList> list) {
        List<HttpTagList> models = new ArrayList<>();
        for (HttpTagList model : list) {
            model.setSelect(false);
            if (Pub.getInt(model.getId()) == Pub.getInt(brandParams.getTag_id())) {
                model.setSelect(true);
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Adds nothing; getObservable fills the request map instead.
     */
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(boolean isMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {

            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> httpModel) {
                // The base observer handles the response first; then the counts reach the view
                // before the list itself.
                super.onSuccess(httpModel);
                getView().setStatusNum(httpModel.getData());
                // Each branch posts the page data, serialized with Gson, under
                // event_notify_has_json with a code naming the source: 3011 for the tag search,
                // 3012 for the classify search and 2027 otherwise. No event is posted when the
                // params type parses to 5.
                if (getHoldingActivity() != null && getHoldingActivity() instanceof SearchTagCourseActivity) {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 3011);
                    event.putParam(String.class, new Gson().toJson(httpModel.getData()));
                    if (Pub.getInt(brandParams.getType()) != 5)
                        EventWrapper.post(event);

                } else if (getHoldingActivity() != null && getHoldingActivity() instanceof SearchClassifyBrandActivity) {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 3012);
                    event.putParam(String.class, new Gson().toJson(httpModel.getData()));
                    if (Pub.getInt(brandParams.getType()) != 5)
                        EventWrapper.post(event);
                } else {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 2027);
                    event.putParam(String.class, new Gson().toJson(httpModel.getData()));
                    if (Pub.getInt(brandParams.getType()) != 5)
                        EventWrapper.post(event);

                }
                // A missing response or missing data passes null to setList, together with the
                // isMore flag.
                getView().setList(httpModel != null && httpModel.getData() != null ? httpModel.getData().getData() : null, isMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Params fields are added only when params exist, each under its own key.
        if (brandParams != null) {
            map.put("status", brandParams.getStatus());
            map.put("type", brandParams.getType());
            map.put("tag_id", brandParams.getTag_id());
            map.put("classify_tag_id", brandParams.getClassify_tag_id());
            map.put("ptype", brandParams.getPtype());
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else if (map.containsKey("keyword")) {
            map.remove("keyword");
        }

        // organization_id is added only when a current company is configured.
        if (Config.getCompany() != null) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }

        CourseService api = RetrofitClient.createApi(CourseService.class);
        return api.getCourseLibraryCourseList(map);
    }

    public BrandParams getBrandParams() {
        return brandParams;
    }

    public boolean isClassify() {
        return isClassify;
    }

    public void setClassify(boolean classify) {
        isClassify = classify;
    }

    /**
     * Builds three status chips in the fixed order 3, 4, 5. Each takes its count from the page
     * data and is selected when it equals brandParams' status. Example: status "4" selects only
     * the middle chip, and an empty status selects none.
     */
    public List<HttpTagList> getStatueList(HttpHasStatusPageModelData model) {
        List<HttpTagList> models = new ArrayList<>();
        String status = brandParams.getStatus();
        HttpTagList m1 = new HttpTagList();
        m1.setName("待开始");
        m1.setCourse_num(model.getStatus3_num());
        m1.setStatus("3");
        m1.setSelect(getIsSelect(status, "3"));

        HttpTagList m2 = new HttpTagList();
        m2.setName("开课中");
        m2.setCourse_num(model.getStatus4_num());
        m2.setStatus("4");
        m2.setSelect(getIsSelect(status, "4"));

        HttpTagList m3 = new HttpTagList();
        m3.setName("已完成");
        m3.setCourse_num(model.getStatus5_num());
        m3.setStatus("5");
        m3.setSelect(getIsSelect(status, "5"));


        models.add(m1);
        models.add(m2);
        models.add(m3);
        return models;
    }


    /**
     * True only when both strings are non-empty and equal: ("4", "4") gives true, while ("", "")
     * and ("3", "4") give false.
     */
    public boolean getIsSelect(String select, String model) {
        if (Pub.isStringEmpty(select)) {
            return false;
        }
        if (Pub.isStringEmpty(model)) {
            return false;
        }
        if (!TextUtils.equals(select, model)) {
            return false;
        }
        return true;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
