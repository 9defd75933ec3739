/*
 * Renders each course in a paged list as a large-image row showing teacher, address and enrolment
 * details, and opens the course detail screen when a row is tapped. Its presenter is an
 * InternalCoursePresenter, which loads the rows and passes them to this view through setList.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

public class InternalCourseFragment extends WxListFragment<HttpCourseDetail, InternalCourseView, InternalCoursePresenter> implements InternalCourseView {
    @Override
    protected void doConvert(ViewHolder viewHolder, final HttpCourseDetail o1, int i) {
        ((BigImageCourseView) viewHolder.getView(R.id.course_view)).setCourseDetail(o1);
        ((LinearLayout) viewHolder.getView(R.id.enroll_layout)).setVisibility(View.GONE);
        ((LinearLayout) viewHolder.getView(R.id.detail_address_layout)).setVisibility(View.GONE);
        // The teacher row starts visible. The branch below for a public_type other than 1 hides it
        // again when there is no teacher text.
        viewHolder.getView(R.id.teacher_layout).setVisibility(View.VISIBLE);
        ((WxTextView) viewHolder.getView(R.id.teacher_expand)).setText(String.format("讲师：%s", o1.getTeacher_expand()));
        // A public_type of 1 shows a short location: the area when area_pro is true, otherwise the
        // city. The pin icon shows if either city or area is non-empty. Any other public_type
        // shows the full address row instead, and only when an address exists.
        if (Pub.getInt(o1.getPublic_type()) == 1) {
            ((WxTextView) viewHolder.getView(R.id.course_address)).setText(BoolEnum.isTrue(o1.getArea_pro()) ? o1.getArea() : o1.getCity());
            ((ImageView) viewHolder.getView(R.id.address_icon)).setVisibility(Pub.isStringNotEmpty(o1.getCity()) || Pub.isStringNotEmpty(o1.getArea()) ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.getView(R.id.teacher_layout).setVisibility(Pub.isStringNotEmpty(o1.getTeacher_expand()) ? View.VISIBLE : View.GONE);
            ((LinearLayout) viewHolder.getView(R.id.detail_address_layout)).setVisibility(Pub.isStringNotEmpty(o1.getAddress()) ? View.VISIBLE : View.GONE);
            ((WxTextView) viewHolder.getView(R.id.detail_address)).setText(o1.getAddress());
        }
        // Avatars and the "N人已报名" text are filled only when enroll_num parses to 3 or more.
        if (Pub.getInt(o1.getEnroll_num()) >= 3) {
            ((WxUserHeadListView) viewHolder.getView(R.id.enroll_avatar)).putList(o1.getEnroll_avatar());
            ((WxTextView) viewHolder.getView(R.id.enroll_num)).setText(Pub.isStringNotEmpty(o1.getEnroll_num()) ? String.format("%s人已报名", o1.getEnroll_num()) : "");
        }
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a course_id ignore taps.
                if (Pub.isStringNotEmpty(o1.getCourse_id())) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), o1);
                }
            }
        });
    }

    @Override
    public InternalCoursePresenter createPresenter() {
        return new InternalCoursePresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.view_job_related_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
