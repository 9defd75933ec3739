/*
 * Loads contacts with out_group "0" in one unpaged request, sorts them by first char and then by
 * name, and builds the letter index for the activity's side bar. It also fetches one member's full
 * record for a tapped row. It fetches a department too and keeps it in mDepartment for the
 * add-member path. getDepart stores that department before calling the view, which reads it back.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.PostEmployeeModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectInnerTPresenter extends WxListPresenter<SelectInnerTView> {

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
        // Paging keys are removed so one request returns everything. out_group is "0" here and "1"
        // in the outer presenter. organization_id is sent only when Config.isCompany() is false.
        map.remove("per_page");
        map.remove("page");
        map.put("out_group", "0");
        map.put("need_dept", "1");
        if (!Config.isCompany()) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }



    public void getEmployeInfo(HttpContacts httpContacts) {
        WxMap map = new WxMap();
        map.put("organization_user_id", httpContacts.getOrganization_user_id());
        Observable<HttpModel<PostEmployeeModel>> observable = RetrofitClient.createApi(CompanyService.class).getOrganizationUser(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel<PostEmployeeModel>>() {
            @Override
            public void onSuccess(HttpModel<PostEmployeeModel> employeeModel) {
                getView().setUserInfo(httpContacts, employeeModel.getData());
            }
        });
    }

    protected void setList(List<HttpContacts> list, boolean isLoadMore) {

        // An empty or missing list goes to the view as is; setLinkMap is then not called, so the
        // index bar keeps its previous letters.
        if (!Pub.isListExists(list)) {
            getView().setList(list, isLoadMore);
            return;
        }

        Collections.sort(list, new Comparator<HttpContacts>() {
            @Override
            public int compare(HttpContacts o1, HttpContacts o2) {
                // Rows with the same first char sort by full name. Otherwise "#" goes last and the
                // rest compare as strings, so first chars B, #, A end up as A, B, #.
                if (o1.getFirstChart().equals(o2.getFirstChart())) {
                    return o1.getFullname().compareTo(o2.getFullname());
                }
                //按照拼音升序，"#"排在最后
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
            // Records the index of each letter's first row and appends that letter to the index
            // string. Rows Amy, Ann, Bob and one under "#" give {A=0, B=2, #=3} and "AB#".
            for (int i = 0; i < list.size(); i++) {
                HttpContacts text=list.get(i);
                if(text==null) continue;
                if(!map.containsKey(text.getFirstChart())){
                    map.put(text.getFirstChart(),i);
                    linker.append(text.getFirstChart());
                }
            }
        }
        getView().setLinkMap(map, linker.toString());
    }


    public void getDepart() {
        WxMap map = new WxMap();
        map.put("department_id", "0");
        Observable<HttpModel<HttpDepartment>> observable = RetrofitClient.createApi(CompanyService.class).getDepartList(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel<HttpDepartment>>() {
            @Override
            public void onSuccess(HttpModel<HttpDepartment> httpDepartmentHttpModel) {
                // Stored before calling the view, since setDepartMent reads it back through
                // getDepartment rather than from its argument.
                setDepartment(httpDepartmentHttpModel.getData());
                getView().setDepartMent(httpDepartmentHttpModel.getData());
            }
        });
    }

    /**
     * Last department loaded by getDepart; null until the first success.
     */
    HttpDepartment mDepartment;

    public HttpDepartment getDepartment() {
        return mDepartment;
    }

    public void setDepartment(HttpDepartment department) {
        mDepartment = department;
    }
}
