/*
 * Shows one page-filtered list of student results for an exam. getInstance packs the exam and a
 * page index into the arguments. getParamsFromBundle unpacks them into the presenter that fetches
 * the rows. doConvert binds each row's name, phone, status and score, and handles the detail tap.
 */
package com.raltevia.weixue_rn.vp.company.exam.result.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamStudent;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;

public class ExamResultFragment extends WxListQuickFragment<HttpExamStudent, ExamItemView, ExamItemPresenter> implements ExamItemView {
    private HttpExamInfo info;

    public static ExamResultFragment getInstance(HttpExamInfo info,int page) {
        ExamResultFragment fragment = new ExamResultFragment();
        Bundle bundle = new Bundle();
        // The page index becomes the presenter's type filter; only values from 0 to 127 stay
        // non-negative after the byte cast and get sent.
        bundle.putByte("type", (byte) page);
        bundle.putSerializable("model", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the inherited flag on detach, so it starts false if the fragment is attached
        // again.
        isSetEmptyViewAfterData = false;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // getByte yields 0 when the key is absent.
        byte type = getArguments().getByte("type");
        info = (HttpExamInfo) getParams("model");
        // Both values reach the request only through the presenter's setMap.
        getPresenter().setType(info, type);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder().setUserEmptyView(true)
                .setItemResourceId(R.layout.item_exam_result)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    public ExamItemPresenter createPresenter() {
        return new ExamItemPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpExamStudent item, int position) {
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_point = holder.getView(R.id.tv_point);
        LinearLayout ll_detail = holder.getView(R.id.ll_detail);
        TextView tv_mobile = holder.getView(R.id.tv_mobile);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView back = holder.getView(R.id.back);
        // A color of 0 means none, so the layout's default text colors stay.
        if (0 != item.getStatusColor(getContext())) {
            tv_point.setTextColor(item.getStatusColor(getContext()));
            tv_status.setTextColor(item.getStatusColor(getContext()));
        }
        tv_name.setText(Pub.getDefaultString("", item.getStudent_name()));
        tv_mobile.setText(Pub.getDefaultString("", item.getStudent_phone()));
        tv_status.setText(item.getPass_status_name());
        // The back arrow hides only when the status name is exactly "未考试" (not examined).
        back.setVisibility(Pub.isStringNotEmpty(item.getPass_status_name()) && TextUtils.equals("未考试", item.getPass_status_name()) ? View.GONE:View.VISIBLE);
        // && binds before ||, so the score shows when pass_status is set and not "0", or whenever
        // cp_id is set; e.g. pass_status "0" with an empty cp_id hides it.
        if (!TextUtils.isEmpty(item.getPass_status()) && !TextUtils.equals(item.getPass_status(), "0") || !TextUtils.isEmpty(item.getCp_id())) {
            tv_point.setVisibility(View.VISIBLE);
            tv_point.setText(Pub.getDefaultString("0分", item.getScore() + "分"));
        } else {
            tv_point.setVisibility(View.GONE);
        }
        ll_detail.setOnClickListener(v -> {
            // Opens the detail page for a "0" or empty status that has a cp_id, or for status "1";
            // e.g. status "2" opens nothing even when a cp_id is present.
            if (((TextUtils.equals(item.getPass_status(), "0") || TextUtils.isEmpty(item.getPass_status()) ) && !TextUtils.isEmpty(item.getCp_id())) || TextUtils.equals(item.getPass_status(), "1")){
                BaseWebViewActivity.showExamDetail(getContext(), item.getCp_id());
            }
        });
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        // Same item layout as the one given to the builder in initWxQuickParams.
        return R.layout.item_exam_result;
    }
}
