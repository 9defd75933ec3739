/*
 * Builds the contact request, or reuses the host's cached list, and prepares the result for the
 * fragment. On a fetch it drops contacts already in the model (remove mode), sorts by first letter
 * and then by name, and ticks the ones in the host's bottom list. It then sends the list and a
 * letter-to-index map to the view and stores the list in the host with setOutUser. getObservable
 * reads that cache back, so the host's outUser list is state shared between the two methods.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectchild;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectOutUserPresenter  extends WxListPresenter<SelectOutUserView> {
    /**
     * Read from the arguments; setMap dereferences it for the course id, so it must be present
     * before a request is built.
     */
    SelectUserModel mModel;
    boolean isRemove;
    boolean isNoActive;
    /**
     * Users already in the model, used only in remove mode to filter fetched contacts by id.
     */
    List<HttpContacts> mUserList;
    /**
     * The last fetched list, replaced on each successful response.
     */
    List<HttpContacts> employeeList;

    public List<HttpContacts> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<HttpContacts> employeeList) {
        this.employeeList = employeeList;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mModel = (SelectUserModel) getParams("select_user_model");
        isNoActive = getParamsBool("isNoActive");
        if (mModel != null) {
            mUserList=mModel.getUserList();
        }
    }


    @Override
    protected void setMap(WxMap map) {
        // One large page, because the fragment turns load-more off.
        map.put("per_page","1000");
        map.put("course_id",mModel.getCourse_id());
        map.put("out_group","1");
        if (isNoActive) {
            map.put("type","1");//1显示未激活的
        } else {
            map.put("type","0");
        }

    }
    @Override
    protected Observer<HttpModel<List<HttpContacts>>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> listHttpModel) {
                // A null response or empty data returns before setList, so the view keeps what it
                // showed before.
                if (listHttpModel == null) {
                    return;
                }
                employeeList = listHttpModel.getData();

                if(!Pub.isListExists(employeeList)){
                    return ;
                }
                if (isRemove) {//移除已在用户列表中的人员
                    if (Pub.isListExists(mUserList) && Pub.isListExists(employeeList)) {
                        // Walks backwards so that remove(i) never shifts an index still to be
                        // visited. It matches a contact's contact_id against a user's customer_id
                        // and stops at the first match.
                        for (int i = employeeList.size() - 1; i >= 0; i--) {
                            for (int j = 0; j < mUserList.size(); j++) {

                                if (TextUtils.equals(employeeList.get(i).getContact_id(), mUserList.get(j).getCustomer_id())) {
                                    employeeList.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                Collections.sort(employeeList, new Comparator<HttpContacts>() {
                    @Override
                    public int compare(HttpContacts lhs, HttpContacts rhs) { //对数组进行字母表排序
                        String str1 = lhs.getFirstChart();
                        String str2 = rhs.getFirstChart();
                        // Letters are compared first and full names break ties. "#" sorts after
                        // any other letter, so B, #, A becomes A, B, #.
                        if (str1.equals(str2)) {
                            return lhs.getFullname().compareTo(rhs.getFullname());//如果头一个字母相等再排列名称
                        }
                        if (("#").equals(str1)) {
                            return 1;
                        } else if (("#").equals(str2)) {
                            return -1;
                        }
                        return str1.compareTo(str2);
                    }
                });


                List<HttpContacts> employeeCheckedList = new ArrayList<>();
                if(getHoldingActivity() instanceof SelectUserActivity){
                    // The host's bottom list holds the contacts already chosen; it stays empty
                    // when the host is not a SelectUserActivity.
                    employeeCheckedList = (List<HttpContacts>) ((SelectUserActivity)getHoldingActivity()).getBottomAdapter().getListData();
                }



                if (Pub.isListExists(employeeList)) {
                    for (HttpContacts model : employeeList) {
                        if (Pub.isListExists(employeeCheckedList)) {
                            for (HttpContacts temp : employeeCheckedList) {
                                // A fetched contact equal to a chosen one is ticked and takes that
                                // entry's place at the same index, so the bottom list and the row
                                // hold the same object.
                                if (model.equals(temp)) {
                                    model.setChecked(true);
                                    int index = employeeCheckedList.indexOf(model);
                                    employeeCheckedList.remove(temp);
                                    employeeCheckedList.add(index, model);
                                    break;
                                }
                            }
                        }

                    }
                }


                getView().setList(employeeList,  isLoadMore);
                // Because the list is sorted, the first index of each letter is recorded in order:
                // A, A, B, # gives A→0, B→2, #→3 and the letters "AB#".
                StringBuilder firstLetter = new StringBuilder();
                LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
                if (Pub.isListExists(employeeList)) {
                    for (int i=0;i<employeeList.size();i++) {
                        HttpContacts contact = employeeList.get(i);
                        if(contact!=null && !map.containsKey(contact.getFirstChart())){
                            map.put(contact.getFirstChart(),i);
                            firstLetter.append(contact.getFirstChart());
                        }
                    }
                }
                getView().setLinkMap(map,firstLetter.toString());
                // Caches the processed list in the host, which lets getObservable skip the network
                // next time.
                if(getHoldingActivity() instanceof SelectUserActivity){
                    ((SelectUserActivity)getHoldingActivity()).setOutUser(employeeList);
                }

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap todoHashMap) {
        // When the host already has a non-empty cached list, it is shown with a rebuilt letter
        // index, and null is returned instead of the contacts request.
        if(getHoldingActivity() instanceof SelectUserActivity){
            List<HttpContacts> employeeCheckedList = ((SelectUserActivity)getHoldingActivity()).getOutUser();
            if (Pub.isListExists(employeeCheckedList)) {
                getView().setList(employeeCheckedList, false);
                StringBuilder firstLetter = new StringBuilder();
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                if (Pub.isListExists(employeeCheckedList)) {
                    for (int i = 0; i < employeeCheckedList.size(); i++) {
                        HttpContacts contact = employeeCheckedList.get(i);
                        if (contact != null && !map.containsKey(contact.getFirstChart())) {
                            map.put(contact.getFirstChart(), i);
                            firstLetter.append(contact.getFirstChart());
                        }
                    }
                }
                getView().setLinkMap(map, firstLetter.toString());
                return null;
            }
        }
        return RetrofitClient.createApi(UserService.class).getContactsList(todoHashMap);
    }

    public SelectUserModel getModel() {
        return mModel;
    }
    /**
     * The only way isRemove gets set; handleArguments does not read it.
     */
    public void setRemove(boolean remove) {
        isRemove = remove;
    }

}
