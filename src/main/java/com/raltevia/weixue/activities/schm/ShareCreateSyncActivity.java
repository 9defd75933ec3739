/*
 * Runs a contact picker that returns the chosen users and clubs to its caller as four string
 * extras: user_ids, user_names, club_ids and club_names. The hide_club and hide_user intent flags
 * decide which groups the picker layout shows. Tapping the club entry starts a nested copy of this
 * screen with users hidden. When that copy returns OK, this screen merges its own user picks with
 * the child's club picks and finishes. The confirm button returns the current picks directly.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.definedview.WxSelecteContactLayout;
import com.raltevia.weixue.utils.TitleBarUtils;

public class ShareCreateSyncActivity extends BaseActivity {

    protected WxSelecteContactLayout selectContactElv;
    private SearchLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.personal_send_card_layout);

        // Both views must be found before initView and initListener run, because those methods use
        // them at once.
        selectContactElv = (WxSelecteContactLayout) findViewById(R.id.wx_elv_select_contact);
        searchLayout = (SearchLayout) findViewById(R.id.searchlayout);

        initView();
        initListener();
    }


    private void initListener() {
        selectContactElv.setOnClickSelectClubListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopen this screen with the user group hidden so only clubs can be picked
                Intent intent = new Intent(ShareCreateSyncActivity.this, ShareCreateSyncActivity.class);
                intent.putExtra("hide_user", true);
                intent.putExtra("title", title);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CLUB);
            }
        });
        // Each change of the search text filters the contact list by the layout's current
        // searchContent.
        searchLayout.setOnContentChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContactElv.searchList(searchLayout.searchContent);

            }
        });
    }

    private boolean hideClubGroup, hideUserGroup;

    private void initView() {
        // Both flags default to false, so a plain launch shows users and clubs together.
        hideClubGroup = getIntent().getBooleanExtra("hide_club", false);
        hideUserGroup = getIntent().getBooleanExtra("hide_user", false);
        if (hideClubGroup) {
            selectContactElv.setHideClubGroup(true);
        }
        if (hideUserGroup) {
            selectContactElv.setHideUserGroup(true);
        }
        TitleBarUtils.setTitle(this, title);
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setRightText("确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    // Each value falls back to an empty string when the layout is null. If any
                    // getter throws, the catch sets all four extras to empty strings, so the
                    // caller gets every key either way.
                    intent.putExtra("user_ids", selectContactElv == null ? "" : selectContactElv.getSelectedUserIds());
                    intent.putExtra("user_names", selectContactElv == null ? "" : selectContactElv.selectedUserNames);
                    intent.putExtra("club_ids", selectContactElv == null ? "" : selectContactElv.getSelectedClubIds());
                    intent.putExtra("club_names", selectContactElv == null ? "" : selectContactElv.selectedClubNames);
                } catch (Exception ex) {
                    intent.putExtra("user_ids", "");
                    intent.putExtra("user_names", "");
                    intent.putExtra("club_ids", "");
                    intent.putExtra("club_names", "");
                }
                setResult(RESULT_OK, intent);
                onBackLa();
            }
        });

    }

    /**
     * Zero is the only request code this screen issues, so onActivityResult acts only on the
     * nested club picker's result.
     */
    private int REQUEST_CODE_SELECT_CLUB = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored, and this screen stays open.
        if (resultCode == RESULT_OK && REQUEST_CODE_SELECT_CLUB == requestCode) {
            String clubIds = data.getStringExtra("club_ids");
            String clubNames = data.getStringExtra("club_names");
            Intent intent = new Intent();
            try {
                // User picks come from this screen and club picks from the child, so any user
                // extras in the child's result are not read. A failure reading users sends empty
                // user extras but keeps the clubs.
                intent.putExtra("user_ids", selectContactElv.getSelectedUserIds());
                intent.putExtra("user_names", selectContactElv.selectedUserNames);
            } catch (Exception ex) {
                intent.putExtra("user_ids", "");
                intent.putExtra("user_names", "");
            }
            intent.putExtra("club_ids", clubIds);
            intent.putExtra("club_names", clubNames);
            setResult(RESULT_OK, intent);
            onBackLa();
        }
    }


}
