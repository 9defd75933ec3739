/*
 * Lets the user choose one member to become the new primary administrator and submit that choice.
 * Tapping the member row opens the shared user picker, set up for a single pick with no self, no
 * outside users and no departments. The picked list comes back through setFromOtherList, is kept
 * in the list field and shown as text. The confirm button hands that same field to the presenter's
 * save. The field stays null until a pick returns, so an early tap on confirm reaches save with
 * null, and save then shows its prompt.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change.save;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.List;

public class ChangeAdminSaveActivity extends WxActivtiy<Object, ChangeAdminSaveView, ChangeAdminSavePresenter> implements ChangeAdminSaveView {
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.cl_member)
    ConstraintLayout clMember;
    @BindView(R.id.ensure_button)
    WxButton wxButton;

    public static void show(Context context) {
        context.startActivity(new Intent(context,ChangeAdminSaveActivity.class));
    }

    /**
     * Current selection, shared by the picker callback, the picker launch (as the prior choice)
     * and save; null until the first pick returns.
     */
    List<HttpContacts> list;
    @Override
    protected void setFromOtherList(int requestCode, List list) {
        // The base class handles the result first; only the picker's request code updates this
        // screen.
        super.setFromOtherList(requestCode, list);
        // result of the user selection screen
        if (requestCode == 2033)
        {
            this.list =list;
            setTvMember(list);
        }
    }

    @Override
    public ChangeAdminSavePresenter createPresenter() {
        return new ChangeAdminSavePresenter();
    }

    @Override
    public String setAppTitle() {
        return "更换主管理员";
    }

    /**
     * Joins the full names with commas and no trailing separator, so [Li, Wang] gives "Li,Wang"
     * and one entry gives just that name; a list that Pub.isListExists rejects shows the
     * placeholder instead.
     */
    public void setTvMember(List<HttpContacts> list) {
        if (Pub.isListExists(list))
        {
            String text ="";
            for (int i=0;i<list.size();i++)
            {
                if (i != list.size()-1)
                {
                    text = text + list.get(i).getFullname()  + ",";
                }else
                {
                    text = text + list.get(i).getFullname();
                }
            }

            tvMember.setText(text);
        }else
        {
            tvMember.setText("请选择人员");
        }
    }

    @Override
    protected void init() {
        super.init();
        clMember.setOnClickListener(v -> {
            SelectUserModel selectUserModel = new SelectUserModel();
            selectUserModel.setType(0);
            selectUserModel.setNoSelf(true);
            selectUserModel.setCanAddUser(false);
            selectUserModel.setCanSelectOutUser(false);
            selectUserModel.setCanSelectDepartment(false);
            selectUserModel.setCanSelectUserByDepartment(false);
            selectUserModel.setSingerSelect(true);
            // Hands the picker the current selection, which is null before any pick.
            selectUserModel.setUserList(list);
            WxActivityUtil.toSelectUserActivity(getContext(), selectUserModel);
        });
        wxButton.setOnClickListener(v -> {
            // Passes the field as it stands, possibly null or empty; the presenter checks it
            // before any request.
            getPresenter().save(list);
        });
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_admin_save;
    }
}
