/*
 * Edits or deletes an existing department and reuses AddDepartmentFragment's layout and fields.
 * Only department_id arrives in the arguments. onRefresh asks the presenter for the details, and
 * setData keeps them in mydepart, rebuilds parentDepartment, and fills in the name, parent and
 * managers. The new parent or managers are picked in other screens, and their lists come back
 * through setFromOtherList. Save sends mydepart to updateDepartment, and the right menu deletes
 * after a confirmation. Either success arrives as event(1000), which sends refresh code 2014 and
 * calls OnLeftMenuClick.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.company.organization.department.departselect.SingerSelectDepartActivity;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class EditDepartFragment extends AddDepartmentFragment {

    private String department_id;

    /**
     * Hides the parent class's mainUser; both fields are bound to the same view, and the code in
     * this class uses this one.
     */
    @BindView(R.id.adddepartment_fragment_main_user)
    WxTextView mainUser;

    /**
     * The current manager selection; it starts null and is set from the loaded details or from the
     * picker's result.
     */
    private List<HttpContacts> managers;

    /**
     * The loaded details; null until setData runs, and while null onViewClicked ignores every tap.
     */
    private HttpDepartment mydepart;

    @BindView(R.id.adddepartment_fragment_main_user_layout)
    LinearLayout mainUserLayout;

    /**
     * Despite the parameter name, the value is the id of the department to edit, stored under
     * department_id.
     */
    public static EditDepartFragment newInstance(String parentDepartment) {
        Bundle args = new Bundle();
        args.putSerializable("department_id", parentDepartment);

        EditDepartFragment fragment = new EditDepartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();


        // The managers row is shown only on this screen.
        mainUserLayout.setVisibility(View.VISIBLE);

        // Looks the views up directly when binding has left them unset.
        if (mName == null)
            mName = (WxEditText) dom(R.id.adddepartment_fragment_name);

        if (mParent == null)
            mParent = (WxTextView) dom(R.id.adddepartment_fragment_parent);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Each refresh reloads the details, which replaces mydepart and the contents of the form.
        getPresenter().getDepartmentInfo(department_id);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // newInstance here puts only department_id into the arguments.
        department_id = getParamsString("department_id");
    }

    @Override
    protected void onRightMenuClick(View view) {
        // Deletion runs only from the confirm button; cancelling does nothing.
        showDialog(new DialogModel("是否确认将该部门删除吗").setSureText("确认删除").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().delectDepart(department_id);
            }
        }));
    }

    @Override
    public void setData(HttpDepartment data) {
        super.setData(data);
        this.mydepart = data;
        // createParents must run before setParents so that the label shows the loaded parent
        // rather than an earlier one.
        createParents(data);
        setParents();
        mName.setText(data.getName());

        setManagers(data.getManagers());
    }

    /**
     * Appends each full name followed by a space, so managers A and B give "A B "; a list that
     * Pub.isListExists rejects leaves the label empty.
     */
    private void setManagers(List<HttpContacts> managers) {
        this.managers = managers;
        StringBuilder sb = new StringBuilder();
        if (Pub.isListExists(managers)) {
            for (HttpContacts managersBean : managers) {
                sb.append(managersBean.getFullname());
                sb.append(" ");
            }
        }
        mainUser.setText(sb.toString());
    }

    /**
     * Builds a parent that carries only the id and name stored on the loaded department, which is
     * all setParents needs.
     */
    private void createParents(HttpDepartment mydepart) {
        parentDepartment = new HttpDepartment();
        parentDepartment.setDepartment_id(mydepart.getParent_id());
        parentDepartment.setName(mydepart.getParent_name());
    }

    @OnClick({R.id.adddepartment_fragment_parent, R.id.company_register_activity_save, R.id.adddepartment_fragment_main_user})
    public void onViewClicked(View view) {

        if (mydepart == null) return;


        switch (view.getId()) {
            case R.id.adddepartment_fragment_parent:
                Intent intent = new Intent(getContext(), SingerSelectDepartActivity.class);
                // The picker receives the department being edited.
                intent.putExtra("department", mydepart);
                startActivity(intent);
                break;
            case R.id.company_register_activity_save:

                String name = mName.getText().toString();
                // Unlike the add screen, a blank name returns silently, with no toast.
                if (Pub.isStringEmpty(name)) {
                    return;
                }

                // A parent picked earlier is already copied into mydepart by setFromOtherList, so
                // only the name and managers are written here.
                mydepart.setName(name);
                if (managers != null) {
                    mydepart.setManagers(managers);
                }

                getPresenter().updateDepartment(mydepart);

                break;
            case R.id.adddepartment_fragment_main_user:

                SelectUserModel selectUserModel = new SelectUserModel();
                selectUserModel.setCanAddUser(false);
                selectUserModel.setCanSelectDepartment(false);
                selectUserModel.setCanSelectOutUser(false);
                selectUserModel.setCanSelectUserByDepartment(false);
                selectUserModel.setDepartment_id(mydepart.getDepartment_id());
                // Limits the picker to users in this department and preloads it with the current
                // managers.
                selectUserModel.setType(4);
                selectUserModel.setUserList(managers);
                WxActivityUtil.toSelectUserActivity(getContext(), selectUserModel);
                break;
        }


    }

    @Override
    protected void setFromOtherList(int requestCode, List data) {
        switch (requestCode) {
            case 2002:
                // Request 2002 carries the chosen department as the first element; an empty list
                // keeps the old parent. The parent is copied into mydepart so that the next save
                // sends it.
                if (Pub.isListExists(data)) {
                    parentDepartment = (HttpDepartment) data.get(0);
                    if (mydepart != null) {
                        mydepart.setParent_id(parentDepartment.getDepartment_id());
                        mydepart.setParent_name(parentDepartment.getName());
                    }
                }

                // Runs even when no new parent came back, and redraws the current one.
                setParents();

                break;
            case 2033:
                // Request 2033 replaces the manager list without a type check; setManagers stores
                // it again and redraws the label.
                managers = data;
                setManagers(data);
                break;
            default:
                super.setFromOtherList(requestCode, data);
                break;
        }
    }

    @Override
    public void event(int wxMsg) {
        switch (wxMsg) {
            // Success of both update and delete lands here, and it sends refresh code 2014 rather
            // than the add screen's 2001.
            case 1000:
                notifyOtherOnRefresh(2014);
                OnLeftMenuClick();
                break;
            default:
                super.event(wxMsg);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.adddepartment_fragment;
    }

    @Override
    public String setAppTitle() {
        return "部门设置";
    }

    @Override
    public String setRightTitleText() {
        return "删除";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
