/*
 * Shows a school mate's profile (photo, name, introduction) from the "user", "grouplist" and
 * "position" extras. The follow row opens the shared SchoolMateNewPopView for this user, and
 * initData loads that popup with the group list, adding an "未分组" placeholder when the list is
 * empty. Pressing back, either the key or the title-bar button, returns the same three values with
 * RESULT_OK and closes with a slide-out animation.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.schm.SchoolMateNewPopView;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.io.Serializable;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_detailed)
public class SchoolMateDetailedActivity extends BaseActivity {

    /**
     * Comes from the extras, gets a placeholder group when empty, and is returned to the caller in
     * setBack.
     */
    private List<Group> groupLists;
    @ViewInject(value = R.id.school_mate_detailed_face)
    private ImageView userFace;
    @ViewInject(value = R.id.school_mate_detailed_name)
    private TextView userName;
    @ViewInject(value = R.id.school_mate_detailed_introduction)
    private TextView userIntroduction;
    @ViewInject(value = R.id.school_mate_detailed_address)
    private TextView userAddress;
    @ViewInject(value = R.id.school_mate_detailed_follow)
    private LinearLayout followLl;
    private GroupService service;
    private User user;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = (User) bundle.getSerializable("user");
            groupLists = (List<Group>) bundle.getSerializable("grouplist");
            // Defaults to -1 when absent and is returned to the caller unchanged.
            position = bundle.getInt("position", -1);
        }
        initView();
        initData();
        setListener();
    }

    private void setListener() {
        followLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is the shared instance, given this user and centred over the follow
                // row's parent view.
                SchoolMateNewPopView.getInstance(SchoolMateDetailedActivity.this).setUser(user).showAtLocation((View) v.getParent(), Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // setBack finishes the activity with a result; super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    private void setBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast is needed because List is not declared Serializable; the list came from
        // getSerializable, so it can be written back.
        bundle.putSerializable("grouplist", (Serializable) groupLists);
        bundle.putSerializable("user", user);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        // Called right after finish so the screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void initView() {
        TitleBarUtils.setBackButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
        TitleBarUtils.setTitle(this, "详细资料");
        // user is null when the intent had no extras, and the profile views are then left blank.
        if (user != null) {
            userName.setText(user.getName());
            ImageLoader2.display(user.getPhoto(), userFace);
            userIntroduction.setText(user.getIntroduce());
        }
    }

    private void initData() {
        service = new GroupService(this);
        // An empty group list gets a "未分组" group with id -1, so the popup always has at least one
        // group to offer.
        if (groupLists.size() == 0) {
            Group group = new Group();
            group.setName("未分组");
            group.setGroup_id(-1);
            groupLists.add(group);
        }
        // The shared popup gets the groups here, before the follow row can show it.
        SchoolMateNewPopView.getInstance(this).updateSchoolMateNewPop(groupLists);
    }
}
