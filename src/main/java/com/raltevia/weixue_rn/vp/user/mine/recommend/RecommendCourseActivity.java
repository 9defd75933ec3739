/*
 * Lists the recommended courses, each row with a cancel action, under a yellow header and with an
 * empty-state message. From here the user can open a sort screen or the add screen. The base
 * WxListQuickActivity drives the list: it reads layouts from initWxQuickParams, lets execHeadView
 * and execEmptyView adjust their views, and calls doConvert for each row. Row cancels go to
 * RecommendCoursePresenter.cancelRecommend, and the add button asks the presenter for a count,
 * which setAllCourseCount checks against a cap of eight. Event 2049 forces a reload.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.user.mine.recommend.presenter.RecommendCoursePresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.view.RecommendCourseView;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * M, V and P do not reach the superclass, whose arguments are fixed to HttpRecommendList,
 * RecommendCourseView and RecommendCoursePresenter. So getPresenter in a subclass is still typed
 * as RecommendCoursePresenter, and RecommendCourseSortActivity casts it.
 */
public class RecommendCourseActivity< M, V extends RecommendCourseView,P extends RecommendCoursePresenter> extends WxListQuickActivity<HttpRecommendList,RecommendCourseView, RecommendCoursePresenter> implements RecommendCourseView {

    @BindView(R.id.wx_button)
    WxButton wxButton;
    /**
     * These row views hold the views of the row most recently bound. Each doConvert call
     * overwrites them, which lets RecommendCourseSortActivity hide that row's parts right after
     * its super call.
     */
    protected LinearLayout llRoot;
    protected View viewLine;
    protected View rlSort;
    protected LinearLayout llSort;
    protected TextView mHeadTextView;
    boolean isSort = true;

