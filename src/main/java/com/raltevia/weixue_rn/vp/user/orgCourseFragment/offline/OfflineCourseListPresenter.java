/*
 * Builds the course search request for the offline list and passes the results back to the view.
 * getObservable fills the request map with the optional tag filters from tagParams, a fixed type
 * "3", an empty keyword, the search platform and, when a company is configured, its organization
 * id. It then calls CourseService.getCourseSearchList. The observer from getSubscriber hands the
 * in_list page to the view and posts event 3061 carrying the list total as text. handleArguments
 * sets tagParams from the fragment arguments, and the fragment later updates it in place.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment.offline;

import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.TagParams;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class OfflineCourseListPresenter extends WxListPresenter<OfflineCourseListView> {
    /**
     * Tag filters for the request; while null, no tag keys are added.
     */
    private TagParams tagParams = null;
    private boolean isClassify = false;

    /**
     * Creates the fragment with the tags stored under "TagParams", the same key that
     * handleArguments reads back. The two keys must stay equal or the filters are lost.
     */
    public static OfflineCourseFragment newInstance(TagParams headParams) {
        Bundle args = new Bundle();
        args.putSerializable("TagParams", headParams);
        OfflineCourseFragment courseFragment = new OfflineCourseFragment();
        courseFragment.setArguments(args);
        return courseFragment;
    }

    /**
     * Arguments that are absent or lack the key leave tagParams null.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        if (arguments != null) {
            if (arguments.containsKey("TagParams")) {
                tagParams = (TagParams) arguments.getSerializable("TagParams");
            }
        }
    }

    /**
     * clear is passed unchanged to setList for every response this observer handles.
     */
    @Override
    protected Observer getSubscriber(final boolean clear) {
        return new WxNetWorkObserver<HttpModel<HttpSearchResult>>() {
            @Override
            public void onSuccess(HttpModel<HttpSearchResult> t) {
                super.onSuccess(t);
                // When the view is detached or the response has no data, there is neither a list
                // update nor a count event.
                if (getView() == null || t.getData() == null) {
                    return;
                }
                getView().setList(t != null && t.getData().getIn_list() != null ? t.getData().getIn_list().getData() : null, clear);
                Event e = Event.create(R.id.event_notify_has_json);
                e.putParam(Integer.class, Integer.valueOf(3061));
                // The total is sent as a string, so a total of 12 goes out as "12". A missing
                // in_list still posts the event, with "0".
                if(t.getData().getIn_list() != null) {
                    int total = t.getData().getIn_list().getTotal();
                    e.putParam(String.class, total + "");
                } else {
                    e.putParam(String.class, "0");
                }
                EventWrapper.post(e);
            }
        };
    }

    /**
     * Left empty; every query key is added in getObservable instead.
     */
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        if (tagParams != null) {
            map.put("tag_type1", tagParams.getTag_type1());
            map.put("tag_type2", tagParams.getTag_type2());
            map.put("tag_type3", tagParams.getTag_type3());
            map.put("tag_type4", tagParams.getTag_type4());
            map.put("tag_type5", tagParams.getTag_type5());
        }
        // These keys are written on every request, overwriting any earlier values under the same
        // keys.
        map.put("type", "3");
        map.put("keyword", "");
        map.put("search_platform", "search");
        if (Config.getCompany() != null) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        return RetrofitClient.createApi(CourseService.class).getCourseSearchList(map);
    }

    /**
     * The fragment changes the returned object directly when it handles event 3062.
     */
    public TagParams getTagParams() {
        return tagParams;
    }

    public void setTagParams(TagParams tagParams) {
        this.tagParams = tagParams;
    }
}
