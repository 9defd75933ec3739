/*
 * Fills each HttpCourseDetail into a BigImageCourseView row. Each row has an optional start-time
 * line, a hidden learning count, a price or free label, and a click that opens the course detail.
 */
package com.raltevia.weixue_rn.vp.common.adapter;

import android.content.Context;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OnlineCourseAdapter extends EasyAdapter<HttpCourseDetail, ViewHolder> {
    public OnlineCourseAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * 是否展示课程时间 默认不展示
     */
    boolean courseTimeVisiable;

    /**
     * Only rows bound after this call pick up the new value, since the setter does not refresh the
     * list.
     */
    public void setCourseTimeVisiable(boolean courseTimeVisiable) {
        this.courseTimeVisiable = courseTimeVisiable;
    }

    @Override
    public void convert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ((BigImageCourseView) holder.getView(R.id.course_view)).setCourseDetail(model);
        ((BigImageCourseView) holder.getView(R.id.course_view)).findViewById(R.id.course_time_start).setVisibility(courseTimeVisiable ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.learning_course_num, false);
        // 课程价格
        WxTextView textView = (WxTextView) holder.getView(R.id.price);
        // A price that parses to zero, such as "0.00", shows the free label instead of a formatted
        // price.
        if (Pub.getDouble(model.getPrice()) == 0) {
            textView.setText("免费");
        } else {
            textView.setPrice(model.getPrice());
        }

        // The listener is reset on every bind because rows are recycled, so each row captures its
        // current model.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a course id do nothing when tapped.
                if (!Pub.isStringNotEmpty(model.getCourse_id())) {
                    return;
                }
                WxActivityUtil.goToCourseDetailActivity(mContext, model);
            }
        });
    }
}
