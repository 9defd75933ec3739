/*
 * Drives an organization-structure screen: it loads one department's contacts as an unpaged list,
 * sorts them by first character and name, and gives the view the sorted list plus an index of
 * where each first character starts. The department is held in mDepartment, set through
 * setDepartment or by getDepart, and each request sends department_id "0" when it is null. Every
 * successful list load then calls getDepatCounts for the same department, so the view's user count
 * is refreshed after each reload. Separate calls fetch organization certificate data and send a
 * message to chosen contacts.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class OrganizationalStructurePresenter extends WxListPresenter<OrganizationalStructureView> {
    /**
     * Department whose members and counts are requested; while null, requests go out with
     * department_id "0".
     */
    HttpDepartment mDepartment;

    public HttpDepartment getDepartment() {
        return mDepartment;
    }

    public void setDepartment(HttpDepartment department) {
        mDepartment = department;
    }

    @Override
    protected Observer<HttpListModel<HttpContacts>> getSubscriber(boolean isReload) {
        return new WxNetWorkObserver<HttpListModel<HttpContacts>>() {
            @Override
            public void onSuccess(HttpListModel<HttpContacts> bean) {
                List<HttpContacts> contactsList = bean.getData();
                setList(contactsList, isReload);
                getDepatCounts(mDepartment);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getDepartmentList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.remove("per_page");
        map.remove("page");
        if (mDepartment == null) {
            map.put("department_id", "0");
        } else {
            map.put("department_id", mDepartment.getDepartment_id());
        }
    }

    public void getDepart() {
        WxMap map = new WxMap();
        if (mDepartment == null) {
            map.put("department_id", "0");
        } else {
            map.put("department_id", mDepartment.getDepartment_id());
        }
        doHttp(RetrofitClient.createApi(CompanyService.class).getDepartList(map),
                new WxNetWorkObserver<HttpModel<HttpDepartment>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpDepartment> data) {
                        // Stored before the view is told, so later list and count requests use the
                        // loaded department's id.
                        setDepartment(data.getData());
                        getView().setDepartMent(data.getData());
                    }
                });
    }

    public void getDepatCounts(HttpDepartment department) {
        WxMap map = new WxMap();
        if (department == null) {
            map.put("department_id", "0");
        } else {
            map.put("department_id", department.getDepartment_id());
        }
        doHttp(RetrofitClient.createApi(CompanyService.class).getUserCounts(map),
                new WxNetWorkObserver<HttpModel<HttpDepartmentUserCount>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpDepartmentUserCount> data) {
                        // Reports the id captured when the request was made ("0" for a null
                        // department), so the view can match the count to its department.
                        getView().setDepartMentUserCount(data.getData(), department == null ? "0" : department.getDepartment_id());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void checkOrganization() {
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).checkOrganization(map),
                new WxNetWorkObserver<HttpModel<CertificateModel>>() {
                    @Override
                    public void onSuccess(HttpModel<CertificateModel> data) {
                        // With no view attached the result is dropped and Config.certificateModel
                        // keeps its old value.
                        if (getView() != null) {
                            Config.certificateModel = data.getData();
                            getView().setCertificateModel(data.getData());
                        }
                    }
                });
    }


    public void sendMessage(List<HttpContacts> httpContacts) {
        WxMap wxMap = new WxMap();
        wxMap.putList("user_ids", getUserIds(httpContacts));
        doHttp(RetrofitClient.createApi(CompanyService.class).sendMessage(wxMap),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel data) {
                        super.onSuccess(data);
                        // The hosting activity is closed only once the server reports success.
                        getHoldingActivity().finish();
                    }
                });
    }

    /**
     * Collects each contact's customer id in list order, keeping duplicates; a list with no
     * entries yields an empty list.
     */
    private List<String> getUserIds(List<HttpContacts> list) {
        List<String> ids = new ArrayList<>();
        if (Pub.getListSize(list) == 0) {
            return ids;
        }
        for (HttpContacts contacts : list) {
            ids.add(contacts.getCustomer_id());
        }
        return ids;
    }

    protected void setList(List<HttpContacts> list, boolean isAdd) {
        // A list rejected by Pub.isListExists is forwarded unsorted and setLinkMap is not called.
        if (!Pub.isListExists(list)) {
            getView().setList(list, isAdd);
            return;
        }
        Collections.sort(list, new Comparator<HttpContacts>() {
            @Override
            public int compare(HttpContacts person, HttpContacts t1) {
                if (person.getFirstChart().equals(t1.getFirstChart())) {
                    return person.getFullname().compareTo(t1.getFullname());
                }
                if ("#".equals(person.getFirstChart())) {
                    return 1;
                }
                if ("#".equals(t1.getFirstChart())) {
                    return -1;
                }
                return person.getFirstChart().compareTo(t1.getFirstChart());
            }
        });
        // The view gets the list before the index, so the positions in the map match the rows it
        // shows.
        getView().setList(list, isAdd);
        StringBuilder firstChars = new StringBuilder();
        // Maps each first character to the index of its first contact, in sorted order. For Amy,
        // Ann, Bob, #Zed the map is A→0, B→2, #→3 and firstChars is "AB#".
        LinkedHashMap<String, Integer> positonMap = new LinkedHashMap<>();
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                HttpContacts person = list.get(i);
                if (person == null) {
                    continue;
                }
                if (!positonMap.containsKey(person.getFirstChart())) {
                    positonMap.put(person.getFirstChart(), i);
                    firstChars.append(person.getFirstChart());
                }
            }
        }
        getView().setLinkMap(positonMap, firstChars.toString());
    }

}
