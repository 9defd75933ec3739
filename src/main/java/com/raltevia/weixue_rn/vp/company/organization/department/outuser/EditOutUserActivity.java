/*
 * Adapts the employee-editing screen to external partners. It changes the title, reports "1" from
 * getOutGroup, and turns the right menu into a delete action guarded by a confirmation dialog.
 * After the parent's init it hides the selection and parent-department sections and shows the
 * remark section.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.EditEmployeActivity;

public class EditOutUserActivity extends EditEmployeActivity {
    @BindView(R.id.add_employefragment_layout_remark_layout)
    View remarkLayout;

    @BindView(R.id.add_employefragment_layout_select_layout)
    View selectLayout;

    @BindView(R.id.add_employefragment_layout_parent_layout)
    View departLayout;

    @Override
    public String setAppTitle() {
        return "编辑外部合作伙伴";
    }

    @Override
    protected String getOutGroup() {
        return "1";
    }

    @Override
    public void OnRightMenuClick() {
        // Deletion is requested only from the dialog's sure button. It passes the
        // organization_user_id field used by the parent edit screen to the presenter.
        showDialog(new DialogModel("是否确认将该外部合作伙伴删除")
                .setSureText("确认删除")
                .setCancelText("取消")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().delectUser(organization_user_id);
                    }
                })
        );
    }

    @Override
    protected void init() {
        // The parent must initialise first so these visibility changes are not overwritten.
        super.init();
        selectLayout.setVisibility(View.GONE);
        departLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.VISIBLE);
    }
}
