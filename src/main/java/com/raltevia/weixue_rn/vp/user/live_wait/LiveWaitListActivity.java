/*
 * Lists courses that are waiting to go live, in a single page with no pull-to-refresh and no
 * load-more. Each row shows the course, its sign-up count and a green link for entering the live
 * session. The link picks the live screen from the course type. A tap on the row itself opens the
 * course detail.
 */
package com.raltevia.weixue_rn.vp.user.live_wait;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.common.live.TeacherVideoLiveActivity;

public class LiveWaitListActivity extends WxListQuickActivity<HttpCompanyInCourse,LiveWaitView,LiveWaitPresenter> implements LiveWaitView{

    /**
     * The course id is stored under "course_id", the key LiveWaitPresenter reads in
     * handleArguments.
     */
    public static void show(Context context, String courseId) {
        Intent intent = new Intent(context, LiveWaitListActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh and load-more are both turned off, so the list is filled by one request.
        return new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setItemResourceId(R.layout.item_live_wait)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setLayoutBackGroundColor(Color.WHITE)
                .setLoadEnable(false)
                .setAppTitle("待直播列表");
    }

    @Override
    public LiveWaitPresenter createPresenter() {
        return new LiveWaitPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpCompanyInCourse item, int position) {
        NormalCourseView normalCourseView = helper.getView(R.id.normal_course_view);
        normalCourseView.setCourseDetail(item);
        // The view normally used for the end time shows the sign-up count here. A null or empty
        // all_num shows as "0", and "12" shows as "12人报名".
        normalCourseView.getEndTime().setText(String.format("%s人报名", TextUtils.isEmpty(item.getAll_num()) ? "0":item.getAll_num()));
        normalCourseView.getProgress().setVisibility(View.VISIBLE);
        // The progress view is turned into a green "进入直播>>" link. Each bind sets it visible again,
        // since rows are recycled.
        normalCourseView.getProgress().setTextColor(ContextCompat.getColor(getContext(),R.color.green2));
        normalCourseView.getProgress().setText("进入直播>>");
        normalCourseView.getProgress().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String courseId = item.getCourse_id();
                // A type that Pub.getInt turns into 5 opens TeacherVideoLiveActivity. Any other
                // value opens the voice broadcast screen with empty strings and true.
                if(Pub.getInt(item.getType()) == 5){
                    TeacherVideoLiveActivity.show(getContext(),courseId);
                }else {
                    WxActivityUtil.goToVoiceBroadcastActivity(getContext(), courseId, "", true, "", "");
                }
            }
        });

        // A tap anywhere else on the row opens the course detail, not the live screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), item);
            }
        });
    }
}
