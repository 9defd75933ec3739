/*
 * Edit mode of the add-employee screen. It reads organization_user_id from the bundle, reloads
 * that employee on every refresh, saves through updateEmployee instead of an add, and adds a
 * delete action behind a confirmation dialog. The mobile field is locked, so the phone number
 * cannot be changed here.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;

public class EditEmployeActivity extends AddEmployeActivity {


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Read after super so the base class's bundle handling runs first. onRefresh and the
        // delete action both rely on this id.
        organization_user_id = getParamsString("organization_user_id");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The presenter answers asynchronously through setUserInfo, which fills the form.
        getPresenter().getEmployeInfo(organization_user_id);
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightText2("删除", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {

                // The dialog asks whether to remove the employee from all of their departments and
                // delete them. delectUser runs only when the confirm button is pressed.
                showDialog(new DialogModel("是否确认将该员工从所在所有部门移除并删除此人")
                        .setSureText("确认删除")
                        .setCancelText("取消")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().delectUser(organization_user_id);
                            }
                        }));

            }
        });

        //编辑
        mTel.setTextColor(ContextCompat.getColor(getContext(),R.color.gray3));
        // Grayed and disabled so the mobile number stays as loaded.
        mTel.setEnabled(false);

    }

    @Override
    public String setAppTitle() {
        return "员工编辑";
    }

    @Override
    public String setRightTitleText() {
        return "";
    }

    @Override
    public String setRightTitleText(boolean isText1) {
        return super.setRightTitleText(isText1);
    }

    @Override
    public void OnRightMenuClick() {

    }

    @Override
    public void setUserInfo(PostEmployeeModel data) {

        super.setUserInfo(data);


    }

    @Override
    protected void saveUser(PostEmployeeModel postEmployeeModel) {
        // Sends the base screen's save to update, which closes the screen on success.
        getPresenter().updateEmployee(postEmployeeModel);
    }


    @Override
    public int setViewInVisible(){
        return 17;
    }
}
