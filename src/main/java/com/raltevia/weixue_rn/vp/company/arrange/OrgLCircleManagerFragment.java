/*
 * Lists an organisation's learning circles in a refreshable list under a title bar, using the
 * quick-list base class. The paired presenter loads the pages and hands the rows to the base list.
 * doConvert fills one item_learn_plan row for each HttpLCDetail, showing unlock progress, member
 * count and creation day, and a tap on a row opens that circle by its learn id. The title's create
 * action doesn't navigate; it only shows a toast telling the user to create the circle from a
 * computer.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 机构-学习圈管理
 */
public class OrgLCircleManagerFragment extends WxListQuickFragment<HttpLCDetail, OrgLCircleManagerView, OrgLCircleManagerPresenter> implements OrgLCircleManagerView {

    @Override
    public OrgLCircleManagerPresenter createPresenter() {
        return new OrgLCircleManagerPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    public static OrgLCircleManagerFragment newInstance() {
        // No parameters are passed, but an empty Bundle is still attached.
        Bundle args = new Bundle();
        OrgLCircleManagerFragment fragment = new OrgLCircleManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        // There is nothing extra to read; the override only defers to the parent.
        super.getParamsFromBundle();
    }

    @Override
    protected void init() {
        super.init();
        // The right-hand title text is set with a transparent colour argument. Its click shows a
        // short toast and opens nothing.
        mTitleLayout.setRightText2("创建", Color.TRANSPARENT);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {
                Toast.makeText(getContext(), "请用电脑登录pc.learning.example创建", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_learn_plan;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setAppTitle() {
        return "学习圈管理";
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpLCDetail model, int position) {
        WxImageView mCourseImage = (WxImageView) helper.getView(R.id.course_image);
        WxTextView mCourseTitle = (WxTextView) helper.getView(R.id.course_title);
        TextView mTvStatus = (TextView) helper.getView(R.id.tv_status);
        View first_layout = helper.getView(R.id.first_layout);
        View second_layout = helper.getView(R.id.second_layout);
        View third_layout = helper.getView(R.id.third_layout);
        TextView first_layout_text = (TextView) helper.getView(R.id.first_layout_text);
        TextView second_layout_text = (TextView) helper.getView(R.id.second_layout_text);
        TextView third_layout_text = (TextView) helper.getView(R.id.third_layout_text);
        // Rows are recycled, so every bind forces all three info blocks visible and the status
        // label gone instead of relying on the layout defaults.
        first_layout.setVisibility(View.VISIBLE);
        second_layout.setVisibility(View.VISIBLE);
        third_layout.setVisibility(View.VISIBLE);
        mTvStatus.setVisibility(View.GONE);
        GlideHelps.showImage(model.getImage(), mCourseImage);
        mCourseTitle.setText(model.getTitle());
        // Shows the model's unlocked and total course counts as given, for example 3 of 10. The
        // next two lines show the member total and created_at formatted by TimeUtils.getDayTime.
        first_layout_text.setText(String.format("已解锁：%s门/共%s门", model.getCourse_unlock(), model.getCourse_total()));
        second_layout_text.setText(String.format("圈成员：%s人", model.getCustomer_total()));
        third_layout_text.setText(TimeUtils.getDayTime(model.getCreated_at()));
        // A fresh listener is set on each bind, so a recycled row always opens the circle of the
        // model it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnCircleActivity.show(getContext(), model.getLearn_id());
            }
        });

    }
}
