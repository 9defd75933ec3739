/*
 * Lets the user pick contacts and clubs in a selection layout and send them a card whose content
 * is the user id received in the launching intent. onCreate runs initView, initData and
 * initListener in that order. The confirm button's handler reads userId and mPmService only when
 * it is clicked, so setting them in initData after initView is enough. Choosing the club entry
 * opens a second instance of this screen with the user group hidden, passing the same user id and
 * title.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.WxSelecteContactLayout;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.personal_send_card_layout)
public class PersonalSendCardActivity extends BaseActivity {

    @ViewInject(value = R.id.wx_elv_select_contact)
    private WxSelecteContactLayout selectContactElv;

    /**
     * Created in initData and used only from the confirm button's callback.
     */
    private PmService mPmService;

    private boolean hideUserGroup;
    private boolean hideClubGroup;

    /**
     * Starts empty, but initData overwrites it with the "user_id" extra, which is null when the
     * caller sent none.
     */
    private String userId = "";
    /**
     * Sent unchanged as msg_type with every card request.
     */
    private String msgType = "C";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        selectContactElv.setOnClickSelectClubListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalSendCardActivity.this, PersonalSendCardActivity.class);
                // hide_user is true and hide_club is left unset, so the new instance's initView
                // hides only the user group and leaves the clubs showing.
                intent.putExtra("user_id", userId);
                intent.putExtra("hide_user", true);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

    }

    private void initView() {
        // Both flags default to false, so a plain launch shows both the user group and the club
        // group.
        hideClubGroup = getIntent().getBooleanExtra("hide_club", false);
        hideUserGroup = getIntent().getBooleanExtra("hide_user", false);
        if (hideClubGroup) {
            selectContactElv.setHideClubGroup(true);
        }
        if (hideUserGroup) {
            selectContactElv.setHideUserGroup(true);
        }
        TitleBarUtils.setTitle(this, title);
        TitleBarUtils.showBackButton(this, true);
        TitleBarUtils.setRightButton("确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected user ids and club ids are read from the layout at click time, and the
                // card content is the user id from the launching intent.
                RequestParams params = new RequestParams();
                params.put("user_id", selectContactElv.getSelectedUserIds());
                params.put("club_id", selectContactElv.getSelectedClubIds());
                params.put("content", userId);
                params.put("msg_type", msgType);
                mPmService.sendUserCard(PersonalSendCardActivity.this, params, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... results) {
                        // The screen closes only after the service calls back.
                        onBackLa();
                    }
                });
            }
        });
    }

    private void initData() {
        userId = getIntent().getStringExtra("user_id");
        mPmService = new PmService(this);
    }

}
