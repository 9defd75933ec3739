/*
 * Loads the contact list for choosing trainees and marks which entries start selected, using an
 * OrderModel passed in fragment arguments. The static factories store the model under
 * "orderModel", and handleArguments reads it back before any request. setMap adds the course id to
 * the request. Each successful response goes through getDataList, which may add the current
 * customer, drop excluded contacts and set selection flags before the list reaches the view.
 * getSelectList then gathers the checked entries.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.vp.user.registrationlist.RegisterSelectTraineesFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectTraineesPresenter extends WxListPresenter<SelectTraineesView> {
    OrderModel mOrderModel = null;

    /**
     * Both factories store the same "orderModel" key, so either fragment type gets the same model
     * from handleArguments.
     */
    public static SelectTraineesFragment newInstance(OrderModel orderModel) {
        Bundle args = new Bundle();
        args.putSerializable("orderModel", orderModel);
        SelectTraineesFragment fragment = new SelectTraineesFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static RegisterSelectTraineesFragment newRegistInstance(OrderModel orderModel) {
        Bundle args = new Bundle();
        args.putSerializable("orderModel", orderModel);
        RegisterSelectTraineesFragment fragment = new RegisterSelectTraineesFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Without the key, mOrderModel stays null, and getDataList then always prepends the
        // current customer and leaves selection flags as the server sent them.
        if (arguments != null && arguments.containsKey("orderModel")) {
            mOrderModel = (OrderModel) arguments.getSerializable("orderModel");
        }
    }


    @Override
    protected Observer<HttpModel<List<HttpContacts>>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> t) {
                // isLoadMore is captured when the observer is built, so the view knows whether to
                // append or replace the list.
                getView().setList(getDataList(t.getData()), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).getContactsList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // course_id is sent only when there is an order model whose course id passes
        // Pub.isStringExists; otherwise the request has no course filter.
        if (mOrderModel != null && Pub.isStringExists(mOrderModel.getCourse_id()))
            map.p("course_id", mOrderModel.getCourse_id());
    }

    /**
     * Steps run in a fixed order: add the customer, remove excluded contacts, copy flags from
     * traineeList, then force the order's own contact_id on. Because the customer is added first,
     * it can also be removed by the exclusion list. A null response becomes an empty list, so the
     * view never gets null.
     */
    private List<HttpContacts> getDataList(List<HttpContacts> list) {
        if (list == null) list = new ArrayList<>();
        List<HttpContacts> traineeList = null;
        String contact_id = "";
        if (mOrderModel != null) {
            traineeList = mOrderModel.getTraineeList();
            List<HttpContacts> excludeList = mOrderModel.getExcludeTraineeList();
            contact_id = mOrderModel.getContact_id();
            if (mOrderModel.isAddCustomer())
                addUserMessage(list);
            // Removal uses the iterator so the list can shrink while it is walked; for example,
            // [id 5, id 7] with exclude [id 7] leaves [id 5]. Ids are matched here as exact
            // strings.
            if (Pub.isListExists(excludeList)) {
                Iterator<HttpContacts> iterator = list.iterator();
                while (iterator.hasNext()) {
                    HttpContacts contacts = iterator.next();
                    for (HttpContacts httpContacts : excludeList) {
                        if (contacts.getContact_id().equals(httpContacts.getContact_id())) {
                            iterator.remove();
                        }
                    }
                }
            }
        } else {
            addUserMessage(list);
        }
        if (traineeList != null) {
            // Each flag is first reset to false, so only contacts matched by a selected trainee
            // stay checked.
            for (HttpContacts model : list) {
                model.setSelect(false);
                for (HttpContacts trainee : traineeList) {
                    if (isSelect(model, trainee)) model.setSelect(true);
                }
            }
        }
        // This runs after the trainee loop, so the order's own contact is checked even if the
        // trainee list left it unchecked.
        if (Pub.isStringExists(contact_id)) {
            for (HttpContacts model : list) {
                if (Pub.getInt(model.getContact_id()) == Pub.getInt(contact_id)) model.setSelect(true);
            }
        }
        return list;
    }

    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    public void setOrderModel(OrderModel orderModel) {
        this.mOrderModel = orderModel;
    }

    /**
     * Ids are compared as Pub.getInt values, not as strings, and the trainee must itself be marked
     * selected.
     */
    private boolean isSelect(HttpContacts contacts, HttpContacts trainee) {
        return Pub.getInt(contacts.getContact_id()) == Pub.getInt(trainee.getContact_id()) && trainee.isSelect();
    }

    /**
     * A null list gives an empty result, so callers always get a list they can change.
     */
    public List<HttpContacts> getSelectList(List<HttpContacts> dataList) {
        List<HttpContacts> selectList = new ArrayList<>();
        if (dataList == null) return selectList;
        for (HttpContacts model : dataList) {
            if (model.isSelect()) {
                selectList.add(model);
            }
        }
        return selectList;
    }


    /**
     * The customer entry goes to index 0 so it is shown first. Nothing is added when there is no
     * current customer.
     */
    private void addUserMessage(List<HttpContacts> list) {
        User user = Config.getCurrCustomer();
        if (user != null) {
            HttpContacts httpContacts = new HttpContacts();
            httpContacts.setJob(user.getJob());
            httpContacts.setCompany(user.getCompany());
            httpContacts.setFullname(user.getNickname());
            httpContacts.setMobile(user.getMobile());
            httpContacts.setContact_id(user.getCustomer_id());
            list.add(0, httpContacts);
        }
    }
}
