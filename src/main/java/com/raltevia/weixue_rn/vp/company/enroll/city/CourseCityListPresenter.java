/*
 * Loads the cities, sorts them by first letter and then by name, and marks the cities the caller
 * passed in as checked. It then gives the view the list, the strip subset and the letter index.
 * doListHttp reuses Config.citys when it holds cities and otherwise requests them through
 * CourseService. On success the observer stores the result and runs MyAsyncTask, which calls
 * setCitys after sorting. checks comes from the "list" argument, so handleArguments must run
 * before setCitys.
 */
package com.raltevia.weixue_rn.vp.company.enroll.city;

import android.os.AsyncTask;
import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class CourseCityListPresenter extends WxListPresenter<CourseCityListView> {
    private List<HttpCity> checks;
    private List<HttpCity> citys;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Cities the caller had already chosen. The cast expects the "list" param to be a
        // BundleList.
        checks = ((BundleList) getParams("list")).getList();
    }

    /**
     * Adds no request parameters.
     */
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer<HttpModel<CourseCityAll>> getSubscriber(boolean isRefresh) {
        return new AppPresenter<CourseCityListView>.WxNetWorkObserver<HttpModel<CourseCityAll>>() {
            @Override
            public void onSuccess(HttpModel<CourseCityAll> t) {
                super.onSuccess(t);
                // Null data leaves the view untouched.
                if(t.getData()!=null) {
                    citys = t.getData().getRegion_list();
                    new MyAsyncTask().execute();

                    sort();

                }

            }
        };
    }

    @Override
    public void doListHttp(boolean isRefresh) {
        // 如果有缓存就直接取缓存
        if (Pub.isListExists(Config.citys)) {
            // Reusing the cache skips the request. The cache is filled by sort, so it is already
            // ordered.
            citys = Config.citys;
            setCitys();
        } else {
            super.doListHttp(isRefresh);
        }
    }

    /**
     * Response body: region_list holds the cities.
     */
    public class CourseCityAll {
        List<HttpCity> region_list;

        public List<HttpCity> getRegion_list() {
            return region_list;
        }

        public void setRegion_list(List<HttpCity> region_list) {
            this.region_list = region_list;
        }
    }

    public void sort() {
        // Cities with the same first letter are ordered by name. Otherwise "#" comes after every
        // other letter, and the rest are ordered by letter, so B comes before Z, which comes
        // before #.
        Collections.sort(citys, new Comparator<HttpCity>() {
            @Override
            public int compare(HttpCity o1, HttpCity o2) {
                if (o1.getFirstChart().equals(o2.getFirstChart())) {
                    return o1.getRegion_name().compareTo(o2.getRegion_name());
                } else {
                    if ("#".equals(o1.getFirstChart())) {
                        return 1;
                    } else if ("#".equals(o2.getFirstChart())) {
                        return -1;
                    }
                    return o1.getFirstChart().compareTo(o2.getFirstChart());
                }
            }
        });

        // Every sort overwrites the cache that later loads read.
        Config.citys = citys;

    }

    private void setCitys() {

        // map keeps, for each first letter, the index of its first city, which is the start of
        // each group in the sorted list. stringBuilder collects the letters in the same order.
        // Cities A1, A2, B1 give A->0, B->2 and "AB".
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        StringBuilder stringBuilder=new StringBuilder();

        List<HttpCity> list = new ArrayList<>();
        if (Pub.isListExists(citys)) {
            for (int i = 0; i < citys.size(); i++) {
                HttpCity model = citys.get(i );
                // Null entries are skipped but still take up an index.
                if(model!=null) {
                    if (!map.containsKey(model.getFirstChart())) {
                        map.put(model.getFirstChart(), i);
                        stringBuilder.append(model.getFirstChart());
                    }

                    // Each city is first reset to unchecked and then checked only if its region_id
                    // matches an entry in checks. This way flags left on cached objects from an
                    // earlier screen do not carry over.
                    model.setChecked(false);


                    if (Pub.isListExists(checks)) {
                        for (int j = 0; j < checks.size(); j++) {
                            HttpCity check = checks.get(j);
                            if (check != null) {
                                if (Pub.equals(check.getRegion_id(), model.getRegion_id())) {
                                    model.setChecked(true);
                                }
                            }
                        }

                    }

                    // Cities whose region_id matches an entry of Config.getOrgCitys go into the
                    // strip as the same objects, so checks stay shared. A city that matches
                    // several entries is added once per match.
                    if (Pub.isListExists(Config.getOrgCitys())) {
                        for (HttpCity city : Config.getOrgCitys()) {
                            if (city != null) {
                                if (Pub.equals(city.getRegion_id(), model.getRegion_id())) {
                                    list.add(model);
                                }
                            }
                        }
                    }
                }
            }
        }
        getView().setList(citys);
        getView().setOrgCitys(list);
        getView().setLinkMap(map,stringBuilder.toString());
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCourseCitys(map);
    }

    /**
     * Shows loading and sorts in onPreExecute, then runs setCitys and hides loading in
     * onPostExecute. doInBackground does nothing, so every step runs on the main thread.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getView().showLoading();
            sort();
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            setCitys();
            getView().showLoaded();

        }

    }
}
