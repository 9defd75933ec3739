/*
 * Chat settings for one contact whose name, id and photo arrive as intent extras. From here the
 * user can open the contact's home page, open WechatActivity in search mode, or clear the chat
 * history after a confirm dialog. A successful clear sets isCleanPm. back(), used by both the
 * title-bar button and the hardware back key, then returns RESULT_OK so the caller learns the
 * history was removed. initData builds a one-user list and turns it into PicItems.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PicGridAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天设置
 */
@InjectedActivity
@ContentLayout(R.layout.school_mate_setting)
public class SchoolMateSettingActivity extends BaseActivity {
    @ViewInject(R.id.school_mate_setting_tv4)
    private RelativeLayout setting4;
    @ViewInject(R.id.school_mate_setting_tv3)
    private RelativeLayout setting3;
    @ViewInject(R.id.school_mate_setting_gv)
    private GridView gv;
    private PmService service;
    private List<User> userLists;
    private PicGridAdapter adapter;
    /**
     * -1 when the "id" extra is missing; the photo click checks userId > 0, so no home page opens
     * in that case.
     */
    private int userId;
    private String userName, userPhoto;
    private List<PicItem> userItems;
    private User user;
    private boolean isUserChenged;
    /**
     * Set only after the server confirms the delete; back() reads it to pick the result code.
     */
    private boolean isCleanPm;
    @ViewInject(R.id.userPhoto)
    private ImageView face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userName = getIntent().getStringExtra("name");
        this.userId = getIntent().getIntExtra("id", -1);
        this.userPhoto = getIntent().getStringExtra("photo");
        System.out.println("SchoolMateSettingActivity_onCreate");
        // initData creates the PmService that doDelete uses, and it runs before setListener, so no
        // click can reach doDelete before the service exists.
        initView();
        initData();
        setListener();
    }

    private void initView() {

        TitleBarUtils.setBackButton("返回", this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back();
            }
        });
        TitleBarUtils.setTitle(this, userName);
        isUserChenged = true;

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key so leaving always goes through back() and the result code is set
        // first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void back() {
        // Without a clear, no result is set, so the caller gets the default canceled result.
        if (isCleanPm) {
            this.setResult(RESULT_OK);
        }
        this.onBackLa();
    }

    private void setListener() {
        setting4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete runs only when the user confirms the dialog.
                DialogUtils.showConfirm(
                        SchoolMateSettingActivity.this,
                        "确定清空",
                        "清空" + userName + "的聊天记录",
                        new DialogUtils.ConfirmCallback() {

                            @Override
                            public void confirm(boolean isConfirm) {
                                if (isConfirm) {
                                    doDelete();
                                }
                            }
                        });
            }
        });
        setting3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolMateSettingActivity.this,
                        WechatActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("photo", userPhoto);
                // Opens the chat screen for the same contact, with isSearch set.
                intent.putExtra("isSearch", true);
                startActivity(intent);
            }
        });
        face.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (userId > 0) {
                    Intent intent = new Intent(SchoolMateSettingActivity.this,
                            PersonalHomePageActivity.class);
                    intent.putExtra("user_id", userId);
                    startActivity(intent);
                }

            }
        });
    }

    private void changeTop() {

    }

    private void doDelete() {
        RequestParams params = new RequestParams();
        // The id is sent as a string parameter, e.g. 42 becomes "42".
        params.put("user_id", userId + "");
        service.deleteUserPm(this, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... result) {
                // result[0] is cast to Boolean. Only true marks the history cleared; false leaves
                // isCleanPm unchanged.
                if ((Boolean) result[0]) {
                    isCleanPm = true;
                }
            }
        });
    }


    @Override
    public void update(EventMessage eventMsg) {
        // Reacts only to the event key built from ".PictureEditAdapter.add", and opens the
        // new-ring screen.
        if (eventMsg.getKey().equals(EventKeys.buildKey(".PictureEditAdapter.add"))) {

            startActivity(new Intent(this, SchoolMateRingNewActivity.class));
        }
    }

    private void initData() {
        isCleanPm = false;
        service = new PmService(this);
        userLists = new ArrayList<User>();
        ImageLoader2.display(userPhoto, face);
        User user = new User();
        user.setName(userName);
        user.setPhoto(userPhoto);
        user.setUser_id(userId);
        // The list holds exactly one user, built from the intent extras.
        userLists.add(user);
        setData();
    }

    /**
     * Rebuilds userItems with one PicItem per user, carrying the photo path and the name.
     */
    private void setData() {
        userItems = new ArrayList<PicItem>();
        for (User u : userLists) {
            PicItem item = new PicItem();
            item.setPath(u.getPhoto());
            item.setName(u.getName());
            userItems.add(item);
        }
    }

}
