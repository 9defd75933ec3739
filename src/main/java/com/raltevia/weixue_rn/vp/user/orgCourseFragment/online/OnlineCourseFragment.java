/*
 * Shows the online course list from OnlineCourseListPresenter. For each row it picks one of three
 * layouts held in the same item view: a large live card, a small live row or a video row. Courses
 * of type 5 or 3 use the live layouts. Only the row at position 0 with status 4 gets the large
 * card, other live rows get the small one, and all other types use the video row. Tapping anywhere
 * on a row opens the course detail screen. Events work as in the offline list: 2004, 2025 and 2030
 * reload, and 3062 copies five tag values from JSON into the presenter's TagParams, then reloads.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment.online;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.TagParams;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OnlineCourseFragment extends WxListFragment<HttpCourseDetail, OnlineCourseListView, OnlineCourseListPresenter> implements OnlineCourseListView {
    @Override
    public OnlineCourseListPresenter createPresenter() {
        return new OnlineCourseListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_online_course;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.new_course_online_item_layout;
    }

    /**
     * Each bind first hides all three layouts and the small status icon and shows the divider,
     * then reveals only the chosen layout. Reused holders would otherwise keep a layout visible
     * from an earlier row.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ((FrameLayout)holder.getView(R.id.live_big_layout)).setVisibility(View.GONE);
        ((LinearLayout)holder.getView(R.id.live_small_layout)).setVisibility(View.GONE);
        ((LinearLayout)holder.getView(R.id.video_layout)).setVisibility(View.GONE);
        holder.getView(R.id.line).setVisibility(View.VISIBLE);
        ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.GONE);
        // For example, a type 3 course with status 4 at position 0 gets the large card with the
        // live_status5_icon badge, while the same course at position 2 gets the small row with
        // that icon and its time row.
        if (Pub.parseInt(model.getType()) == 5 || Pub.parseInt(model.getType()) == 3){
            // The large card is tied to the first list position, so after a refresh its appearance
            // depends on which course the server returns first.
            if (position == 0){
                if (Pub.parseInt(model.getStatus()) == 4){
                    ((FrameLayout)holder.getView(R.id.live_big_layout)).setVisibility(View.VISIBLE);
                    ((WxImageView)holder.getView(R.id.live_big_course_image)).show(model.getImage());
                    ((WxTextView)holder.getView(R.id.live_big_title_tv)).setText(model.getTitle());
                    ((WxTextView)holder.getView(R.id.live_big_hot_tv)).setText(model.getSurplus() + "人");
                    if (Pub.parseInt(model.getStatus()) == 4){
                        ((WxImageView)holder.getView(R.id.live_big_status)).setVisibility(View.VISIBLE);
                        ((WxImageView)holder.getView(R.id.live_big_status)).setBackground(getResources().getDrawable(R.mipmap.live_status5_icon));
                    } else if (Pub.parseInt(model.getStatus()) == 3){
                        ((WxImageView)holder.getView(R.id.live_big_status)).setVisibility(View.VISIBLE);
                        ((WxImageView)holder.getView(R.id.live_big_status)).setBackground(getResources().getDrawable(R.mipmap.ic_to_live_icon));
                    } else {
                        ((WxImageView)holder.getView(R.id.live_big_status)).setVisibility(View.GONE);
                    }
                    // The divider is hidden only under the large card.
                    holder.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    ((LinearLayout)holder.getView(R.id.live_small_layout)).setVisibility(View.VISIBLE);
                    ((WxImageView)holder.getView(R.id.live_small_course_image)).show(model.getImage());
                    ((WxTextView)holder.getView(R.id.live_small_course_name)).setText(model.getTitle());
                    // With no teachers, the line shows only the duration followed by "h".
                    // Otherwise it reads "teachers | durationh", so if TimeUtil.convertSecondsHour
                    // returns 1.5 for teacher text T, it shows "T | 1.5h".
                    if (TextUtils.isEmpty(model.getTeachers())){
                        ((WxTextView)holder.getView(R.id.live_small_teacher_name)).setText(String.format("%sh",TimeUtil.convertSecondsHour(model.getDuration())));
                    } else {
                        ((WxTextView)holder.getView(R.id.live_small_teacher_name)).setText(String.format("%s | %sh",model.getTeachers(),TimeUtil.convertSecondsHour(model.getDuration())));
                    }
                    // Status 4 and status 3 show different icons and both reveal the time row; any
                    // other status hides the icon and the time row. The time text is still set
                    // afterwards from the raw start and end values as "start~end", unformatted,
                    // unlike the offline list.
                    if (Pub.parseInt(model.getStatus()) == 4){
                        ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.VISIBLE);
                        ((WxImageView)holder.getView(R.id.small_status_iv)).setBackground(getResources().getDrawable(R.mipmap.live_status5_icon));
                        ((LinearLayout)holder.getView(R.id.small_live_time_layout)).setVisibility(View.VISIBLE);
                    } else if (Pub.parseInt(model.getStatus()) == 3){
                        ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.VISIBLE);
                        ((WxImageView)holder.getView(R.id.small_status_iv)).setBackground(getResources().getDrawable(R.mipmap.ic_to_live_icon));
                        ((LinearLayout)holder.getView(R.id.small_live_time_layout)).setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout)holder.getView(R.id.small_live_time_layout)).setVisibility(View.GONE);
                        ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.GONE);
                    }
                    ((WxTextView)holder.getView(R.id.live_small_time)).setText(String.format("%s~%s",model.getTime_start(),model.getTime_end()));
                }
            } else {
                ((LinearLayout)holder.getView(R.id.live_small_layout)).setVisibility(View.VISIBLE);
                ((WxImageView)holder.getView(R.id.live_small_course_image)).show(model.getImage());
                ((WxTextView)holder.getView(R.id.live_small_course_name)).setText(model.getTitle());
                // Same teacher and duration text as the small-row case at position 0.
                if (TextUtils.isEmpty(model.getTeachers())){
                    ((WxTextView)holder.getView(R.id.live_small_teacher_name)).setText(String.format("%sh",TimeUtil.convertSecondsHour(model.getDuration())));
                } else {
                    ((WxTextView)holder.getView(R.id.live_small_teacher_name)).setText(String.format("%s | %sh",model.getTeachers(),TimeUtil.convertSecondsHour(model.getDuration())));
                }
                // Same status handling as the small row at position 0: status 4 or 3 picks the
                // icon and shows the time row, and anything else hides both.
                if (Pub.parseInt(model.getStatus()) == 4){
                    ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.VISIBLE);
                    ((WxImageView)holder.getView(R.id.small_status_iv)).setBackground(getResources().getDrawable(R.mipmap.live_status5_icon));
                    ((LinearLayout)holder.getView(R.id.small_live_time_layout)).setVisibility(View.VISIBLE);
                } else if (Pub.parseInt(model.getStatus()) == 3){
                    ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.VISIBLE);
                    ((WxImageView)holder.getView(R.id.small_status_iv)).setBackground(getResources().getDrawable(R.mipmap.ic_to_live_icon));
                    ((LinearLayout)holder.getView(R.id.small_live_time_layout)).setVisibility(View.VISIBLE);
                } else {
                    ((WxImageView)holder.getView(R.id.small_status_iv)).setVisibility(View.GONE);
                    ((LinearLayout)holder.getView(R.id.small_live_time_layout)).setVisibility(View.GONE);
                }
                ((WxTextView)holder.getView(R.id.live_small_time)).setText(String.format("%s~%s",model.getTime_start(),model.getTime_end()));
            }
        } else {
            ((LinearLayout)holder.getView(R.id.video_layout)).setVisibility(View.VISIBLE);
            ((WxImageView)holder.getView(R.id.video_course_image)).show(model.getImage());
            ((WxTextView)holder.getView(R.id.video_course_name)).setText(model.getTitle());
            // Video rows show teachers and duration only, with no status icon or time.
            if (TextUtils.isEmpty(model.getTeachers())){
                ((WxTextView)holder.getView(R.id.video_teacher_name)).setText(String.format("%sh",TimeUtil.convertSecondsHour(model.getDuration())));
            } else {
                ((WxTextView)holder.getView(R.id.video_teacher_name)).setText(String.format("%s | %sh",model.getTeachers(),TimeUtil.convertSecondsHour(model.getDuration())));
            }
        }
        // The listener is set on the whole item view, so every layout variant is clickable. model
        // is final so that the listener opens this row's course.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }
    @Override
    public String setAppTitle() {
        return null;
    }
    /**
     * The three codes only reload through the base onRefresh; other codes are ignored.
     */
    @Override
    public void event(int event) {
        switch (event){
            case 2004:
            case 2025:
                onRefresh();
                break;
            case 2030:
                onRefresh();
                break;
        }
    }
    /**
     * Returning true opts the fragment in to receiving the event callbacks.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }
    /**
     * The tag fields are copied into the presenter's existing TagParams instead of replacing it,
     * so getObservable sends them on the refresh that follows.
     */
    @Override
    public void event(int event, String json) {
        switch (event){
            case 3062:
                TagParams t = new Gson().fromJson(json, TagParams.class);
                getPresenter().getTagParams().setTag_type1(t.getTag_type1());
                getPresenter().getTagParams().setTag_type2(t.getTag_type2());
                getPresenter().getTagParams().setTag_type3(t.getTag_type3());
                getPresenter().getTagParams().setTag_type4(t.getTag_type4());
                getPresenter().getTagParams().setTag_type5(t.getTag_type5());
                onRefresh();
                break;
        }
    }
}
