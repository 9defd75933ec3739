/*
 * Shows one online course tab as a two-column grid of image cards, each with a title, a price
 * badge and tap-to-open detail. It inherits the presenter and request from InternalCourseFragment.
 * newInstance writes the same "status" and "ptype" argument keys, so the inherited presenter reads
 * them unchanged.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LineCourseFragment extends InternalCourseFragment {

    public static LineCourseFragment newInstance(String status, String ptype) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("ptype", ptype);
        LineCourseFragment courseFragment = new LineCourseFragment();
        courseFragment.setArguments(bundle);
        return courseFragment;
    }


    @Override
    protected void initLayoutManger() {
        // Two columns, which is why items 0 and 1 form the top row in doConvert.
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 2);
    }


    @Override
    protected View setHeadView() {
        // Delegates unchanged, so the grid gets whatever head view the base list provides.
        return super.setHeadView();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_home_page_item;
    }

    @Override
    protected void doConvert(ViewHolder viewHolder, final HttpCourseDetail o1, int i) {
        ((WxImageView) viewHolder.getView(R.id.course_image)).show(o1.getImage());
        ((WxTextView) viewHolder.getView(R.id.course_title)).setBrandText(o1.getType_str(), o1.getTitle());
        ((WxTextView) viewHolder.getView(R.id.tacker_part_in_num)).setTextColor(Pub.FONT_COLOR_YELLOW);
        // Cards in the first row get 20dp of top padding. Later cards get none, so only the 20dp
        // bottom padding of the card above separates rows. Each side keeps 5dp.
        if (i == 0 || i == 1) {
            viewHolder.getConvertView().setPadding(UIUtil.dip2px(getContext(), 5), UIUtil.dip2px(getContext(), 20), UIUtil.dip2px(getContext(), 5), UIUtil.dip2px(getContext(), 20));
        } else {
            viewHolder.getConvertView().setPadding(UIUtil.dip2px(getContext(), 5), 0, UIUtil.dip2px(getContext(), 5), UIUtil.dip2px(getContext(), 20));
        }

        // A charge of 0 shows 免费 (free) and 2 shows 加密 (encrypted). Any other value shows the
        // price from getPrice.
        if (Pub.getInt(o1.getCharge()) == 0) {
            ((WxTextView) viewHolder.getView(R.id.tacker_part_in_num)).setText("免费");
        } else if (Pub.getInt(o1.getCharge()) == 2) {
            ((WxTextView) viewHolder.getView(R.id.tacker_part_in_num)).setText("加密");
        } else {
            ((WxTextView) viewHolder.getView(R.id.tacker_part_in_num)).setPrice(o1.getPrice());
        }

        ((WxTextView) viewHolder.getView(R.id.tacker_part_in_num)).setVisibility(View.VISIBLE);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when course_id is empty.
                if (Pub.isStringNotEmpty(o1.getCourse_id())) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), o1);
                }
            }
        });
    }
}
