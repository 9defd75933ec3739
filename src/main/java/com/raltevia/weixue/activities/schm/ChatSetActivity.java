/*
 * Settings screen for a discussion group: it lists members in a grid, lets the creator rename or
 * disband the group and others quit it, and adds members picked on another screen. init runs
 * initView, then initData, which reads the group id, list position and ent_id extras and starts
 * loadData, and then initListener. Members load into the shared GroupMember object, and the load
 * callback decides creator status, rebuilds the grid adapter and labels the leave button. Rename,
 * quit and disband each send a broadcast carrying the action and the list position.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ChatGroupSetAdapter;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.GroupMember;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;

@InjectedActivity
@ContentLayout(value = R.layout.char_set)
public class ChatSetActivity extends BaseActivity {

    @ViewInject(value = R.id.gv_chat_set)
    MyGridView gv_chat_set;

    @ViewInject(value = R.id.bt_chat_clear_back)
    Button bt_chat_clear_back;

    @ViewInject(value = R.id.et_chat_group_name)
    EditText et_chat_group_name;
    @ViewInject(value = R.id.edit_group_name)
    Button edit_group_name;

    @ViewInject(value = R.id.editeLayout)
    LinearLayout editeLayout;


    /**
     * Rebuilt on every load callback, so its creator flag and member list follow the latest load.
     */
    ChatGroupSetAdapter mChatGroupSetAdapter;

    String mGroupName = null;

    String departIds = "";
    /**
     * -1 when the "Group_Id" extra is missing; it is sent as a string in every group request.
     */
    int mGroupId;
    /**
     * Index handed in by the caller and echoed back in every broadcast; -1 when absent.
     */
    private int position;
    PmService pmService;
    /**
     * Request code for the people picker; onActivityResult separately reloads the members for
     * request code 100.
     */
    private int REQUEST_CODE = 1000;

    /**
     * Passed to getGroupPmMember on each load and read in its callback; an invite clears its user
     * list before reloading.
     */
    private GroupMember  member;

    String inputeName = null;

    private ArrayList<User> memberList;
    private String ent_id;

    String usersId = "";
    /**
     * Only ever set to true, in the load callback, when the group's creator matches the current
     * user's id.
     */
    boolean isCreateUser = false;

    String exitUrl = "";
    /**
     * Verb shown on the leave button: 解散 for the creator, 退出 for everyone else.
     */
    String operation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        edit_group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setName();
            }
        });
        bt_chat_clear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creator disbands the group and anyone else quits it. Either way the reply
                // broadcasts QUICK_OR_EXIT with a null name, sets RESULT_OK and goes back.
                if (isCreateUser) {
                    pmService.disbandGroup(ChatSetActivity.this, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... results) {
                            sendBroadCastSuper(SchMEntPmActivity.QUICK_OR_EXIT, position, null);
                            setResult(RESULT_OK);
                            onBackLa();
                        }
                    }, ent_id, mGroupId + "");
                } else {
                    pmService.quitGroup(ChatSetActivity.this, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... results) {
                            sendBroadCastSuper(SchMEntPmActivity.QUICK_OR_EXIT, position, null);
                            setResult(RESULT_OK);
                            onBackLa();
                        }
                    }, ent_id, mGroupId + "");
                }
            }
        });

        gv_chat_set.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击添加成员项时进入人员选择
                if (mChatGroupSetAdapter.getItemViewType(position) == 1) {
                    // The picker opens without departments, and the chosen user ids come back in
                    // onActivityResult under REQUEST_CODE.
                    Intent intent = new Intent(ChatSetActivity.this, SchMEntSelectPeopleActivity.class);
                    intent.putExtra("ent_id", ent_id);
                    intent.putExtra("isShowDepart", false);
                    intent.putExtra("title", "选择人员");
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mGroupName = intent.getStringExtra("Group_name");
        mGroupId = intent.getIntExtra("Group_Id", -1);
        Log.d("han", "group_id==" + mGroupId);

        position = intent.getIntExtra("position", -1);

        ent_id = intent.getStringExtra("ent_id");

        member = new GroupMember();
        memberList = new ArrayList<User>();
        pmService = new PmService(this);
        // Sets the ENT type on the service before loadData issues the first request.
        pmService.setType(PmService.ENT);

        loadData();


    }


    private void initView() {
        TitleBarUtils.showBackButton(this, true);
        TitleBarUtils.setTitle(this, "讨论组设置");


    }


    public void loadData() {

        pmService.getGroupPmMember(this, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... results) {
                // The callback reads the creator and the user list from the GroupMember passed as
                // the last argument below.
                if (member.getCreate_user() == UserManager.getCurrentUser().getUser_id()) {
                    isCreateUser = true;
                }

                Log.d("han", "size==" + member.getUser().size());
                mChatGroupSetAdapter = new ChatGroupSetAdapter(ChatSetActivity.this, (ArrayList<User>) member.getUser(), isCreateUser);
                gv_chat_set.setAdapter(mChatGroupSetAdapter);
                setInfoAfterLoad();
            }
        }, "" + mGroupId, ent_id, member);
    }

    private void setInfoAfterLoad() {
        // The leave button appears only after a load, once creator status is known, and the rename
        // row is shown only to the creator.
        bt_chat_clear_back.setVisibility(View.VISIBLE);
        if (isCreateUser) {
            editeLayout.setVisibility(View.VISIBLE);
            operation = "解散";
            bt_chat_clear_back.setText(operation + "讨论组");
        } else {
            operation = "退出";
            bt_chat_clear_back.setText(operation + "讨论组");
        }
    }

    public void setName() {
        // A name made only of spaces counts as empty, so it shows a message and sends no request.
        inputeName = et_chat_group_name.getText().toString();
        if (inputeName != null) {
            if (inputeName.trim().equals("")) {
                showMessage("讨论组名称不能为空!");
            } else {
                pmService.changeGroupName(ChatSetActivity.this, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... results) {
                        // The new name travels in the broadcast together with the position.
                        sendBroadCastSuper(SchMEntPmActivity.CHANGE_GROUP_NAME, position, inputeName);
                    }
                }, inputeName, "" + mGroupId);
            }
        }
    }

    public void sendBroadCastSuper(String action, int position, String name) {
        // Starts from ConfigBoradCastReceiver.createConfigIntent and adds action, position and
        // name; name is null for quit and disband.
        Intent quick = ConfigBoradCastReceiver.createConfigIntent();
        quick.putExtra("action", action);
        quick.putExtra("position", position);
        quick.putExtra("name", name);
        sendBroadcast(quick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadData();
        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen ids as one user_id string, which is sent as
            // user_scope.
            String user_id = data.getStringExtra("user_id");
            RequestParams params = new RequestParams();
            params.put("ent_id", ent_id);
            params.put("user_scope", user_id);
            params.put("group_id", mGroupId + "");
            pmService.invateGroupMember(ChatSetActivity.this, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... results) {
                    // Clears the old members first, because the reload writes into the same
                    // GroupMember object.
                    member.getUser().clear();
                    loadData();
                }
            }, params);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        boolean b = false;
        switch (keyCode) {
            // Back finishes the screen with a slide-out animation and returns false; any other key
            // goes to the default handling.
            case KeyEvent.KEYCODE_BACK:
                // 结束activity,回退动画用
                this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            default:
                b = super.onKeyUp(keyCode, msg);
        }
        return b;
    }
}
