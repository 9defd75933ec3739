/*
 * Screen for adding or editing a child-admin group. It collects three inputs: members, the
 * management range and the auths. Edit mode is chosen by whether a "group" extra was passed; show
 * passes one and showAdd does not. Members come back through setFromOtherList. The range and the
 * auths come back through onActivityResult. All three are kept in the list, type and listAuth
 * fields and mirrored into the text views. The confirm button hands those fields to the presenter,
 * which validates them, sends the request and closes this screen on success.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.HttpAdminGroup;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuth;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuthBean;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.SelectAdminAuthActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.range.SelectAdminRangeActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.List;

public class EditChildAdminActivity extends WxActivtiy<Object, EditChildAdminView, EditChildAdminPresenter> implements EditChildAdminView{

    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.cl_range)
    ConstraintLayout clRange;
    @BindView(R.id.cl_auth)
    ConstraintLayout clAuth;
    @BindView(R.id.cl_member)
    ConstraintLayout clMember;

    @BindView(R.id.del_button)
    WxButton delButton;
    @BindView(R.id.ensure_button)
    WxButton wxButton;
    /**
     * The chosen members; they are replaced wholesale when the user picker returns.
     */
    List<HttpContacts> list;
    /**
     * -1 means no range chosen yet; the presenter's checkNull rejects -1.
     */
    int type=-1;
    /**
     * Non-null only in edit mode; null switches every branch below to add mode.
     */
    private HttpAdminGroup httpAdminGroup;
    /**
     * The auth list shown and sent; only entries with isSelected true are sent.
     */
    private List<HttpAdminAuth> listAuth;

    /**
     * Opens in edit mode; the group travels as an extra, so it must be storable in an Intent.
     */
    public static void show(Context context, HttpAdminGroup httpAdminGroup) {
        Intent intent = new Intent(context, EditChildAdminActivity.class);
        intent.putExtra("group", httpAdminGroup);
        context.startActivity(intent);
    }

    /**
     * Opens in add mode with no extra, so getParams("group") yields null.
     */
    public static void showAdd(Context context) {
        Intent intent = new Intent(context, EditChildAdminActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        httpAdminGroup = (HttpAdminGroup) getParams("group");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_child_admin;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the group from the server only in edit mode, since add mode has no group id.
        if (httpAdminGroup != null)
            getPresenter().getGroupInfo(httpAdminGroup);
    }

    @Override
    protected void init() {
        super.init();
        // Edit mode shows a red delete button, labels the confirm button as save and preloads the
        // current members, range and auths.
        if (httpAdminGroup != null) {
            delButton.setVisibility(View.VISIBLE);
            delButton.setBackgroundColor(Color.RED);
            delButton.setTextColor(Color.WHITE);
            wxButton.setText("保存");
            //设置数据展示
            list = httpAdminGroup.getOrganization_users();
            // Parses the group's domain string into the range type, with -1 as the fallback. A -1
            // later fails validation until the user picks a range.
            type = Pub.getInt(httpAdminGroup.getDomain(), -1);
            listAuth = httpAdminGroup.getAuths();
            // Marks every existing auth as selected. checkNull needs at least one selected auth,
            // and update sends only selected ones. Without this loop, saving an untouched group
            // would be rejected or would drop its auths.
            if (Pub.isListExists(listAuth)) {
                for (int i = 0; i < listAuth.size(); i++) {
                    HttpAdminAuth httpAdminAuth = listAuth.get(i);
                    httpAdminAuth.setSelected(true);
                    listAuth.set(i, httpAdminAuth);
                }
            }
            setTvMember(list);
            // false lists every auth, which is correct here because all were just marked selected.
            setTvAuth(false, listAuth);
            setTvRange(type);
        } else {
            delButton.setVisibility(View.GONE);
        }
        // Delete asks for confirmation first; only the sure button calls the presenter. The button
        // is visible only in edit mode, so httpAdminGroup is non-null when this fires.
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new DialogModel("确认删除此权限组吗？")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteGroup(httpAdminGroup);
                            }
                        }));

            }
        });
        // Update needs the existing group for its id; save creates a new group from the same three
        // inputs.
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (httpAdminGroup != null) {
                    getPresenter().update(httpAdminGroup, list, type, listAuth);
                } else
                    getPresenter().save(list, type, listAuth);
            }
        });
        clRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAdminRangeActivity.show(getHoldingActivity());
            }
        });
        clAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current list, with its selected flags, to the auth picker so that
                // earlier choices stay ticked.
                HttpAdminAuthBean httpAdminAuthBean = new HttpAdminAuthBean();
                httpAdminAuthBean.setList(listAuth);
                SelectAdminAuthActivity.show(getHoldingActivity(), httpAdminAuthBean);
            }
        });
        clMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-select picker limited to individual users: no self, no outside users, no
                // departments and no adding new users. The current list is handed over as the
                // starting selection.
                SelectUserModel selectUserModel = new SelectUserModel();
                selectUserModel.setType(0);
                selectUserModel.setNoSelf(true);
                selectUserModel.setCanAddUser(false);
                selectUserModel.setCanSelectOutUser(false);
                selectUserModel.setCanSelectDepartment(false);
                selectUserModel.setCanSelectUserByDepartment(false);
                selectUserModel.setSingerSelect(false);
                selectUserModel.setUserList(list);
                WxActivityUtil.toSelectUserActivity(getContext(), selectUserModel);
            }
        });
    }

    @Override
    protected void setFromOtherList(int requestCode, List otherList) {
        super.setFromOtherList(requestCode, otherList);
        // Only result code 2033 is handled; it replaces the member list and refreshes its label.
        if (requestCode == 2033) {
            list = otherList;
            setTvMember(list);
            return;
        }
    }

    /**
     * Joins auth names with newlines. With isEdit true, only selected entries are joined, and a
     * newline is added only after the first hit. For example, with a selected, b unselected and c
     * selected, the label is "a\nc". An empty list or null shows the placeholder.
     */
    public void setTvAuth(boolean isEdit, List<HttpAdminAuth> listAuth) {
        if (Pub.isListExists(listAuth)) {
            String text = "";
            for (int i = 0; i < listAuth.size(); i++) {
                if (isEdit) {
                    if (listAuth.get(i).isSelected())
                        text += (text.isEmpty() ? "" : "\n") + listAuth.get(i).getAuth_name();
                } else {
                    text += (i == 0 ? "" : "\n") + listAuth.get(i).getAuth_name();
                }
            }
            tvAuth.setText(text);
        } else {
            tvAuth.setText("请选择");
        }
    }

    /**
     * Joins full names with commas and no trailing comma. For example, A, B and C give "A,B,C". An
     * empty list or null shows the placeholder.
     */
    public void setTvMember(List<HttpContacts> list) {
        if (Pub.isListExists(list)) {
            String text = "";
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1)
                    text += list.get(i).getFullname() + ",";
                else
                    text += list.get(i).getFullname();
            }
            tvMember.setText(text);
        } else {
            tvMember.setText("请选择人员");
        }
    }

    /**
     * Range 0 shows the whole-company label and range 1 the own-department-and-below label. Any
     * other value leaves the text unchanged.
     */
    public void setTvRange(int type) {
        if (type == 0) {
            tvRange.setText("全公司");
        } else if (this.type == 1) {
            tvRange.setText("所属部门以及下级部门");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous range and auths stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 999) {
                // Code 999 carries the range as the int extra "type"; if it is missing, the
                // default is 0.
                type = data.getIntExtra("type", 0);
                setTvRange(type);
            } else if (requestCode == 998) {
                // Code 998 carries the whole auth list, with selected flags, as the serializable
                // "bean". The label then shows only the selected entries.
                HttpAdminAuthBean httpAdminAuthBean = (HttpAdminAuthBean) data.getSerializableExtra("bean");
                listAuth = httpAdminAuthBean.getList();
                setTvAuth(true, listAuth);
            }
        }
    }

    @Override
    public String setAppTitle() {
        return "编辑子管理员";
    }

    @Override
    public EditChildAdminPresenter createPresenter() {
        return new EditChildAdminPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
