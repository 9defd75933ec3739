/*
 * Shows a read-only ranking list of either course practice results or improvement results, built
 * from a HttpReportDetail carried in the launching Intent. Each static launcher stores the detail
 * under its own extra key. The activity reads both keys back, and whichever detail is present
 * picks the row layout, the title and the rank list that onRefresh hands to setList. doConvert
 * binds each row by the item's runtime type, showing a medal image for the first three positions
 * and a number after that. Pull-to-refresh and paging are turned off.
 */
package com.raltevia.weixue_rn.vp.company.report.detail.series;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportDetail;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportImproveV2;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportPracticeV2;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 系列课练习/落地改进详情列表
 */

public class ComReportPIListActivity extends WxListQuickActivity {
    /**
     * Practice detail from the "detail" extra; whenever it is non-null it wins over mDataImprove
     * in every branch that checks both.
     */
    HttpReportDetail mData;
    /**
     * Improvement detail from the "detail_improve" extra; it is used only when mData is null.
     */
    HttpReportDetail mDataImprove;
    /**
     * Set in onRefresh from whichever detail is active.
     */
    String publicType;
    /**
     * Course id of the active detail, set in onRefresh and passed to ExerciseSummaryPresenter when
     * a practice row is tapped; it starts as an empty string rather than null.
     */
    String mCourseId = "";

    /**
     * Starts the practice ranking with only the "detail" extra, so the new activity sees mData
     * non-null and mDataImprove null.
     */
    public static void showPracticeData(Context context, HttpReportDetail data) {
        Intent intent = new Intent(context, ComReportPIListActivity.class);
        intent.putExtra("detail", data);
        context.startActivity(intent);
    }

    /**
     * Starts the improvement ranking with only the "detail_improve" extra, so mData is null and
     * the improvement branches run.
     */
    public static void showImproveData(Context context, HttpReportDetail data) {
        Intent intent = new Intent(context, ComReportPIListActivity.class);
        intent.putExtra("detail_improve", data);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Both extras are read here so the layout and title can be chosen from the Intent
        // directly, without depending on getParamsFromBundle having already run.
        mData = (HttpReportDetail) getIntent().getSerializableExtra("detail");
        mDataImprove = (HttpReportDetail) getIntent().getSerializableExtra("detail_improve");
        // Practice wins over improvement. For example, showImproveData yields report_improve_item
        // and the title "课堂落地改进排行榜". With neither extra present, layoutId stays 0 and the title is
        // "课堂排行榜".
        int layoutId = 0;
        String title_pre = "课堂";
        if (mData != null) {
            layoutId = R.layout.report_practise_list_item;
            title_pre = "课堂练习";
        } else if (mDataImprove != null) {
            layoutId = R.layout.report_improve_item;
            title_pre = "课堂落地改进";
        } else {
            title_pre = "课堂";
        }
        // Refresh and load-more are disabled, so the rows come only from the setList call in
        // onRefresh.
        return new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setItemResourceId(layoutId)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setLayoutBackGroundColor(Color.WHITE)
                .setLoadEnable(false)
                .setAppTitle(title_pre + "排行榜");
    }

    @Override
    public WxListQuickPresenter createPresenter() {
        // SeriesPIPresenter returns no observable or subscriber, so this screen's rows come from
        // the Intent data.
        return new SeriesPIPresenter();
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Reads the same two extras again, keeping the fields consistent with the Intent whichever
        // of the two methods runs first.
        mData = (HttpReportDetail) getIntent().getSerializableExtra("detail");
        mDataImprove = (HttpReportDetail) getIntent().getSerializableExtra("detail_improve");
    }

    @Override
    public void onRefresh() {
        // The practice branch is tested first, so if both details were present the improvement
        // list would be ignored.
        if (mData != null) {
            if (null != mData) {
                // publicType and mCourseId are captured before setList, so click listeners bound
                // during the following row conversion see the current course id.
                publicType = mData.getPublic_type();
                mCourseId = mData.getCourse_id();
            }
            if (mData != null)
                setList(mData.getPractice_rank_list());
        } else if (mDataImprove != null) {
            if (null != mDataImprove) {
                publicType = mDataImprove.getPublic_type();
                mCourseId = mDataImprove.getCourse_id();
            }
            if (mDataImprove != null)
                setList(mDataImprove.getImprove_rank_list());
        }

    }

