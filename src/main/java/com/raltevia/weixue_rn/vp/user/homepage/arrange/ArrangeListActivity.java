/*
 * Shows a refreshable list of the user's recent course arrangements, loaded by
 * ArrangeListPresenter and bound row by row here. The base list activity takes its title, layouts
 * and empty-view setting from initWxQuickParams and calls doConvert for each HttpCourseDetail.
 * doConvert sets the make-type tag icon, then showDetail sets up the row's NormalCourseView by
 * public type. It sets the address display first, then the course data, then which of start time,
 * end time, duration and progress are visible.
 */
package com.raltevia.weixue_rn.vp.user.homepage.arrange;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public class ArrangeListActivity extends WxListQuickActivity<HttpCourseDetail, ArrangeListView, ArrangeListPresenter> implements ArrangeListView {


    /**
     * Starts the activity from the given context without extras, since the list needs no input.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context, ArrangeListActivity.class));
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Pull-to-refresh is on, and each row inflates view_training_arrangement inside the titled
        // refresh layout.
        return new BaseQuickControl.Builder().setRefreshEnable(true)
                .setAppTitle("最近我的学习安排")
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.view_training_arrangement)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
    }


    @Override
    public ArrangeListPresenter createPresenter() {
        return new ArrangeListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpCourseDetail item, int position) {
        ImageView courseTag = holder.getView(R.id.course_tag);
        // Make types "0" and "1" each get their own tag icon. Any other value, including null,
        // hides the tag, and setting GONE here also clears an icon left from a recycled row.
        if("0".equals(item.getMake_type())){
            courseTag.setImageResource(R.drawable.ic_a_zuzap_xxh);
            courseTag.setVisibility(View.VISIBLE);
        }else if("1".equals(item.getMake_type())){
            courseTag.setImageResource(R.drawable.ic_a_zizhubm_xxh);
            courseTag.setVisibility(View.VISIBLE);
        }else{
            courseTag.setVisibility(View.GONE);
        }
        showDetail(holder, item);
    }

    public void showDetail(BaseViewHolder holder, HttpCourseDetail mDetail) {
        // Sets how the address is shown before setCourseDetail runs. Public types outside 1 to 6
        // match no case, and a null public type throws NullPointerException, as any switch on a
        // null String does.
        switch (mDetail.getPublic_type()) {
            case "4":
            case "5":
            case "6":
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowAddressVisibility(false);
                break;
            case "1":
            case "2":
            case "3":
                // Type 1 turns on the plain address display, while types 2 and 3 turn on the
                // detailed address.
                if (TextUtils.equals("1", mDetail.getPublic_type())) {
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowAddressVisibility(true);
                } else {
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowDetailAddress(true);
                }
                break;
        }
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).setCourseDetail(mDetail);

        // Runs after setCourseDetail, so these visibility and text settings are the last ones
        // applied to the row.
        switch (mDetail.getPublic_type()) {
            // With status 5, hours "2" and progress "40", the row shows 预计时长：2h and 已学40%. The
            // percent sign is appended outside String.format, so it needs no escaping. Any other
            // status shows start and end time, with progress fixed at 已学0%.
            case "4":
            case "5":
                // status 5: show the expected duration instead of start and end time
                if (Pub.getInt(mDetail.getStatus()) != 5) {
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).setProgressText("已学0%");
                } else {
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).setDurationTime("预计时长：" + String.format("%sh", mDetail.getHours()));
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).setProgressText(String.format("已学%s", mDetail.getProgress()) +"%");
                }
                break;
            // Type 6 shows duration and real progress and hides start and end time, whatever the
            // status.
            case "6":
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowAddressVisibility(false);
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).setDurationTime("预计时长：" + String.format("%sh", mDetail.getHours()));
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).setProgressText(String.format("已学%s", mDetail.getProgress()) + "%");
                break;
            case "1":
            case "2":
            case "3":
                // Types 1 to 3 repeat the address choice of the first switch, then show start and
                // end time and hide duration and progress.
                if (TextUtils.equals("1", mDetail.getPublic_type())) {
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowAddressVisibility(true);
                } else {
                    ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowDetailAddress(true);
                }
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).getDuration().setVisibility(View.GONE);
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                ((NormalCourseView) holder.getView(R.id.normal_course_view)).getProgress().setVisibility(View.GONE);
                break;
        }
    }
}
