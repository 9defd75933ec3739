/*
 * Shows the courses of one brand as a list, reusing the list behaviour of CourseListFragment and
 * supplying only the row layout, the row binding and an empty-state message. newInstance packs the
 * BrandParams into the fragment arguments under the key "BrandParams", and that key must match
 * whatever later reads it back. Each row shows the image, the title, the expected duration and an
 * optional enrolment line, and opens the course detail screen when tapped.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand.seriescourses;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist.CourseListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 品牌下课程列表
 */
public class SeriesCoursesFragment extends CourseListFragment {

    /**
     * Returns null as the title instead of a title string.
     */
    @Override
    public String setAppTitle() {
        return null;
    }

    public static SeriesCoursesFragment newInstance(BrandParams brandParams) {
        Bundle args = new Bundle();
        args.putSerializable("BrandParams", brandParams);
        SeriesCoursesFragment fragment = new SeriesCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the parent setup first so that emptyTv exists before the text is set. The null check
     * covers a layout that has no empty-state view.
     */
    @Override
    protected void init() {
        super.init();
        // Replaces the empty-state label with this screen's own "no courses" message.
        if(emptyTv != null)emptyTv.setText("暂无课程");
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_series_courses_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        WxImageView mImageView = (WxImageView) holder.getView(R.id.course_image);
        mImageView.show(model.getImage());

        WxTextView courseTitle = (WxTextView) holder.getView(R.id.course_title);
        courseTitle.setBrandText(model.getType_str(), model.getTitle());

        WxTextView mDuration_tv = (WxTextView) holder.getView(R.id.duration);
        // Formats the hours with %s, so any value type is printed as is; for example, 2.5 becomes
        // the duration text followed by "2.5h".
        mDuration_tv.setText(String.format("预计时长：%sh", model.getHours()));

        // The enrolment line is shown only when the string is non-empty. GONE, rather than
        // INVISIBLE, means an empty row takes no space.
        WxTextView mStudentCount = (WxTextView) holder.getView(R.id.colleague_count);
        mStudentCount.setText(Pub.isStringNotEmpty(model.getStr_enroll_info()) ? model.getStr_enroll_info() : "");
        mStudentCount.setVisibility(Pub.isStringNotEmpty(model.getStr_enroll_info())? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so a recycled row always opens the model it was
        // bound to last, which is the captured final model.
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }
}
