/*
 * Lets the user pick or create a group for one followed user and saves that membership. Groups
 * load from GroupService into mGroupList and are copied into the name and check-state rows the
 * adapter shows, with the group passed as "group_id" pre-checked. Tapping a row records its index
 * in rememberposition. "完成" saves the user from "userID" into that group and returns the group id
 * under KEY_GROUP_ID. New groups are created through a dialog and inserted at the top of the list.
 */
package com.raltevia.weixue.activities.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.group.GroupAdapter;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.GroupSpecial;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.activity_group)
public class PersonalGroupActivity extends BaseActivity {
    public static final int REQUEST_SELECT_GROUP = 199;// 用户选择分组请求码
    public static final String KEY_GROUP_ID = "GROUP_ID";//分组ID

    @ViewInject(value = R.id.lv_group)
    private ListView groupLV;

    @ViewInject(value = R.id.rl_add_group)
    private RelativeLayout addGroupRl;

    /**
     * Groups from the server; index i here and in groupNames refer to the same group.
     */
    private List<Group> mGroupList = new ArrayList<>();
    /**
     * Display rows for the adapter, rebuilt from mGroupList in loadGroupsForList.
     */
    private List<GroupSpecial> groupNames = new ArrayList<>();
    private GroupAdapter groupAdapter;
    private GroupService groupService;
    private WxDefineDialog dlg;


    /**
     * Index of the tapped row; it stays -1 until a row is tapped, even when a group is pre-checked
     * from group_id.
     */
    private int rememberposition = -1;
    private int userID = -1;

    private int group_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init starts the load before the extras are read; userID and group_id are used only
        // later, in callbacks and click handlers.
        init();
        userID = getIntent().getIntExtra("userID", -1);
        group_id = getIntent().getIntExtra("group_id", -1);
        Log.d("dbg", "传过来的GROUP_ID为" + group_id);
    }

    private void init() {
        TitleBarUtils.setStatusBar(this, true);
        TitleBarUtils.setTitle(this, "分组管理");
        TitleBarUtils.setRightButton("完成", this, new OnClickListener() {
            @Override
            public void onClick(View v) {

                saveUserToGroup();
            }
        });

        groupAdapter = new GroupAdapter(PersonalGroupActivity.this, groupNames);
        groupLV.setAdapter(groupAdapter);

        groupService = new GroupService(PersonalGroupActivity.this);
        groupService.getMyFocusUserGroupList(PersonalGroupActivity.this, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                // Replaces the whole list and rebuilds the rows from it.
                mGroupList = (ArrayList<Group>) objs[0];
                loadGroupsForList();
            }
        });

        groupLV.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateGroupsForList(position);
                // Only the index is stored; saveUserToGroup looks the group up by it in
                // mGroupList.
                rememberposition = position;
            }
        });

        addGroupRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }

    private void showDialog() {
        dlg = new WxDefineDialog(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                final String inPut = dlg.getInPut();
                // Empty names and names already in the list (exact match) are rejected, and the
                // dialog stays open.
                if (StringUtils.isEmpty(inPut)) {
                    showMessage("请输入分组名称");
                    return;
                }
                for (GroupSpecial name : groupNames) {
                    if (inPut.equals(name.getName())) {
                        showMessage("分组名称已经存在");
                        return;
                    }
                }
                // The dialog closes right away, but the list changes only once the server returns
                // the new id.
                saveNewGroup(inPut);
                dlg.dismissDialog();

            }
        });
        dlg.setTitle("新增分组");
        dlg.setHint("分组名称...");
    }

    private void saveNewGroup(final String input) {
        groupService.saveMyUserGroup(PersonalGroupActivity.this, "", input, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                // A null reply adds nothing; a non-numeric reply makes Integer.valueOf throw
                // NumberFormatException.
                if (objs[0] != null) {
                    int group_id = Integer.valueOf(objs[0].toString());
                    Group group = new Group();
                    group.setGroup_id(group_id);
                    group.setName(input);
                    group.setUser_num(0);
                    // The new group goes to index 0, so the remembered index moves down one to
                    // keep pointing at the same group; a selection at 2 becomes 3.
                    mGroupList.add(0, group);
                    if (rememberposition != -1)
                        rememberposition++;
                    loadGroupsForList();
                }


            }
        });
    }

    private void saveUserToGroup() {
        // Rejects a missing user id, no tapped row, or an index past the end of the list.
        if (userID == -1 || rememberposition == -1 || rememberposition >= mGroupList.size()) {
            showMessage("请选择一个分组");
            return;
        }
        int group_id = mGroupList.get(rememberposition).getGroup_id();

        // Built before the request so the callback can return it with the chosen group id.
        final Intent intent = new Intent();
        intent.putExtra(KEY_GROUP_ID, group_id);
        // The result is set and the screen closes only if the server reports
        // success.
        groupService.editMyUserGroupMember(PersonalGroupActivity.this, group_id + "", userID + "", new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                boolean result = (boolean) objs[0];
                if (result) {
                    setResult(Activity.RESULT_OK, intent);
                    onBackLa();
                }
            }
        });


    }


    private void updateGroupsForList(int position) {

        for (GroupSpecial gs : groupNames) {
            gs.setCheck(false);
        }
        // The bounds check stops a position past the rows from throwing, while all rows are still
        // cleared.
        if (position < groupNames.size())
            groupNames.get(position).setCheck(true);
        groupAdapter.notifyDataSetChanged();
    }


    private void loadGroupsForList() {
        groupNames.clear();
        GroupSpecial groupSpecial;
        for (Group group : mGroupList) {
            groupSpecial = new GroupSpecial();
            groupSpecial.setName(group.getName());


            // Rows start checked only for the group whose id equals the group_id extra; with the
            // default -1, none is checked.
            if (group_id != group.getGroup_id()) {
                groupSpecial.setCheck(false);
            } else {
                groupSpecial.setCheck(true);
            }

            groupNames.add(groupSpecial);
        }
        groupAdapter.notifyDataSetChanged();
    }


}