    @Override
    protected void doConvert(BaseViewHolder holder, Object item, int position) {
        // Rows are dispatched by runtime class: practice rows use the report_practise_list_item
        // views, and improvement rows use the report_improve_item views plus the shared order
        // views. Items of any other type are left unbound.
        if (item instanceof HttpReportPracticeV2) {
            HttpReportPracticeV2 d = (HttpReportPracticeV2) item;
            final ImageView report_practise_list_item_order_iv = holder.getView(R.id.report_practise_list_item_order_iv);
            final TextView report_practise_list_item_order_tv = holder.getView(R.id.report_practise_list_item_order_tv);
            final WxUserHeadView report_practise_list_item_user_image = holder.getView(R.id.report_practise_list_item_user_image);
            final TextView report_practise_list_item_user_Name = holder.getView(R.id.report_practise_list_item_user_Name);
            final WxTextView report_practise_list_item_user_grade = holder.getView(R.id.report_practise_list_item_user_grade);
            final TextView report_practise_list_item_user_finish = holder.getView(R.id.report_practise_list_item_user_finish);
            // position is the zero-based adapter position. Positions 0, 1 and 2 show medal images
            // and hide the text; later positions hide the image and show position + 1, so position
            // 3 shows "4". Both visibilities are set in every case because row holders are reused.
            switch (position) {
                case 0:
                    report_practise_list_item_order_iv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_iv.setImageResource(R.drawable.first_place_xh);
                    report_practise_list_item_order_tv.setVisibility(View.GONE);
                    break;
                case 1:
                    report_practise_list_item_order_iv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_iv.setImageResource(R.drawable.second_place_xh);
                    report_practise_list_item_order_tv.setVisibility(View.GONE);
                    break;
                case 2:
                    report_practise_list_item_order_iv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_iv.setImageResource(R.drawable.third_place_xh);
                    report_practise_list_item_order_tv.setVisibility(View.GONE);
                    break;
                default:
                    report_practise_list_item_order_iv.setVisibility(View.GONE);
                    report_practise_list_item_order_tv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_tv.setText(position + 1 + "");
                    break;
            }
            report_practise_list_item_user_image.show(d.getFullname(), d.getAvatar());
            report_practise_list_item_user_Name.setText(d.getFullname());
            // The score text always gets the "分" suffix, but the view is shown only when
            // Pub.getInt of the score is greater than 0.
            report_practise_list_item_user_grade.setText(d.getScore() + "分");
            UIUtil.setVisibility(report_practise_list_item_user_grade, Pub.getInt(d.getScore()) > 0);
            // When BoolEnum.isTrue accepts the done count, the row shows "完成N题" in black1, so 5
            // gives "完成5题"; otherwise it shows "暂未练习" in gray1. The color is set in both branches
            // so reused rows do not keep the previous color.
            if (BoolEnum.isTrue(d.getDone_question_num())) {
                report_practise_list_item_user_finish.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
                report_practise_list_item_user_finish.setText(String.format("完成%s题", d.getDone_question_num()));
            } else {
                report_practise_list_item_user_finish.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
                report_practise_list_item_user_finish.setText("暂未练习");
            }
            // Every practice row opens the same exercise summary for mCourseId; the tapped user is
            // not passed along.
            holder.itemView.setOnClickListener(v -> {
                addFragment(ExerciseSummaryPresenter.newInstance(mCourseId));
            });
        } else if (item instanceof HttpReportImproveV2) {
            HttpReportImproveV2 d = (HttpReportImproveV2) item;
            final ImageView report_practise_list_item_order_iv = holder.getView(R.id.report_practise_list_item_order_iv);
            final TextView report_practise_list_item_order_tv = holder.getView(R.id.report_practise_list_item_order_tv);
            // Same rank display as the practice rows: medals for positions 0 to 2 and a one-based
            // number after that.
            switch (position) {
                case 0:
                    report_practise_list_item_order_iv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_iv.setImageResource(R.drawable.first_place_xh);
                    report_practise_list_item_order_tv.setVisibility(View.GONE);
                    break;
                case 1:
                    report_practise_list_item_order_iv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_iv.setImageResource(R.drawable.second_place_xh);
                    report_practise_list_item_order_tv.setVisibility(View.GONE);
                    break;
                case 2:
                    report_practise_list_item_order_iv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_iv.setImageResource(R.drawable.third_place_xh);
                    report_practise_list_item_order_tv.setVisibility(View.GONE);
                    break;
                default:
                    report_practise_list_item_order_iv.setVisibility(View.GONE);
                    report_practise_list_item_order_tv.setVisibility(View.VISIBLE);
                    report_practise_list_item_order_tv.setText(position + 1 + "");
                    break;
            }
            final WxUserHeadView process_item_iv = holder.getView(R.id.report_improve_item_iv);
            final TextView report_improve_item_name = holder.getView(R.id.report_improve_item_name);
            final WxTextView report_improve_item_count = holder.getView(R.id.report_improve_item_count);
            final WxTextView report_improve_item_un_count = holder.getView(R.id.report_improve_item_un_count);
            process_item_iv.show(d.getFullname(), d.getAvatar());
            report_improve_item_name.setText(d.getFullname());
            // The total text is filled but the view stays hidden.
            report_improve_item_count.setVisibility(View.GONE);
            report_improve_item_count.setText(String.format("落地改进%s个", d.getTotal_num()));
            // Both counts are compared as integers through Pub.getInt. When every item is still
            // waiting, "暂未提交" is shown. Otherwise the in-progress count and the assessed count are
            // rendered in red through Html.fromHtml, with an empty assessed count shown as 0. For
            // example, total 3, wait 1, hand 2 and assess "" give "进行中2 已评分 0".
            if (Pub.getInt(d.getWait_num()) == Pub.getInt(d.getTotal_num())) {
                report_improve_item_un_count.setText("暂未提交");
                report_improve_item_un_count.setVisibility(View.VISIBLE);
            } else {
                report_improve_item_un_count.setText(Html.fromHtml("进行中<font color='#f43530'>" + d.getHand_num() + "</font> 已评分<font color='#f43530'> " + (TextUtils.isEmpty(d.getAssess_num()) ? "0" : d.getAssess_num()) + " </font>"));
                report_improve_item_un_count.setVisibility(View.VISIBLE);
            }
            // Tapping an improvement row only shows the report_please_check_at_pc toast.
            holder.itemView.setOnClickListener(v -> ToastTool.showShort(MainApplication.getContext(), getString(R.string.report_please_check_at_pc)));
        }
    }

    /**
     * Its request hooks return null and setMap adds no parameters; the rows come from the
     * activity's onRefresh.
     */
    class SeriesPIPresenter extends WxListQuickPresenter {

        @Override
        protected Observable getObservable(WxMap maps) {
            return null;
        }

        @Override
        protected Observer getSubscriber(boolean isLoadMore, boolean isRefresh) {
            return null;
        }

        @Override
        protected void setMap(WxMap maps) {

        }

    }
}
