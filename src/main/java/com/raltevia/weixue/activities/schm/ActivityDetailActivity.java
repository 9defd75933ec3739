/*
 * Shows one activity entry passed as a serialized "post" extra: its title, speaker, start time,
 * signup deadline, address and introduction, each after a fixed label. initData must run first
 * because initView reads mActivity. When the extra is missing, initView is skipped entirely, so
 * neither the title bar nor any text is set.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.ActivityListEntity;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.ent_activity_detail_layout)
public class ActivityDetailActivity extends BaseActivity {
    @ViewInject(value = R.id.activity_name_tv)
    TextView activityNameTv;
    @ViewInject(value = R.id.time_tv)
    TextView timeTv;
    @ViewInject(value = R.id.speaker_tv)
    TextView speakerTv;
    @ViewInject(value = R.id.end_time_tv)
    TextView endTimeTv;
    @ViewInject(value = R.id.address_tv)
    TextView addressTv;
    @ViewInject(value = R.id.status_tv)
    TextView statusTv;
    @ViewInject(value = R.id.join_bt)
    Button joinBt;
    @ViewInject(value = R.id.activity_info_tv)
    TextView infoTv;
    /**
     * Null when the launching intent carried no "post" extra; onCreate checks this before calling
     * initView.
     */
    ActivityListEntity.ActivityList mActivity;
    ClubPostService service;
    String ent_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        if(mActivity!=null){
            initView();
        }
    }

    private void initData() {
        mActivity = (ActivityListEntity.ActivityList) getIntent().getSerializableExtra("post");
        ent_id = getIntent().getStringExtra("ent_id");
        service = new ClubPostService(this);
    }

    private void initView() {
        TitleBarUtils.showBackButton(this,true);
        TitleBarUtils.setTitle(this,"活动详情");
        activityNameTv.setText(mActivity.getTitle());
        // Each value follows its label by string concatenation, so a null getter result shows as
        // the text "null".
        speakerTv.setText("主讲人："+mActivity.getUser_name());
        timeTv.setText("时间："+mActivity.getStart_time());
        endTimeTv.setText("报名截止："+mActivity.getEnd_time());
        addressTv.setText("地址："+mActivity.getAddress());
        infoTv.setText("活动介绍："+mActivity.getIntroduce());
        joinBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
