/*
 * Shows one plan's details, a preview of its members and a join or leave button. The plan comes as
 * a serializable extra or, when that is absent, is fetched by plan_id; either way setInfoBody
 * fills the text fields, requests the member list and picks the button state. The button sends a
 * join or quick request to EntService, and the member count row opens SchMEntPlanActivity for the
 * full list. After a join the member data is fetched again, so the preview and count follow the
 * server.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.MemberGridAdapter;
import com.raltevia.weixue.entity.EntPlan;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划详情
 */
@InjectedActivity
@ContentLayout(value = R.layout.ent_plan_detailed)
public class SchMEntPlanDetailActivity extends BaseActivity {

    @ViewInject(value = R.id.ent_plan_title)
    private TextView title;

    @ViewInject(value = R.id.ent_plan_time)
    private TextView time;

    @ViewInject(value = R.id.ent_plan_address)
    private TextView address;

    @ViewInject(value = R.id.ent_plan_join_style)
    private TextView join_member;

    @ViewInject(value = R.id.ent_plan_content)
    private TextView content;

    @ViewInject(value = R.id.mygridview)
    private GridView gridView;

    /**
     * Join/leave button; whether it shows and what its label says are set by setBottomStyle and by
     * the join callback.
     */
    @ViewInject(value = R.id.ent_plan_join)
    private View Join;

    @ViewInject(value = R.id.ent_plan_num)
    private View join_num;

    @ViewInject(value = R.id.ent_plan_tv)
    private TextView join_num_tv;

    /**
     * Button label; the click handler chooses between leaving and joining by comparing this text
     * with 退出.
     */
    @ViewInject(value = R.id.joinIV)
    private TextView join_tv;
    /**
     * Plan id from the intent, -1 if absent; used in every service call here.
     */
    private int plan_id;
    private EntPlan plan;
    private EntService entService;


    /**
     * Members shown in the preview grid, at most five; refilled in place by getMembers.
     */
    private List<User> list = new ArrayList<>();
    private MemberGridAdapter adapter;
    public static String Tag = "SchMEntPlanDetailActivity";
    private int parentWidth;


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
        Join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Label 退出 means the user is already signed up, so this sends the quick action;
                // its callback calls onBackLa.
                if (join_tv.getText().toString().equals("退出")) {
                    entService.joinOrQuickElearnPlan("quick", plan_id + "", SchMEntPlanDetailActivity.this,
                            new AbsService.ServiceCallback() {
                                @Override
                                public void callback(Object... os) {
                                    onBackLa();
                                }
                            });

                } else {
                    // Any other label sends join; on success the button is hidden, its label
                    // becomes 退出 and the member preview is reloaded.
                    entService.joinOrQuickElearnPlan("join", plan_id + "", SchMEntPlanDetailActivity.this,
                            new AbsService.ServiceCallback() {
                                @Override
                                public void callback(Object... os) {
                                    Join.setVisibility(View.GONE);
                                    join_tv.setText("退出");
                                    getMembers();
                                }
                            });
                }
            }
        });

        join_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only plan_id is passed; the member screen fetches its own list.
                Intent intent = new Intent(SchMEntPlanDetailActivity.this, SchMEntPlanActivity.class);
                intent.putExtra("plan_id", plan_id);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Same width as on the member screen: screen width less 10dp on each side.
        parentWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 10.0F) * 2;
        plan_id = getIntent().getIntExtra("plan_id", -1);
        plan = (EntPlan) getIntent().getSerializableExtra("plan");
        entService = new EntService(this);
        // Without a plan extra the details are loaded by plan_id first, so setInfoBody always runs
        // with plan set. The list screen starts this activity with plan_id only, which takes this
        // branch.
        if (plan == null) {
            loadPlan();
        } else {
            setInfoBody();
        }

    }

    private void setInfoBody() {

        title.setText(plan.getName());
        // Keeps the first ten characters of the start and end time; each string must be at least
        // ten characters long or substring throws.
        time.setText(plan.getStart_time().substring(0, 10) + "—" + plan.getEnd_time().substring(0, 10));
        address.setText(plan.getAddress());
        // A limit of 0 is shown as unlimited rather than as 0人.
        if (plan.getLimit_num() == 0) {
            join_member.setText("不受限");
        } else {
            join_member.setText(plan.getLimit_num() + "人");
        }
        content.setText(plan.getContent());

        getMembers();

        setBottomStyle();
    }

    private void setBottomStyle() {
        // Status 0 means not joined. The button stays hidden when a non-zero limit is reached
        // (e.g. limit 30 with 30 applied) or when off_time is not after now; otherwise it offers
        // sign-up.
        if ("0".equals(plan.getJoin_status())) {
            if ((plan.getLimit_num() != 0) && (plan.getLimit_num() <= plan.getApply_num())) {
                Join.setVisibility(View.GONE);
            } else {
                if (DateUtils.isAfter(plan.getOff_time(), DateUtils.getNowTime())) {
                    Join.setVisibility(View.VISIBLE);
                    join_tv.setText("我要报名");
                } else {
                    Join.setVisibility(View.GONE);
                }
            }
        } else if ("1".equals(plan.getJoin_status())) {
            if (DateUtils.isAfter(plan.getOff_time(), DateUtils.getNowTime())) {
                Join.setVisibility(View.VISIBLE);
                join_tv.setText("退出");
            } else {
                Join.setVisibility(View.GONE);
            }
        }
    }

    private void getMembers() {
        entService.getPlanMember(new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... os) {
                List list = (List) os[0];
                // A null or empty result hides both the grid and the count row.
                if (null == list || list.size() == 0) {
                    gridView.setVisibility(View.GONE);
                    join_num.setVisibility(View.GONE);
                    return;
                } else {
                    gridView.setVisibility(View.VISIBLE);
                    join_num.setVisibility(View.VISIBLE);

                    String s = list.size() + "人";
                    // Colours the span 0 to s.length()-1 red, e.g. 0 to 2 for 12人, which covers
                    // the digits before 人.
                    join_num_tv.setText(StringUtils.colorText(s, 0, s.length() - 1, 0xFFFF0000));

                    // The response is a local list that shadows the field, so the field is reached
                    // through the outer this; clearing it first keeps a reload after joining from
                    // adding duplicates.
                    SchMEntPlanDetailActivity.this.list.clear();
                    // The preview is capped at five, e.g. 8 members shows 5 tiles while the count
                    // reads 8人.
                    if (list.size() > 5) {
                        for (int i = 0; i < 5; i++) {
                            SchMEntPlanDetailActivity.this.list.add((User) list.get(i));
                        }
                    } else {
                        SchMEntPlanDetailActivity.this.list.addAll(list);
                    }

                    // A new adapter is made on each call, and it reads the field list.
                    adapter = new MemberGridAdapter(SchMEntPlanDetailActivity.this, SchMEntPlanDetailActivity.this.list, parentWidth);
                    adapter.setGridView(gridView);
                    gridView.setAdapter(adapter);
                }

            }

        },this,plan_id+"");
    }

    private void loadPlan() {
        entService.getEntPlanDetail(SchMEntPlanDetailActivity.this, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... os) {
                plan = (EntPlan) os[0];
                setInfoBody();
            }
        }, plan_id);
    }


    private void initView() {
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "学习");
    }


}
