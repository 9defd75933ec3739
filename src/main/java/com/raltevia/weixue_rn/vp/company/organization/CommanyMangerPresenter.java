/*
 * Loads a contact list for a selection screen and prepares it for display. getObservable and
 * getSubscriber both switch on the same SelectUserModel type: one picks the request, the other the
 * matching response shape. Each success path hands the contacts to setList, which sorts, filters,
 * marks selections and builds a letter index for the view. The shared mModel, set from arguments
 * or setModel, drives filtering, selection and query parameters; when it is null both switches
 * fall to the default all-users request. Other actions place a course order, send a message, or
 * fetch admin and data-authority flags for the view.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.AuthCheckModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationAdminInfo;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CommanyMangerPresenter extends WxListPresenter<CommanyMangerView> {


    /**
     * Selection state shared across loads: request type, excluded contacts, selected users and the
     * select-all flag. It stays null when no model is supplied.
     */
    SelectUserModel mModel;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // If no model was passed, mModel may be null, which the rest of the presenter treats as
        // type 0 with no filtering or selection.
        mModel=(SelectUserModel) getParams("select_user_model");
    }

    /**
     * Optional filter sent as the "active" query parameter; it is left out while null or empty.
     */
    private String active;
    public void setActive(String active) {
        this.active = active;
    }

    @Override
    protected Observer<? extends BaseEntity> getSubscriber(boolean isLoadMore) {
        // This must map types to the same cases as getObservable, because each observer's generic
        // type matches the body of the request chosen there. Types 1, 2 and 5 read a plain list, 4
        // and 7 a list model, and any other value, including 0, a paged model.
        int type= 0;
        if (mModel!=null){
            type=mModel.getType();
        }

        switch (type){

            case 1:
            case 2:
                return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
                    @Override
                    public void onSuccess(HttpModel<List<HttpContacts>> httpModel) {
                        List<HttpContacts> contactsList = httpModel.getData();
                        setList(contactsList, isLoadMore);
                    }
                };
            case 4:
                return new WxNetWorkObserver<HttpListModel<HttpContacts>>() {
                    @Override
                    public void onSuccess(HttpListModel<HttpContacts> httpModel) {
                        List<HttpContacts> contactsList = httpModel.getData();
                        setList(contactsList, isLoadMore);
                    }
                };


            case 5:
                return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
                    @Override
                    public void onSuccess(HttpModel<List<HttpContacts>> httpPageHttpModel) {
                        List<HttpContacts> contactsList = httpPageHttpModel.getData();
                        setList(contactsList, isLoadMore);

                    }
                };

            case 7:
                return new WxNetWorkObserver<HttpListModel<HttpContacts>>() {
                    @Override
                    public void onSuccess(HttpListModel<HttpContacts> httpModel) {
                        List<HttpContacts> contactsList = httpModel.getData();
                        setList(contactsList, isLoadMore);
                    }
                };



            default:
                return new WxNetWorkObserver<HttpPageModel<HttpContacts>>() {
                    @Override
                    public void onSuccess(HttpPageModel<HttpContacts> httpPageHttpModel) {
                        // The paged response nests the rows one level deeper, and only this path
                        // also reports the total count to the view.
                        List<HttpContacts> contactsList = httpPageHttpModel.getData().getData();
                        setList(contactsList, isLoadMore);
                        getView().setTotalNum(httpPageHttpModel.getData().getTotal());
                    }

                };

        }

    }



    /**
     * Runs a fixed pipeline on each loaded page: sort, drop excluded contacts and self, apply
     * select-all, mark selected rows, then publish the list, the bottom bar and the letter index.
     * The index positions are only valid because they are computed after sorting and removals.
     */
    protected void setList(List<HttpContacts> contactsList, boolean isLoadMore) {
        // A null or empty result goes straight to the view, skipping sorting, the bottom selection
        // update and the letter index.
        if (!Pub.isListExists(contactsList)) {
            getView().setList(contactsList, isLoadMore);
            return;
        }

        // Groups rows by first character with "#" last and orders names within a group, so first
        // characters B, #, A end up as A, B, #. getFirstChart must be non-null on every entry,
        // since the comparison calls equals on it.
        Collections.sort(contactsList, new Comparator<HttpContacts>() {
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

        // Excluded contacts are matched by contact_id, not by HttpContacts.equals.
        List<HttpContacts> excludeList = mModel != null ? mModel.getExcludeList() : null;
        if (Pub.isListExists(excludeList)){
            for (Iterator<HttpContacts> iterator = contactsList.iterator(); iterator.hasNext(); ) {
                HttpContacts httpContacts = iterator.next();
                for (HttpContacts ote : excludeList) {
                    if (httpContacts.getContact_id().equals(ote.getContact_id()))
                        iterator.remove();
                }
            }
        }


        // When the model asks for no self, entries whose customer_id equals the logged-in user's
        // are removed.
        if (isRemoveSelf()) {
            for (Iterator<HttpContacts> iterator = contactsList.iterator(); iterator.hasNext(); ) {
                if (Pub.equals(iterator.next().getCustomer_id(), Config.getUser().getCustomer_id()))
                    iterator.remove();
            }
        }

        //是否点击了全选
        if (mModel!=null&&mModel.isSelectAll()){
            // Select-all replaces the whole selection with every remaining contact, each set
            // checked, so a selection from an earlier load is discarded.
            mModel.setUserList(selectContact(contactsList,true));
        }

        // isNeedAddCheck guarantees mModel is non-null here, so getUserList can be dereferenced.
        if (isNeedAddCheck(contactsList) && Pub.isListExists(contactsList)) {
            for (HttpContacts httpContacts : contactsList) {
                if (Pub.isListExists(mModel.getUserList())) {
                    for (HttpContacts selCon : mModel.getUserList()) {
                        // On a match, the freshly loaded object is checked and put in place of the
                        // old selected one at the same index, so the selection and the displayed
                        // rows share instances. The break also stops iterating the list that was
                        // just modified.
                        if (httpContacts.equals(selCon)) {
                            httpContacts.setChecked(true);
                            int index = mModel.getUserList().indexOf(httpContacts);
                            mModel.getUserList().remove(selCon);
                            mModel.getUserList().add(index, httpContacts);
                            break;
                        }
                    }
                }
            }
        }

        getView().setList(contactsList, isLoadMore);
        setBottomSelect();
        StringBuilder stringBuilder = new StringBuilder();
        // Maps each first character to the index of its first row, in display order, and collects
        // those characters into one string. For first characters A, A, B, # this gives {A=0, B=2,
        // #=3} and "AB#".
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        if (Pub.isListExists(contactsList)) {
            for (int i = 0; i < contactsList.size(); i++) {
                HttpContacts pre = contactsList.get(i);
                if (pre == null)
                    continue;
                if (!map.containsKey(pre.getFirstChart())) {
                    map.put(pre.getFirstChart(), i);
                    stringBuilder.append(pre.getFirstChart());
                }
            }
        }
        getView().setLinkMap(map, stringBuilder.toString());

    }

    /**
     * Pushes the current selection to the bottom bar; does nothing without a model.
     */
    protected void setBottomSelect() {
        if (mModel == null) {
            return;
        }
        getView().setBottomSelect(mModel.getUserList());
    }


    /**
     * True only for a non-empty list with a model present, which is what the checked-state pass
     * needs.
     */
    private boolean isNeedAddCheck(List<HttpContacts> contactsList) {
        if (!Pub.isListExists(contactsList)) {
            return false;
        }
        if (mModel == null) {
            return false;
        }

        return true;
    }


    @Override
    protected Observable getObservable(WxMap wxMap) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        int type= 0;
        if (mModel!=null){
            type =mModel.getType() ;
        }
        switch (type){
            case 1:
            case 2:
                // Types 1, 2 and 5 share the contacts endpoint. Type 4 uses the department list, 7
                // uses getCustomerWithoutSign, and every other type uses getAllUser.
                return RetrofitClient.createApi(UserService.class).getContactsList(wxMap);

            case 4:
                return RetrofitClient.createApi(CompanyService.class).getDepartmentList(wxMap);


            case 5:
                return RetrofitClient.createApi(UserService.class).getContactsList(wxMap);

            case 7:
                return companyService.getCustomerWithoutSign(wxMap);

            default:
                return companyService.getAllUser(wxMap);
        }

    }


    @Override
    protected void setMap(WxMap wxMap) {
        if (Pub.isStringExists(active)) {
            wxMap.put("active", active);
        }

        // Fixed page size on every load. Each loaded page is sorted and indexed on its own, with
        // letter positions counted from the start of that page.
        wxMap.put("per_page","1000");

        if (mModel!=null) {
            wxMap.put("course_id", mModel.getCourse_id());
            wxMap.put("department_id", mModel.getDepartment_id());
            if (mModel.isOnlyOnline()) {
                wxMap.put("is_online", "1");
            } else {
                wxMap.put("is_online", "9");
            }
        }

        wxMap.put("out_group", "0");


    }

    /**
     * Places an order for the given contacts on mModel's course, notifies other screens with a
     * code that depends on isLineCourse, and closes the activity. mModel must be non-null, since
     * getCurrentObservable reads its course id without a check.
     */
    public void makeOrder(List<HttpContacts> contactsList, final boolean isLineCourse) {
        doHttp(getCurrentObservable(contactsList, isLineCourse), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                if (isLineCourse) {
                    notifyOtherOnRefresh(2035);
                } else {
                    notifyOtherOnRefresh(2023);
                }
                getHoldingActivity().finish();
            }
        });
    }

    private Observable getCurrentObservable(List<HttpContacts> contactsList, boolean isLineCourse) {
        WxMap wxMap = new WxMap();
        if (Pub.isListExists(contactsList)) {
            for (int i = 0; i < contactsList.size(); i++) {
                HttpContacts httpContacts = contactsList.get(i);
                // Contacts go out as indexed form keys holding customer_id values; two contacts
                // give contact_ids[0] and contact_ids[1].
                wxMap.put(String.format("contact_ids[%s]", i), httpContacts.getCustomer_id());
            }
        }
        wxMap.put("course_id", mModel.getCourse_id());
        if (isLineCourse) {
            // Line courses use the online-order endpoint; all others use the regular course order.
            return RetrofitClient.createApi(LineCourseService.class).adminMakeOnlineOrder(wxMap);
        } else {
            return RetrofitClient.createApi(OrderService.class).makeCourseOrder(wxMap);
        }

    }

    private boolean isRemoveSelf() {
        if (mModel == null)
            return false;

        return mModel.isNoSelf();

    }

    /**
     * Sends a message to the given contacts by customer id and closes the activity once the
     * request succeeds.
     */
    public void sendMessage(List<HttpContacts> contactsList) {

        WxMap wxMap = new WxMap();
        wxMap.putList("user_ids", getUserIds(contactsList));

        doHttp(RetrofitClient.createApi(CompanyService.class).sendMessage(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                getHoldingActivity().finish();
            }
        });
    }

    /**
     * Returns an empty list rather than null when there are no contacts, so putList always
     * receives a list.
     */
    private List<String> getUserIds(List<HttpContacts> contactsList) {
        List<String> destUrs = new ArrayList<>();
        if (Pub.getListSize(contactsList) == 0)
            return destUrs;
        for (HttpContacts httpContacts : contactsList) {
            destUrs.add(httpContacts.getCustomer_id());
        }

        return destUrs;
    }


    public void getOrgAdminInfo() {
        doHttp(RetrofitClient.createApi(UserService.class).getOrganizationAdminInfo(Config.getUserOrganization_id()), new WxNetWorkObserver<HttpModel<HttpOrganizationAdminInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrganizationAdminInfo> httpModel) {

                // The admin entry is shown only when the is_admin flag reads true through
                // BoolEnum.
                if (BoolEnum.isTrue(httpModel.getData().getAdmin().getIs_admin())) {
                    getView().showAdminEnter(true);

                } else {
                    getView().showAdminEnter(false);
                }
            }
        });
    }

    /**
     * Mutates each passed contact's checked flag and returns a new list holding the same objects,
     * so the change is visible through both lists.
     */
    public List<HttpContacts> selectContact(List<HttpContacts> selectlist, boolean isLongBrightness) {
        List<HttpContacts> userlist = new ArrayList<HttpContacts>();
        for (HttpContacts cont : selectlist) {
            cont.setChecked(isLongBrightness);
            userlist.add(cont);
        }
        return userlist;
    }

    public SelectUserModel getModel() {
        return mModel;
    }

    public void setModel(SelectUserModel model) {
        this.mModel = model;
    }

    /**
     * Forwards the organization's auth_check string unchanged to the view.
     */
    public void getDataAuth() {
        doHttp(RetrofitClient.createApi(UserService.class).getDataAuth(Config.getUserOrganization_id()), new WxNetWorkObserver<HttpModel<AuthCheckModel>>() {
            @Override
            public void onSuccess(HttpModel<AuthCheckModel> httpModel) {
                String auth_check = httpModel.getData().getAuth_check();
                getView().setDataAuth(auth_check);
            }
        });
    }


}
