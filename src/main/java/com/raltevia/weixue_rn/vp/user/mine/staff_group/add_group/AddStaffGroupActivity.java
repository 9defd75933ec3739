/*
 * Screen that either creates a new staff group or shows and edits an existing one, with the mode
 * chosen by the "isAdd" extra that showAdd or showEdit puts in. In add mode the name is typed in
 * place, picked departments and members live only in the two adapters, and the bottom button
 * passes them to the presenter's addGroup. In edit mode the group is loaded through the presenter
 * into setData, and each LiveDataBus success event reloads it. Pickers hand their results back
 * through setFromOtherList, keyed by action id. The permission event decides which add links,
 * delete links and buttons are visible.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.add_group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGroupInfoModel;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.organization.EditOrgGroupNameFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.add_depart.AddDepartActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.del_depart.DeleteDepartActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.del_member.DeleteMemberActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.show_depart.ShowDepartStaffActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:员工分组添加
 */
public class AddStaffGroupActivity extends WxActivtiy<Object, AddStaffGroupView, AddStaffGroupPresenter> implements AddStaffGroupView {
    /**
     * True when creating a group, false when showing an existing one. It is read from the extras
     * in getParamsFromBundle before init, and it decides the title, the button text and colour,
     * whether the name is edited in place, and whether bus events trigger a reload.
     */
    private boolean isAdd;
    /**
     * Never null after getParamsFromBundle: it is either the group passed to showEdit or a fresh
     * empty HttpGroup. The add and delete screens receive this same instance.
     */
    private HttpGroup httpGroup;//设置一个编辑或者添加都使用的对象
    /**
     * Trimmed group name kept up to date by the etTitle watcher. Only checkButtonState reads it.
     */
    private String mTitle;
    boolean canChange = false;//个人名称编辑只更新一次
    /**
     * Replaced with a new observer on each tap of the name row in edit mode.
     */
    Observer<String> nameObserver;
    private TextView tvDepartCount, tvStaffCount;
    private RecyclerView rvDepartment, rvMember;
    private BaseQuickAdapter<HttpGroup, BaseViewHolder> mDepartmentAdapter;
    private BaseQuickAdapter<HttpContacts, BaseViewHolder> mStaffAdapter;
    /**
     * Stays false until a COMPANY_HAS_GROUP_PERMISSION event arrives. In edit mode it gates
     * renaming, the delete links and the bottom button.
     */
    private boolean mHasPermission;
    /**
     * Both fields are assigned the same EditText in init, so the length watcher and the title
     * watcher act on one view.
     */
    private EditText etTitle, mEditName;
    private ImageView ivRight;
    private WxButton wxButtonNext;
    private TextView tvDepartAdd, tvMemberAdd, tvDepartDelete, tvMemberDelete;
    private View tvDepartDivide, tvMemberDivide;

    //限制分组名长度，中文等非ASCII字符按2计
    private TextWatcher textWatcher = new TextWatcher() {
        // Cursor range captured at the start of afterTextChanged, then moved left as characters
        // are deleted.
        private int editStart;
        private int editEnd;
        // Limit in weighted units as counted by calculateLength, so it allows 30 ASCII characters
        // or 15 Chinese characters.
        private int maxLen = 30;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is read before any deletion, so trimming happens just before the
            // cursor, where the text was typed.
            editStart = mEditName.getSelectionStart();
            editEnd = mEditName.getSelectionEnd();
            // The watcher is detached so that setText below does not re-enter afterTextChanged and
            // recurse.
            mEditName.removeTextChangedListener(textWatcher);
            if (!TextUtils.isEmpty(mEditName.getText())) {
                mEditName.getText().toString().trim();
                // Each pass deletes the one character before the cursor and steps the cursor back.
                // Example: 15 Chinese characters (30 units) plus one more typed at the end gives
                // 32 units with the cursor at 16, so delete(15,16) brings it back to 30.
                while (calculateLength(s.toString()) > maxLen) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            }
            // Writing the text back also fires the title watcher that is still attached, so mTitle
            // and the button state follow the trimmed text.
            mEditName.setText(s);
            mEditName.setSelection(editStart);
            // Reattached so the next edit is measured again.
            mEditName.addTextChangedListener(textWatcher);
        }

