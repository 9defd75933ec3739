/*
 * Home-page block listing the user's recent learning arrangements, up to six courses. Each course
 * is bound into a NormalCourseView, with a tag icon chosen by make type and fields chosen by
 * public type. setCourseList trims the list, fills the adapter, and shows the block and its more
 * link; the link opens the full arrangement list. showDetail does the per-item work in two passes
 * around setCourseDetail: the first sets how the address is shown, the second sets duration, times
 * and progress for the same public type.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.homepage.arrange.ArrangeListActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class TrainingArrangementView extends FrameLayout {

    private EasyAdapter mAdapter;
    /**
     * More link; setCourseList shows it when there are six or more courses.
     */
    private LinearLayout search_more_layout;

    public TrainingArrangementView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TrainingArrangementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainingArrangementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.view_home_page_layout, this);
        WxTextView title_area = findViewById(R.id.title_area);
        RecyclerView recycleView = findViewById(R.id.recycle_View);
        search_more_layout = findViewById(R.id.search_more_layout);
        // Hidden until setCourseList finds at least six courses.
        search_more_layout.setVisibility(GONE);
        search_more_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrangeListActivity.show(context);
            }
        });
        title_area.setText("最近我的学习安排");
        recycleView.setFocusable(false);
        initAdapter(context);
        RecyclerViewUtils.initRecyclerView(recycleView, context);
        recycleView.setAdapter(mAdapter);
        setVisibility(GONE);
    }

    private void initAdapter(Context context) {
        mAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_training_arrangement) {

            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {

                ImageView tagsTv = holder.getView(R.id.course_tag);

                // Make types "0" and "1" each get their own tag image; any other value, including
                // null, hides the tag, which also clears an image left on a recycled holder.
                if ("0".equals(model.getMake_type())) {
                    tagsTv.setImageResource(R.drawable.ic_a_zuzap_xxh);
                    tagsTv.setVisibility(VISIBLE);
                } else if ("1".equals(model.getMake_type())) {
                    tagsTv.setImageResource(R.drawable.ic_a_zizhubm_xxh);
                    tagsTv.setVisibility(VISIBLE);
                } else {
                    tagsTv.setVisibility(GONE);
                }


                showDetail(holder, model);

            }
        };
    }

    // 先按课程类型设置地址显示，填充课程信息后再设置时长、时间和进度
    public void showDetail(ViewHolder holder, HttpCourseDetail model) {
        // getPublic_type must not be null, since a switch on a null String throws
        // NullPointerException. Types 4, 5 and 6 hide the address, and type 1 turns address
        // visibility on. Types 2 and 3 show the detailed address. Values outside 1 to 6 match no
        // case and skip both switches.
        switch (model.getPublic_type()) {
            case "4":
            case "5":
                holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(false);
                holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(false);
                break;
            case "6":
                holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(false);
                break;
            case "2":
                if (TextUtils.equals("1", model.getPublic_type())) {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(true);
                } else {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowDetailAddress(true);
                }
                break;
            case "3":
            case "1":
                if (TextUtils.equals("1", model.getPublic_type())) {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(true);
                } else {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowDetailAddress(true);
                }
                break;
        }
        holder.<NormalCourseView>getView(R.id.normal_course_view).setCourseDetail(model);

        // Runs after setCourseDetail, so the duration, time and progress choices below are the
        // last ones applied to the item.
        switch (model.getPublic_type()) {
            case "4":
            case "5":
                // For types 4 and 5, status 5 shows duration and progress with no times; for
                // example, hours "2" and progress "40" give 预计时长：2h and 已学40%. Any other status
                // shows start and end times and a fixed 已学0%, whatever the model's progress.
                if (Pub.getInt(model.getStatus()) == 5) {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).setDurationTime(String.format("预计时长：%sh", model.getHours()));
                    holder.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(GONE);
                    holder.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(GONE);
                    holder.<NormalCourseView>getView(R.id.normal_course_view).setProgressText(String.format("已学%s", model.getProgress()) + "%");
                } else {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(VISIBLE);
                    holder.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(VISIBLE);
                    holder.<NormalCourseView>getView(R.id.normal_course_view).setProgressText(String.format("已学%s", "0") + "%");
                }
                break;
            // Type 6 always uses the duration-and-progress form, whatever its status.
            case "6":
                holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(false);
                holder.<NormalCourseView>getView(R.id.normal_course_view).setDurationTime(String.format("预计时长：%sh", model.getHours()));
                holder.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(GONE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(GONE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).setProgressText(String.format("已学%s", model.getProgress()) + "%");
                break;
            // For types 1, 2 and 3, the address choice from the first pass is applied again, then
            // duration and progress are hidden and both times are shown.
            case "2":
                if (TextUtils.equals("1", model.getPublic_type())) {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(true);
                } else {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowDetailAddress(true);
                }
                holder.<NormalCourseView>getView(R.id.normal_course_view).getDuration().setVisibility(GONE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(VISIBLE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(VISIBLE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getProgress().setVisibility(GONE);
                break;
            case "3":
            case "1":
                if (TextUtils.equals("1", model.getPublic_type())) {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowAddressVisibility(true);
                } else {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).isShowDetailAddress(true);
                }
                holder.<NormalCourseView>getView(R.id.normal_course_view).getDuration().setVisibility(GONE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(VISIBLE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(VISIBLE);
                holder.<NormalCourseView>getView(R.id.normal_course_view).getProgress().setVisibility(GONE);
                break;
        }
    }


    public void setCourseList(List<HttpCourseDetail> list) {
        // Hidden first; with a null or empty list the block stays hidden, and the adapter and more
        // link keep their previous state.
        setVisibility(GONE);
        if (Pub.isListExists(list)) {
            // Shows at most six courses: 8 courses show items 0 to 5 with the more link, 6 courses
            // show all six and still the link, and 4 courses show four with the link hidden.
            int size = 6;
            if (Pub.getListSize(list) <= 6) {
                size = Pub.getListSize(list);
            }
            // subList returns a view backed by the caller's list, not a copy.
            List<HttpCourseDetail> listTemp = list.subList(0, size);
            mAdapter.putList(listTemp);
            if (Pub.isListExists(list)) {
                if (Pub.getListSize(list) >= 6) {
                    search_more_layout.setVisibility(VISIBLE);
                } else {
                    search_more_layout.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
            }
        }
    }

    public static final int LINE_STATUS = 5;

}