    public static void show(Context context) {
        context.startActivity(new Intent(context, RecommendCourseActivity.class));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setHeadViewId(R.layout.item_recommend_yellow_head)
                .setAppTitle(getString(R.string.company_recommend_course))
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.item_recommend_course_list)
                .setLayoutResId(R.layout.activity_recommend_course_activity);
    }

    @Override
    public String setRightTitleText() {
        // Besides giving the menu label, this restyles the title bar's right view to black text on
        // white, so mTitleLayout must exist by the time the base class asks for the text.
        TextView tvRightComplete = mTitleLayout.getTvRightComplete();
        tvRightComplete.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        tvRightComplete.setTextColor(ContextCompat.getColor(getContext(),R.color.black1));
        return "排序";
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // The flag flips on every tap and the sort screen opens only while it is true, so a second
        // tap before the sort screen covers this one does nothing. onResume sets it true again.
        if (isSort){
            RecommendCourseSortActivity.show(getContext());
        }
        isSort = !isSort;
    }

    @Override
    public void onResume() {
        super.onResume();
        isSort = true;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // item_recommend_yellow_head must contain wx_head_yellow. RecommendCourseSortActivity uses
        // mHeadTextView right after this super call.
        mHeadTextView =  getHeadView().findViewById(R.id.wx_head_yellow);
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        getmEmptyLayout().setWxFirstTextView("添加的推荐课程会展示在企业的首页哦!");
        getmEmptyLayout().getWxSecondTextView().setVisibility(View.GONE);
    }

    @Override
    public RecommendCoursePresenter createPresenter() {
        return new RecommendCoursePresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpRecommendList item, int position) {

        llRoot = helper.getView(R.id.ll_root);
        WxImageView ivCourseImage = helper.getView(R.id.wx_iv_course_image);
        WxTextView tvCourseTitle = helper.getView(R.id.wx_tv_course_title);
        WxTextView tvStart = helper.getView(R.id.wx_tv_start);
        WxTextView tvEnd = helper.getView(R.id.wx_tv_end);
        WxTextView tvStatus = helper.getView(R.id.wx_tv_status);
        WxTextView tvTeacher = helper.getView(R.id.wx_tv_teacher);
        viewLine =  helper.getView(R.id.line);
        rlSort =  helper.getView(R.id.rl_sort);
        llSort =  helper.getView(R.id.ll_sort);
        TextView tvSortClick =  helper.getView(R.id.tv_sort_click);
        WxTextView tvOptionCancel =  helper.getView(R.id.tv_option_cancel);
        tvOptionCancel.setBackType(BackType.INSIDE_MAIN);

        ivCourseImage.show(item.getImage());
        final String timeStart = item.getTime_start();
        final String timeEnd = item.getTime_end();
        String statusName = item.getStatus_name();
        // A null or empty status skips the colour change, so the row keeps the text colour it had
        // before, and setText then shows nothing.
        if(!TextUtils.isEmpty(statusName)){
            if (statusName.equals("已禁用") || statusName.equals("已完结") || statusName.equals("已下架") ){
                tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.red1));
            }else{
                tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.green2));
            }
        }
        tvStatus.setText(statusName);

        double duration_hor = 0.0;
        try {
            // The duration is read as seconds and turned into hours; for example, "5400" gives
            // 1.5. A null or non-numeric value throws inside the try, is caught, and leaves 0.0.
            duration_hor = Double.valueOf(item.getDuration()) / 60.0 / 60.0;
        }catch (Exception e){

        }
        String timeTrue = Pub.getStringTwoZero(String.valueOf(duration_hor));
        // public_type chooses the time text. Type 7 shows a section count and type 6 the estimated
        // hours. Types 4 and 5 show the hours when the status is 5, and start and end times
        // otherwise. Any other type leaves tvStart and tvEnd as they were.
        if (TextUtils.equals(item.getPublic_type(),"7")){
            tvEnd.setText(String.format("%s小讲", item.getSection_num()));
            tvStart.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(item.getPublic_type(),"6")){
            tvEnd.setText(String.format("预计时长：%sh", timeTrue));
            tvStart.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("4",item.getPublic_type()) || TextUtils.equals("5",item.getPublic_type())){
            if (Pub.getInt(item.getStatus()) == Integer.valueOf("5")){
                tvEnd.setText(String.format("预计时长：%sh", timeTrue));
                tvStart.setVisibility(View.INVISIBLE);
            }else {
                tvStart.setVisibility(View.VISIBLE);
                tvEnd.setVisibility(View.VISIBLE);
                // A missing start or end time leaves only the label text from the string resource.
                tvStart.setText(getString(R.string.company_recommend_start_course) + (TextUtils.isEmpty(timeStart) ? "" : timeStart));
                tvEnd.setText(getString(R.string.company_recommend_finish_course) + (TextUtils.isEmpty(timeEnd) ? "" : timeEnd));
            }
        }

        tvCourseTitle.setBrandText(item.getType_str(),item.getTitle());
        // The listener captures this row's item, so the dialog always names the tapped course,
        // even after the row-view fields are overwritten by later rows.
        tvOptionCancel.setOnClickListener(view -> {
            String model_title = "";
            if(!TextUtils.isEmpty(item.getTitle())){
                model_title = "《"+item.getTitle()+"》";
            }
            showDialog(new DialogModel("确定取消" + model_title + "课程吗？").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen((dialog,which) -> {
                //请求接口
                if (!TextUtils.isEmpty(item.getCourse_id())){
                    getPresenter().cancelRecommend(item.getCourse_id());
                }
            }));

        });
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }


    @OnClick(R.id.wx_button)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.wx_button) {
            // The add screen is not opened directly; the decision falls to setAllCourseCount,
            // which checks the count.
            getPresenter().getCount(false);
        }
    }

    @Override
    public void event(int message) {
        super.event(message);
        // Only message 2049 reloads the list, through onRefreshForce; every message is still
        // passed to the base class first.
        if (message == 2049){
            onRefreshForce();
        }
    }

    @Override
    public void setAllCourseCount(int count) {
        // Eight is the cap: with 7 courses the add screen opens, and with 8 or more a toast
        // appears instead.
        if(count < 8){
            RecommendAddCourseActivity.show(getContext());
        }else {
            ToastTool.showShortToast(MainApplication.getContext(),"推荐课程最多8节哦");
        }

    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
