/*
 * Loads contacts with out_group "1" in one unpaged request and sorts them by first char, with "#"
 * last, then by name. It gives the view the list plus a letter-to-first-row map and the letters in
 * order. Its query matches the inner presenter's, except that it sends no need_dept or
 * organization_id.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectOuterTPresenter extends WxListPresenter<SelectOuterTView> {

    @Override
    protected Observer<HttpModel<List<HttpContacts>>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> listHttpModel) {
                setList(listHttpModel.getData(), isLoadMore);
            }
        };
    }
    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).getContactsList(map);
    }


    @Override
    protected void setMap(WxMap map) {
        // Removing the paging keys matches the activity's disabled load-more, so the single
        // response holds all rows.
        map.remove("per_page");
        map.remove("page");
        map.put("out_group","1");
    }

    protected void setList(List<HttpContacts> list, boolean isLoadMore){

        // An empty or missing list is passed on with no index built, and setLinkMap is not called.
        if(!Pub.isListExists(list)){
            getView().setList(list,isLoadMore);
            return;
        }
        Collections.sort(list, new Comparator<HttpContacts>() {
            @Override
            public int compare(HttpContacts o1, HttpContacts o2) {
                if (o1.getFirstChart().equals(o2.getFirstChart())) {
                    return o1.getFullname().compareTo(o2.getFullname());
                }
                if ("#".equals(o1.getFirstChart())) {
                    return 1;
                }
                if ("#".equals(o2.getFirstChart())) {
                    return -1;
                }
                return o1.getFirstChart().compareTo(o2.getFirstChart());
            }
        });
        getView().setList(list, isLoadMore);
        StringBuilder linker = new StringBuilder();
        LinkedHashMap<String, Integer> map=new LinkedHashMap<>();
        if(Pub.isListExists(list)){
            // Each letter maps to the index of its first row in the sorted list; the letters are
            // appended in the same order to form the side bar's string.
            for (int i = 0; i < list.size(); i++) {
                HttpContacts text=list.get(i);
                if(text==null) continue;
                if(!map.containsKey(text.getFirstChart())){
                    map.put(text.getFirstChart(),i);
                    linker.append(text.getFirstChart());
                }
            }
        }
        getView().setLinkMap(map,linker.toString());
    }

}