        private int calculateLength(String text) {
            char[] chars = text.toCharArray();
            int length = 0;
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] >= '\u2e80' && chars[i] <= '\ufe4f' || chars[i] >= '\ua13f' && chars[i] <= '\uaa40'
                        || chars[i] >= '\u0080') {
                    length += 2;
                } else {
                    length++;
                }
            }
            return length;
        }
    };

    /**
     * Opens edit mode. The group travels under the "department" extra and is read back in
     * getParamsFromBundle.
     */
    public static void showEdit(Context context, HttpGroup httpGroup) {
        Intent intent = new Intent(context, AddStaffGroupActivity.class);
        intent.putExtra("isAdd", false);
        intent.putExtra("department", httpGroup);
        context.startActivity(intent);
    }

    /**
     * 新增
     *
     * @param context
     */
    public static void showAdd(Context context) {
        Intent intent = new Intent(context, AddStaffGroupActivity.class);
        intent.putExtra("isAdd", true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_staff_group;
    }

    @Override
    public AddStaffGroupPresenter createPresenter() {
        return new AddStaffGroupPresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // If the extra is missing or is not an HttpGroup, a new empty group is used, so later code
        // can dereference httpGroup without null checks.
        if (getParams("department") != null && getParams("department") instanceof HttpGroup)
            httpGroup = (HttpGroup) getParams("department");
        else
            httpGroup = new HttpGroup();
        isAdd = getParamsBoolean("isAdd");
    }

    @Override
    public String setAppTitle() {
        return isAdd ? "添加分组" : "分组信息";
    }

    /**
     * The pickers hand their picks back on the event bus (setFromOtherList).
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void setIsGetPermission(boolean isGetPermission) {

    }

    /**
     * Handles a group-info result. Both lists are replaced rather than appended (isAdd false), so
     * a reload after a delete shows only what the result holds. The name is overwritten only when
     * the result has a non-empty one.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof HttpGroupInfoModel) {
            HttpGroupInfoModel httpGroupInfoModel = (HttpGroupInfoModel) data;
            if (etTitle != null && !TextUtils.isEmpty(httpGroupInfoModel.getName())) {
                etTitle.setText(httpGroupInfoModel.getName());
            }
            setDepartList(httpGroupInfoModel.getDepartments(), false);
            setStaffList(httpGroupInfoModel.getUsers(), false);
        }
    }

    /**
     * When isAdd is true, new departments are added to the adapter's own current list and that
     * list is set again. Otherwise the list replaces the data. An empty or null input clears the
     * adapter only in replace mode. The count label then reads, for example, "（3个）" for three
     * departments, and it is hidden at zero.
     */
    private void setDepartList(List<HttpGroup> httpLists, boolean isAdd) {
        if (Pub.isListExists(httpLists)) {
            rvDepartment.setVisibility(View.VISIBLE);
            if (isAdd) {
                List<HttpGroup> oldData = mDepartmentAdapter.getData();
                oldData.addAll(httpLists);
                mDepartmentAdapter.setNewData(oldData);
            } else
                mDepartmentAdapter.setNewData(httpLists);
        } else {
            if (!isAdd) {
                mDepartmentAdapter.setNewData(null);
            }
            rvDepartment.setVisibility(View.GONE);
        }
        int count = Pub.getListSize(mDepartmentAdapter.getData());
        if (count == 0) {
            tvDepartCount.setVisibility(View.GONE);
        } else {
            tvDepartCount.setVisibility(View.VISIBLE);
            tvDepartCount.setText(String.format("（%s个）", String.valueOf(count)));
        }
        // The delete link depends on whether the list is empty, so it is re-evaluated after every
        // change.
        setDepartDeleteVisible();
    }

    /**
     * Both branches replace the adapter data, so a picker result stands for the whole member
     * selection, unlike departments, which are appended. Example: five returned contacts give
     * "（5人）".
     */
    private void setStaffList(List<HttpContacts> httpContacts, boolean isAdd) {
        if (Pub.isListExists(httpContacts)) {
            rvMember.setVisibility(View.VISIBLE);
            if (isAdd) {
                mStaffAdapter.setNewData(httpContacts);
            } else
                mStaffAdapter.setNewData(httpContacts);
        } else {
            if (!isAdd) {
                mStaffAdapter.setNewData(null);
            }
            rvMember.setVisibility(View.GONE);
        }
        int count = Pub.getListSize(mStaffAdapter.getData());
        if (count == 0)
            tvStaffCount.setVisibility(View.GONE);
        else {
            tvStaffCount.setVisibility(View.VISIBLE);
            tvStaffCount.setText(String.format("（%s人）", String.valueOf(count)));
        }
        setStaffDeleteVisible();
    }

    /**
     * Members are shown in a grid of 6 columns. mStaffAdapter is only built here, so this must run
     * before anything reads it. init calls it before requestData.
     */
    private void initRecycleView() {
        RecyclerViewUtils.InitGridRecyclerView(rvMember, getContext(), 6);
        initRecycleAdapter();
        rvMember.setAdapter(mStaffAdapter);
    }

    @Override

    protected void setFromOtherList(int action, List list) {
        super.setFromOtherList(action, list);
        switch (action) {
            case 2078: {
                // The checked flag is cleared on each returned contact in place, and the returned
                // list then replaces the member grid.
                List<HttpContacts> httpContacts = new ArrayList<>();
                if (Pub.isListExists(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        HttpContacts httpContact = (HttpContacts) list.get(i);
                        httpContact.setChecked(false);
                        httpContacts.add(httpContact);
                    }
                }
//                通过回调的list刷新所选列表
                setStaffList(list, true);
            }
            break;
            case 2079: {
                // Each returned department is unchecked and collected, and the collected list is
                // appended to the existing departments.
                List<HttpGroup> httpGroups = new ArrayList<>();
                if (Pub.isListExists(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        HttpGroup httpGroup = (HttpGroup) list.get(i);
                        httpGroup.setChecked(false);
                        httpGroups.add(httpGroup);
                    }
                }
//                通过回调的list刷新所选列表
                setDepartList(httpGroups, true);
            }
            break;
            case 2080:
//                刷新除所选部门之外的其他部门
                if (!Pub.isListExists(list)) {
                    mDepartmentAdapter.setNewData(null);
                }
                setDepartList(list, false);
                break;
            case 2081:
                setStaffList(list, false);
                break;
        }
        // Runs after every action, so in add mode the button's enabled state follows the latest
        // lists.
        checkButtonState();
    }

    @Override
    protected void init() {
        super.init();
        //删除分组成员成功
        LiveDataBus.get().with("DELETE_STAFF_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                if (!isAdd) {
                    requestData();
                }
            }
        });
        //删除分组部门成功
        LiveDataBus.get().with("DELETE_DEPART_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                if (!isAdd) {
                    requestData();
                }
            }
        });
        //增加分组部门成功
        LiveDataBus.get().with("ADD_DEPART_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                if (!isAdd) {
                    requestData();
                }
            }
        });
        LiveDataBus.get().with("ADD_GROUP_USE_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                if (!isAdd) {
                    requestData();
                }
            }
        });
        //开放分组权限
        LiveDataBus.get().with("COMPANY_HAS_GROUP_PERMISSION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The payload is unboxed to boolean, so this event must carry a non-null Boolean.
                mHasPermission = (boolean) o;
                // With permission, the button and both add links are shown, and the rename arrow
                // is shown only when editing. Without permission, the button is hidden, and the
                // add links are hidden only in edit mode, so add mode keeps them.
                if (mHasPermission) {
                    if (!isAdd) {
                        ivRight.setVisibility(View.VISIBLE);
                    }
                    wxButtonNext.setVisibility(View.VISIBLE);
                    tvDepartAdd.setVisibility(View.VISIBLE);
                    tvMemberAdd.setVisibility(View.VISIBLE);
                } else {
                    wxButtonNext.setVisibility(View.GONE);
                    if (!isAdd) {
                        tvDepartAdd.setVisibility(View.GONE);
                        tvMemberAdd.setVisibility(View.GONE);
                    }
                }
                // The delete links also depend on mHasPermission, so they are recomputed here.
                setDeleteVisible();
            }
        });

        LinearLayout layout = findViewById(R.id.ll_edit);
        wxButtonNext = findViewById(R.id.ensure_button);
        View spaceView = findViewById(R.id.view_space);
        // In add mode the button creates the group; in edit mode it dissolves the group.
        wxButtonNext.setText(isAdd ? "完成创建" : "解散分组");
        wxButtonNext.setTextColor(isAdd ? Color.WHITE : Color.RED);
        wxButtonNext.setTextColor(Color.WHITE);
        wxButtonNext.setBackgroundColor(ContextCompat.getColor(getContext(), isAdd ? R.color.green2 : R.color.red1));
        //分组名字
        mEditName = etTitle = findViewById(R.id.et_title);
        ivRight = findViewById(R.id.iv_right);
        // The existing name is prefilled with the cursor placed at its end.
        if (!TextUtils.isEmpty(httpGroup.getName())) {
            etTitle.setText(httpGroup.getName());
            etTitle.setSelection(httpGroup.getName().length());
        }
        //所选部门
        tvDepartCount = findViewById(R.id.tv_depart_count);
        //所选成员
        tvStaffCount = findViewById(R.id.tv_staff_count);
        rvDepartment = findViewById(R.id.rv_department);
        rvMember = findViewById(R.id.rv_member);
        //添加部门
        tvDepartAdd = findViewById(R.id.tv_depart_add);
        tvDepartDivide = findViewById(R.id.tv_depart_divide);
        tvDepartDelete = findViewById(R.id.tv_depart_delete);
        //添加人员
        tvMemberAdd = findViewById(R.id.tv_member_add);
        tvMemberDivide = findViewById(R.id.tv_member_divide);
        tvMemberDelete = findViewById(R.id.tv_member_delete);

        //添加时分组名可直接编辑，编辑时点击进入改名页面
        if (isAdd) {
            spaceView.setVisibility(View.GONE);
            etTitle.setEnabled(true);
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            ivRight.setVisibility(View.GONE);
            tvDepartAdd.setVisibility(View.VISIBLE);
            tvMemberAdd.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.VISIBLE);
            etTitle.setEnabled(false);
            etTitle.setFocusable(false);
            etTitle.setFocusableInTouchMode(false);
            spaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHasPermission) {
                        // canChange is false while the observer is registered and the fragment is
                        // added, so a name value delivered during that window is not written into
                        // etTitle. Only deliveries after canChange turns true update it.
                        canChange = false;
                        nameObserver = new Observer<String>() {
                            @Override
                            public void onChanged(String newName) {
                                if (canChange) {
                                    etTitle.setText(newName);
                                }
                            }
                        };
                        LiveDataBus.noViscous("UPDATE_GROUP_NAME_SUCCESS", String.class, AddStaffGroupActivity.this, nameObserver);
                        // The rename fragment receives the group id and the current trimmed name.
                        EditOrgGroupNameFragment editNameFragment = EditOrgGroupNameFragment.newInstance(httpGroup.getGrouping_id(), etTitle.getText().toString().trim());
                        addFragment(editNameFragment);
                        canChange = true;

                    }
                }
            });
        }
        // In add mode the button starts disabled, and only checkButtonState enables it.
        if (isAdd) {
            wxButtonNext.setEnabled(false);
        }

        tvDepartDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete screen receives the group, the current department list serialised to
                // JSON with Gson, and the mode.
                String departString = new Gson().toJson(mDepartmentAdapter.getData());
                //删除部门 跳转到删除部门页面
                DeleteDepartActivity.show(getContext(), httpGroup, departString, isAdd);
            }
        });

        tvMemberDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String staffStr = new Gson().toJson(mStaffAdapter.getData());
                //删除成员 跳转到删除成员页面
                DeleteMemberActivity.showDelete(getContext(), httpGroup, staffStr, isAdd);
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a name of only spaces counts as empty and keeps the button
                // disabled.
                mTitle = s.toString().trim();
                checkButtonState();

            }
        });
        // The length limit is attached only in add mode, because in edit mode the field is
        // disabled and renaming happens in the fragment.
        if (isAdd) {
            mEditName.addTextChangedListener(textWatcher);
        }
        wxButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In add mode, the presenter's addGroup receives the trimmed name and both adapter
                // lists. In edit mode, a confirmation dialog appears, and deleteGroup runs only
                // from its sure button.
                if (isAdd) {
                    //添加分组
                    getPresenter().addGroup(httpGroup, etTitle.getText().toString().trim(), mDepartmentAdapter.getData(), mStaffAdapter.getData());
                } else {
                    showDialog(new DialogModel("确定要解散该分组吗？")
                            .setTitle("确定要解散该分组吗？")
                            .setMessage("解散分组不会影响已产生内容；仅在选择分组时不再显示；")
                            .setSureText("解散")
                            .setCancelText("取消")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is dismissed before the delete request is sent.
                                    dialog.dismiss();
                                    getPresenter().deleteGroup(httpGroup);
                                }
                            })
                            .setCancelable(true)
                    );
                }
            }
        });


        tvDepartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode and the current, still unsaved name are stamped onto the shared
                // httpGroup before it is handed to the department picker. The picker also gets
                // action 2079 and both current lists as JSON.
                httpGroup.setAdd(isAdd);
                httpGroup.setName(etTitle.getText().toString().trim());
                List<HttpGroup> httpDepartList = mDepartmentAdapter.getData();
                String departmentString = new Gson().toJson(httpDepartList);
                List<HttpContacts> httpContactsList = mStaffAdapter.getData();
                String staffString = new Gson().toJson(httpContactsList);
                AddDepartActivity.show(getContext(), httpGroup, 2079, departmentString, staffString);
            }
        });
        tvMemberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The member picker is preloaded with the current members. Action 2078 is the key
                // under which its result comes back to setFromOtherList.
                SelectUserModel mSelectUserModel = new SelectUserModel();
                mSelectUserModel.setUserList(mStaffAdapter.getData());
                mSelectUserModel.setAction_id(2078);
                mSelectUserModel.setShowSelectAll(true);
                httpGroup.setAdd(isAdd);
                WxActivityUtil.toSelectGroupActivity(getContext(), mSelectUserModel, httpGroup);
            }
        });
        RecyclerViewUtils.initRecyclerView(rvDepartment, getContext());

        // Each department row shows its name and member count, with a blank count shown as "0人".
        // Tapping a row opens that department's staff list.
        mDepartmentAdapter = new BaseQuickAdapter<HttpGroup, BaseViewHolder>(R.layout.item_staff_group_list) {
            @Override
            protected void convert(BaseViewHolder helper, final HttpGroup model) {
                ImageView image = helper.getView(R.id.iv_image);
                image.setImageResource(R.drawable.ic_d_bumen_x_xh);
                TextView tv_name = helper.getView(R.id.tv_name), tv_count = helper.getView(R.id.tv_count);
                tv_name.setText(model.getName());
                tv_count.setText(String.format("%s人", TextUtils.isEmpty(model.getCount()) ? "0" : model.getCount()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //部门展示页面点击查看成员
                        ShowDepartStaffActivity.showList(getContext(), model);
                    }
                });
            }
        };

        // Both adapters must exist before requestData, because setData writes straight into them.
        // That is why the load comes last in init.
        rvDepartment.setAdapter(mDepartmentAdapter);
        initRecycleView();

        if (!isAdd) {
            requestData();
        }
    }

    /**
     * 初始化人员适配器
     */
    private void initRecycleAdapter() {
        // Each member cell shows the avatar and full name. The per-item delete icon is always
        // hidden, and removal goes through the member delete screen.
        mStaffAdapter = new BaseQuickAdapter<HttpContacts, BaseViewHolder>(R.layout.user_image_list_depart) {
            @Override
            protected void convert(BaseViewHolder helper, HttpContacts model) {
                WxUserHeadView userHeadView = helper.getView(R.id.user_image_list_image);
                userHeadView.show(model.getFullname(), model.getAvatar());
                ImageView image = helper.getView(R.id.user_image_list_delete);
                image.setVisibility(View.GONE);
                WxTextView tv_name = helper.getView(R.id.user_image_list_name);
                tv_name.setText(model.getFullname());
            }
        };
    }

    /**
     * Asks the presenter for the group's info. setData handles an HttpGroupInfoModel result by
     * replacing the name and both lists.
     */
    private void requestData() {
        getPresenter().getGroupInfo(httpGroup);
    }

    /**
     * Applies only in add mode. The button is enabled when the name is non-blank and there is at
     * least one member or department. Example: name "研发" with both lists empty stays disabled, and
     * adding one department enables it. In edit mode the button is left as it is.
     */
    private void checkButtonState() {
        if (isAdd) {
            boolean hasMember = !TextUtils.isEmpty(mTitle) && (Pub.isListExists(mStaffAdapter.getData()) || Pub.isListExists(mDepartmentAdapter.getData()));
            wxButtonNext.setEnabled(hasMember);
        }
    }

    //    设置部门和成员可删除性
    private void setDeleteVisible() {
        setDepartDeleteVisible();
        setStaffDeleteVisible();
    }

    //    设置部门可删除性
    private void setDepartDeleteVisible() {
        boolean staffDeleteVisible = mDepartmentAdapter != null && Pub.isListExists(mDepartmentAdapter.getData());
        boolean visible = staffDeleteVisible && mHasPermission;
        tvDepartDelete.setVisibility((isAdd ? staffDeleteVisible : visible) ? View.VISIBLE : View.GONE);
        tvDepartDivide.setVisibility((isAdd ? staffDeleteVisible ? View.VISIBLE : View.GONE : visible ? View.VISIBLE : View.GONE));
    }

    //    设置分组人员可删除性
    private void setStaffDeleteVisible() {
        boolean staffDeleteVisible = mStaffAdapter != null && Pub.isListExists(mStaffAdapter.getData());
        boolean visible = staffDeleteVisible && mHasPermission;
        tvMemberDelete.setVisibility((isAdd ? staffDeleteVisible : visible) ? View.VISIBLE : View.GONE);
        tvMemberDivide.setVisibility((isAdd ? staffDeleteVisible ? View.VISIBLE : View.GONE : visible ? View.VISIBLE : View.GONE));
    }
}
