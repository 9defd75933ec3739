/*
 * Shows every member signed up for one plan in a five-column grid. onCreate sets up the title bar
 * and grid spacing, reads plan_id from the launching intent, and asks EntService for the plan's
 * members. The callback stores the full list, shows its size and fills the grid with at most 25
 * entries. Tapping the see-more row replaces the shown entries with the full list.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.MemberGridAdapter;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * entPlan 已报名人
 */
@InjectedActivity
@ContentLayout(value = R.layout.ent_plan_member)
public class SchMEntPlanActivity extends BaseActivity {

    @ViewInject(value = R.id.school_mate_ring_manage_gv)
    private MyGridView gv;


    @ViewInject(value = R.id.school_mate_ring_manage_see_more)
    private LinearLayout seeMore;


    private MemberGridAdapter adapter;

    //报名人数
    @ViewInject(value = R.id.school_mate_ring_manage_num)
    private TextView userNum;

    /**
     * Plan whose members are listed; -1 when the intent has no plan_id extra, and sent to the
     * service as a string.
     */
    private int plan_id;
    /**
     * Width handed to MemberGridAdapter: screen width less 10dp on each side, e.g. a 1080px screen
     * at 3x density gives 1080 - 30*2 = 1020px.
     */
    private int parentWidth;
    /**
     * Entries the grid shows; the adapter holds this same list, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<User> users = new ArrayList<>();
    private List<User> totalUsers = new ArrayList<>();

    private EntService entService;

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
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is copied into users in place, because the adapter reads users
                // and not totalUsers.
                users.clear();
                users.addAll(totalUsers);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {

        plan_id = getIntent().getIntExtra("plan_id",-1);

        parentWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 10.0F) * 2;
        entService = new EntService(this);
        loadData();
    }

    private void loadData() {
        entService.getPlanMember(new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... os) {
                totalUsers = (List<User>) os[0];
                userNum.setText(totalUsers.size() + "");
                // Over 25 members, only the first 25 are shown and see-more appears, e.g. 30
                // members shows 25 tiles while the count reads 30.
                if(totalUsers.size() > 25){
                    seeMore.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 25; i++) {
                            users.add(totalUsers.get(i));
                    }
                }else{
                    seeMore.setVisibility(View.GONE);
                    users.addAll(totalUsers);
                }
                // The adapter exists only once this callback has run, and the see-more listener
                // uses it.
                adapter = new MemberGridAdapter(SchMEntPlanActivity.this, users, parentWidth);
                adapter.setGridView(gv);
                gv.setAdapter(adapter);
            }
        },this,plan_id+"");
    }


    private void initView() {

        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "已报名");

        gv.setNumColumns(5);
        gv.setHorizontalSpacing(DensityUtils.dp2px(this, 10.0F));
        gv.setVerticalSpacing(DensityUtils.dp2px(this, 10.0F));

    }


}
