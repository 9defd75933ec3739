/*
 * Loads the department tree with its contacts for SelectDepartmentFragment and keeps it in step
 * with SelectUserActivity. Request parameters come from the SelectUserModel and the no-active flag
 * in the arguments. On success, the department's users are swapped for the matching objects
 * already held in the activity's list; the tree is then cached in the activity and handed to the
 * view. When the activity already holds a tree and select-all is hidden, the cached tree is shown
 * and no request is built.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectdepart;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentPresent  extends WxListPresenter<SelectDepartmentView>{
    SelectUserModel mModel;
    boolean isNoActive;
    public  SelectUserModel getModel(){
        return mModel;
    }

    @Override
    public void handleArguments(Bundle extras) {
        super.handleArguments(extras);

        // These are the same keys the fragment's factory methods write.
        mModel= (SelectUserModel) getParams("select_user_model");
        isNoActive=getParamsBool("isNoActive");

    }

    @Override
    protected Observer<HttpModel<HttpDepartment>> getSubscriber(boolean isRefresh) {
        return new AppPresenter<SelectDepartmentView>.WxNetWorkObserver<HttpModel<HttpDepartment>>(){
            @Override
            public void onSuccess(HttpModel<HttpDepartment> t) {
                HttpDepartment department=t.getData();
                // Contacts already in the activity's adapter. Matching department users are
                // replaced by these same instances, so a check made in either list shows in both.
                List<HttpContacts> userList=((SelectUserActivity)getHoldingActivity()).getAdapter().getListData();
               changeDepartmentFromUserlist(department,userList);
                ((SelectUserActivity)getHoldingActivity()).setDepartMent(department);
                // The view may be detached by the time the response arrives.
                if(getView()!=null){
                    getView().setDepartment(department);
                }

            }
        };
    }

    /**
     * 用已有人员列表中的对象替换部门中的人员，并递归处理子部门。
     */
   private void changeDepartmentFromUserlist(HttpDepartment department,List<HttpContacts> userList){
       // Nothing changes when the user list is missing or empty, child departments included,
       // because this return comes before the recursion.
       if(department ==null){
           return;
       }
       if(!Pub.isListExists(userList)){
           return;
       }
       if(Pub.isListExists(department.getUsers())){
           List<HttpContacts> httpContacts=new ArrayList<>();
           // Users with no equal entry in userList are dropped, and a user matching several
           // entries is added once per match. Cost is the number of users times the list size, for
           // each department.
           for (HttpContacts contacts:department.getUsers()){
               for (HttpContacts userDepatmentcontacts:userList){
                   if(contacts.equals(userDepatmentcontacts)){
                       httpContacts.add(userDepatmentcontacts);
                   }
               }
           }
           department.setUsers(httpContacts);
           // When select-all is shown, the department's check state follows the activity's
           // select-all flag, but only for departments that have users.
           if(((SelectUserActivity)getHoldingActivity()).isShowSelectAll()){
               department.setChecked(((SelectUserActivity)getHoldingActivity()).isSelectAll());

           }


       }
       if(Pub.isListExists(department.getChild_department())){
           for (HttpDepartment httpDepartment:department.getChild_department()){
               changeDepartmentFromUserlist(httpDepartment,userList);
           }
       }
   }

    @Override
    protected Observable getObservable(WxMap map) {
        // A tree cached by an earlier load is reused when select-all is hidden: the view gets it
        // directly and null is returned in place of a request.
        HttpDepartment department=((SelectUserActivity)getHoldingActivity()).getDepartMent();
        if(department!=null&&!((SelectUserActivity)getHoldingActivity()).isShowSelectAll()){
            getView().setDepartment(department);
            return null;
        }
        return RetrofitClient.createApi(UserService.class).getDepartContactsList(map);

    }

    @Override
    protected void setMap(WxMap map) {
        // One page of up to 1000 contacts, matching the disabled paging in the fragment.
        map.put("per_page","1000");
        // mModel must already be set by handleArguments when this runs.
        map.put("course_id", mModel.getCourse_id());

        map.put("out_group","1");
        // type is sent as 1 when the flag is set and 0 otherwise; is_online is sent as 1 or 9 in
        // the same way.
        if(isNoActive){
            map.put("type","1");
        }else {
            map.put("type", "0");
        }
        if(mModel.isOnlyOnline()){
            map.put("is_online","1");
        }else{
            map.put("is_online", "9");
        }
    }


}
