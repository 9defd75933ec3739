/*
 * Lets the user pick contacts for the group passed in as "groupDepartment". getParamsFromBundle
 * gives the presenter the members already in the list and the add flag. check then either sends
 * the selection back to the caller or asks the presenter to add the staff to the group. Opening
 * search, outside users or department hides the search bar and select-all row after saving the
 * bar's visibility, and events 2082–2084 restore it.
 */
package com.raltevia.weixue_rn.vp.company.organization.group;

import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.searchuser.SearchSelectUserFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectchild.SelectOutUserFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectdepart.SelectDepartmentFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends SelectUserActivity<HttpContacts, SelectGroupView, SelectGroupPresenter> implements SelectGroupView {

    private List<HttpContacts> userList;
    private HttpGroup httpGroupDepartment;
    private boolean mIsAdd;
    public List<HttpContacts> searchList;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The presenter compares these against each loaded page and, when not in add mode, drops
        // contacts already in this list.
        userList = paramModel.getUserList();
        ((SelectGroupPresenter) getPresenter()).setUserList(userList);
        httpGroupDepartment = (HttpGroup) getParams("groupDepartment");
        // With no group parameter, mIsAdd stays false, so check goes to addStaff, which returns at
        // once on a null group.
        if (httpGroupDepartment != null){
            mIsAdd = httpGroupDepartment.isAdd();
            ((SelectGroupPresenter) getPresenter()).setIsAdd(mIsAdd);
        }
    }



    @Override
    public SelectGroupPresenter createPresenter() {
        return new SelectGroupPresenter();
    }

    @Override
    public String setAppTitle() {
        return "添加零星人员";
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void check() {
        mAlertMessage = "您未选择人员";
        // A null result from checkSelectCount ends the check with nothing sent or saved.
        List<HttpContacts> list = checkSelectCount();
        if (list == null){
            return;
        }
        if (mIsAdd){
            // The caller's action id is used when it is positive; otherwise 2033 is used. For
            // example, an id of 0 sends 2033, and an id of 7 sends 7.
            notifyListBack(getAction_id() > 0 ? getAction_id() : 2033, list);
            finish();
        }else {
            ((SelectGroupPresenter) getPresenter()).addStaff(list, httpGroupDepartment);
        }
    }

    /**
     * Holds the search bar's visibility from the last sub-screen opened, so event can put it back.
     */
    private int visibility;

    @Override
    protected void goSearch() {
        isShowDown = false;
        visibility = mSearchPeople.getVisibility();
        mSearchPeople.setVisibility(View.GONE);
        mLLSelectAll.setVisibility(View.GONE);
        List<HttpContacts> list = new ArrayList<>();
        list.addAll(bottomAdapter.getListData());
        // userList must be non-null here, because addAll of null throws. The selected bottom items
        // and the existing members are merged, so the search fragment sees both.
        list.addAll(userList);
        paramModel.setUserList(list);
        // Exposes the same merged list that was just stored in paramModel.
        searchList = paramModel.getUserList();
        mSearchSelectUserFragment = SearchSelectUserFragment.newRemoveInstance(paramModel.getCourse_id(), paramModel.isShowOutSelect(), paramModel);
        getFragmentManagerDelegate().addFragment(R.id.child_container, mSearchSelectUserFragment, true);
    }

    @Override
    protected void goOutUser() {
        isShowDown = false;
        visibility = mSearchPeople.getVisibility();
        mSearchPeople.setVisibility(View.GONE);
        mLLSelectAll.setVisibility(View.GONE);
        List<HttpContacts> list = new ArrayList<>();
        list.addAll(bottomAdapter.getListData());
        list.addAll(userList);
        paramModel.setUserList(list);
        mSelectOutUserFragment = SelectOutUserFragment.newRemoveInstance(paramModel);
        getFragmentManagerDelegate().addFragment(R.id.child_container, mSelectOutUserFragment, true);
    }

    @Override
    public void event(int what) {
        super.event(what);
        // These events restore the saved visibility. If no sub-screen was opened first, visibility
        // is still 0, which is View.VISIBLE.
        switch (what) {
            //查询人员返回刷新数据
            case 2082:
            case 2083:
            case 2084:
                mSearchPeople.setVisibility(visibility);
                setSelectAllVisible();
                isShowDown = true;
                break;
        }
    }

    @Override
    protected void goDepartment() {
        visibility = mSearchPeople.getVisibility();
        mSearchPeople.setVisibility(View.GONE);
        mLLSelectAll.setVisibility(View.GONE);
        isShowDown = false;
        // Unlike search and outside users, this path leaves paramModel's user list as it is.
        mDepartUserFragment = SelectDepartmentFragment.newInstance(paramModel, "按部门选择");
        getFragmentManagerDelegate().addFragment(R.id.child_container, mDepartUserFragment, true);
    }


    @Override
    public boolean eventEnable() {
        // Returning true lets event above receive notifications.
        return true;
    }
}
