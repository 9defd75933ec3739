package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PicGridAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(value = R.layout.school_mate_ring_active_member)
@InjectedActivity
public class SchoolMateRingActiveMemberActivity extends BaseActivity {

    @ViewInject(value = R.id.school_mate_ring_manage_gv)
    private GridView gv;

    @ViewInject(value = R.id.school_mate_ring_manage_delete)
    private Button deleteUserBt;

    @ViewInject(value = R.id.school_mate_ring_manage_see_more)
    private LinearLayout seeMore;

    @ViewInject(value = R.id.school_mate_ring_manage_num)
    private TextView userNum;

    private ClubPostService service;

    private PicGridAdapter adapter;

    private int post_id;

    private int applynum;

    private String join_status;

    private List<PicItem> userItems;

    private List<User> userLists;

    private boolean isEnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        post_id = b.getInt("post_id", 0);
        applynum = b.getInt("applynum", 0);
        isEnt = b.getBoolean("isEnt");
        join_status = b.getString("join_status");
        initView();
        initData();
        setListener();
    }

    private void setListener(){
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                service.quitSchoolMateRingActivity(SchoolMateRingActiveMemberActivity.this,post_id,new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... obj) {
                        if ((boolean) obj[0]) {
                            setResult(RESULT_OK);
                            onBackLa();
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        TitleBarUtils.setTitle(this,"已加入");
        TitleBarUtils.setBackText(this,"返回");
        userNum.setText(applynum + "");
        if (!StringUtils.isEmpty(join_status) && join_status.equals("1")) {
            seeMore.setVisibility(View.VISIBLE);
        }
        setGridview();
    }

    private void initData() {
        service = new ClubPostService(this);
        userLists = (List<User>) getIntent().getSerializableExtra("users");
        if (ListUtils.isEmpty(userLists)) {
            loadData();
        } else {
            initUserItems();
        }
    }

    private void loadData() {
        if (isEnt) {
            service.setType(ClubPostService.ENT_TYPE,null);
        }
        service.getActiveMember(this,post_id, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                if ((boolean) obj[0]) {
                    userLists = (List<User>) obj[1];
                    initUserItems();
                }
            }
        },true);
    }

    private void initUserItems() {
        for (User u : userLists){
            PicItem picItem = new PicItem();
            picItem.setPath(u.getPhoto());
            picItem.setName(u.getName());
            userItems.add(picItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void setGridview() {
        userItems = new ArrayList<>();
        adapter = new PicGridAdapter(this,userItems,gv);
        adapter.setShowDelete(false);
        adapter.setShowAdd(false);
        adapter.setMaxCount(5);
        adapter.setImageSize(20, 20);
        adapter.setSpacing(20, 10);
        adapter.eventHelper.register(this);
        gv.setAdapter(adapter);
    }

    private void setDeleteView() {
        if (!adapter.deleteMode) {
            deleteUserBt.setVisibility(View.VISIBLE);
            seeMore.setVisibility(View.GONE);
        } else {
            deleteUserBt.setVisibility(View.GONE);
            seeMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adapter.deleteMode) {
                adapter.deleteMode = false;
                adapter.notifyDataSetChanged();
                setDeleteView();
            } else {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        } else {
            flag = super.onKeyUp(keyCode, event);
        }
        return flag;
    }

    @Override
    public void update(EventMessage msg) {
        if (!msg.getAction().equals(EventKeys.eventKey(".SchoolMateRingManageAdapter.add"))) {
            if (msg.getAction().equals(EventKeys.eventKey(".SchoolMateRingManageAdapter.remove"))) {
                setDeleteView();
            } else if (msg.getAction().equals(EventKeys.eventKey(".SchoolMateRingManageAdapter.clickItem"))) {
                int userId = Integer.valueOf((String)msg.getExtra("user_id"));
                Intent i = new Intent(this,PersonalHomePageActivity.class);
                i.putExtra("user_id",userId);
                startActivity(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null && adapter.eventHelper.isRegistered(this)) {
            adapter.eventHelper.unregister(this);
        }
    }
}
