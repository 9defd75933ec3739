/*
 * Shows the user's courses as a list with a header row of status tags and, on each course row, a
 * grid of action buttons. The presenter turns the counts model given to setStatusNum into header
 * tags. Tapping a tag writes its status into the presenter's request params and reloads the list.
 * Each row picks the plan or single-course view by public_type and asks the presenter for button
 * models. Button taps go through initListener, which dispatches on the model's type constant.
 * Cancelling and restoring both call the presenter's changeShowState, with "0" and "1"
 * respectively.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendancePresenter;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodePresenter;
import com.raltevia.weixue_rn.vp.user.study_manager_new.PlanCourseItemVIew;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

import java.util.List;

/**
 * Implements LearningStatueView so the presenter can call back into setStatusNum and
 * setStatueTagList.
 */
public class LearningStatueFragment extends WxListFragment<HttpCourseDetail,LearningStatueView,LearningStatuePresenter> implements LearningStatueView {

    /**
     * Header tag adapter. It is created only in execHeadView, so setStatusNum depends on the
     * header having been built first.
     */
    protected EasyAdapter mAdapter;
    /**
     * The most recently opened "more" popup. Each initPopWindow call replaces it, and
     * PopWindowMenuClickListener dismisses whatever this field holds at click time.
     */
    private WxPopWindow popWindowMenu = null;

    @Override
    public LearningStatuePresenter createPresenter() {
        return new LearningStatuePresenter();
    }

    /**
     * Ignored; the header tags are filled from setStatusNum instead.
     */
    @Override
    public void setStatueTagList(List<HttpTagList> list) {

    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        // Returns true so that event(int) receives codes.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    /**
     * Replaces every header tag with the presenter's conversion of the counts model.
     */
    @Override
    public void setStatusNum(HttpHasStatusPageModelData model) {
        mAdapter.putList(getPresenter().getStatueTagList(model));
    }


    LinearLayout brandHeadViewLayout;
    RecyclerView brandRecycle;

    /**
     * Assigns the inherited headView before domHeadView is used to look up the tag container.
     */
    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_line_base_brand_course_list_head, null);
        brandHeadViewLayout = domHeadView(R.id.brand_head_view_layout);
        brandHeadViewLayout.setVisibility(View.VISIBLE);
        return headView;
    }

    @Override
    protected void execHeadView() {
        // initAdapter runs before setAdapter so the tag list is never given a null adapter. Focus
        // and nested scrolling are turned off so the inner tag list does not take focus or scroll
        // on its own inside the outer list.
        super.execHeadView();
        initAdapter();
        brandRecycle = domHeadView(R.id.brand_recycle);
        brandRecycle.setFocusable(false);
        brandRecycle.setNestedScrollingEnabled(false);
        brandRecycle.setAdapter(mAdapter);
        RecyclerViewUtils.initFlowRecyclerView(brandRecycle, getContext());

    }

    private void initAdapter() {
        // Each tag shows its name followed by its count in brackets, e.g. name "Done" with
        // course_num 3 shows "Done(3)". The highlight comes from isSelect.
        mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.fragment_line_base_brand_head_item) {
            @Override
            public void convert(ViewHolder holder, HttpTagList httpTagList, int position) {
                ((WxTextView) holder.getView(R.id.brand_text)).setSelected(httpTagList.isSelect());
                ((WxTextView) holder.getView(R.id.brand_text)).setText(String.format("%s(%s)", httpTagList.getName(), Pub.getInt(httpTagList.getCourse_num())));

                // The status is written before onRefresh, so the reload requests the newly chosen
                // status.
                holder.getConvertView().setOnClickListener((v) -> {
                    brandItemClick(httpTagList);
                    LearningStatueFragment.this.onRefresh();
                });
            }
        };
    }

    /**
     * Changes only the request status; a subclass can override this to add more parameters.
     */
    protected void brandItemClick(HttpTagList httpTagList) {
        getPresenter().getParams().setStatus(httpTagList.getStatus());
    }


    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail httpCourseDetail, int position) {

        // A public_type that parses to 1 shows the plan view and hides the single view. Any other
        // value does the reverse. Both views share one recycled holder, so each branch must hide
        // the other view.
        if (Pub.parseInt(httpCourseDetail.getPublic_type()) == 1) {
            ((SingleCourseItemView) (holder.getView(R.id.single_course))).setVisibility(View.GONE);
            ((PlanCourseItemVIew) (holder.getView(R.id.plan_course_view))).setVisibility(View.VISIBLE);
            ((PlanCourseItemVIew) (holder.getView(R.id.plan_course_view))).setCanCancel(false);
            ((PlanCourseItemVIew) (holder.getView(R.id.plan_course_view))).setData(httpCourseDetail);
        } else {
            ((PlanCourseItemVIew) (holder.getView(R.id.plan_course_view))).setVisibility(View.GONE);
            ((SingleCourseItemView) (holder.getView(R.id.single_course))).setVisibility(View.VISIBLE);
            ((SingleCourseItemView) (holder.getView(R.id.single_course))).setStatusSetBottom(true);
            ((SingleCourseItemView) (holder.getView(R.id.single_course))).setCourseModel(httpCourseDetail);
        }

        // The number of buttons chooses the grid path. More than 4 (e.g. 6) goes through
        // getShowButtonData, none hides the grid, and 1 to 4 (e.g. 3) goes through reChangeData.
        List<LearningStatueModel> buttonData = getPresenter().getButtonData(httpCourseDetail, httpCourseDetail.getStatus());

        if (buttonData.size() > 4) {
            SimpleViewHolderAdapter simpleViewHolderAdapter = initGridAdapter(getPresenter().getShowButtonData(buttonData));
            ((GridView) holder.getView(R.id.grid_view)).setAdapter(simpleViewHolderAdapter);
            ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.VISIBLE);
            // The bound cells read from the list captured by initGridAdapter, while replaceAll
            // fills the adapter's items. The two presenter calls must therefore return the same
            // items in the same order.
            simpleViewHolderAdapter.replaceAll(getPresenter().getShowButtonData(buttonData));

        } else if (buttonData.size() == 0) {
            ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.GONE);
        } else {
            ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.VISIBLE);
            SimpleViewHolderAdapter simpleViewHolderAdapter = initGridAdapter(getPresenter().reChangeData(buttonData));
            ((GridView) holder.getView(R.id.grid_view)).setAdapter(simpleViewHolderAdapter);
            simpleViewHolderAdapter.replaceAll(getPresenter().reChangeData(buttonData));
        }

        // Tapping the view with id right asks for confirmation and then cancels, just as the
        // cancel button does.
        holder.getView(R.id.right).setOnClickListener((v) -> {
            cancelLearning(httpCourseDetail);
        });

        // Tapping anywhere else on the row opens the course detail screen.
        holder.getConvertView().setOnClickListener((v) -> {
            WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), httpCourseDetail);
        });
    }

    /**
     * Allows left swipe only when the presenter finds a cancel-study button in the list, then
     * builds the grid adapter.
     */
    protected SimpleViewHolderAdapter initGridAdapter(List<LearningStatueModel> list, EasySwipeMenuLayout easySwipeMenuLayout) {
        easySwipeMenuLayout.setCanLeftSwipe(getPresenter().isHasCancelStudy(list));
        return initGridAdapter(list);
    }

    /**
     * Binds each cell's icon and name. A tap forwards the model, with the cell's layout_view as
     * the popup anchor, to initListener.
     */
    protected SimpleViewHolderAdapter initGridAdapter(List<LearningStatueModel> list) {
        SimpleViewHolderAdapter simpleViewHolderAdapter = new SimpleViewHolderAdapter<LearningStatueModel>(getContext()) {
            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {

                LearningStatueModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());

                holder.getConvertView().setOnClickListener((v) -> {

                    initListener(model, holder.getView(R.id.layout_view));

                });

            }
        };

        return simpleViewHolderAdapter;
    }

    private void initListener(LearningStatueModel model, View view) {
        // Repeated fast taps are dropped before any screen is opened.
        if (Pub.isFastDoubleClick()) return;
        if (model == null) return;
        HttpCourseDetail httpCourseDetail = model.getCourseDetail();

        Bundle bundle = new Bundle();
        if (httpCourseDetail != null) {
            bundle.putString("course_id", httpCourseDetail.getCourse_id());
            bundle.putString("public_type", httpCourseDetail.getPublic_type());
        }

        // Matches the model's type string against the constants in LearningStatueModel.
        switch (model.getType()) {
            // 签到
            case LearningStatueModel.QR_CODE:
                // The QR screen is keyed by the order info id, while the attendance screen below
                // is keyed by the course id.
                if (httpCourseDetail != null) {
                    getFragmentManagerDelegate().addFragment(CourseQrCodePresenter.newInstance(httpCourseDetail.getOrder_info_id()));
                }
                break;
            //扫码签到
            case LearningStatueModel.ATTENDANCE:
                if (httpCourseDetail != null) {
                    getFragmentManagerDelegate().addFragment(CourseAttendancePresenter.newInstance(httpCourseDetail.getCourse_id()));
                }
                break;
            //学习报告
            case LearningStatueModel.STUDY_REPORT:
                ReportWebActivity.showUserReport(getContext(), httpCourseDetail.getCourse_learning_report_id(), httpCourseDetail.getPublic_type());
                break;
            //参与练习
            case LearningStatueModel.PRACTICE:
                CourseDetailPracticePresenterV2.goActivity(getContext(), httpCourseDetail.getCourse_id());
                break;
            //三级评估
            case LearningStatueModel.EVALUATION:
                WxActivityUtil.goCourseAssessment(getContext(), httpCourseDetail.getCourse_id(), httpCourseDetail.getPublic_type());
                break;
            //落地改进
            case LearningStatueModel.GROUND_IMPROVEMENT:
                LandingImprovementWebActivity.showImprove(getHoldingActivity(), httpCourseDetail.getCourse_id());
                break;
            //更多
            case LearningStatueModel.MORE:
                // Opens a popup built from the nested list on the "more" model, anchored to the
                // tapped cell.
                initPopWindow(view, model.getMoreListData());
                break;
            //取消学习
            case LearningStatueModel.CANCEL_LEARNING:
                cancelLearning(httpCourseDetail);
                break;
            //恢复
            case LearningStatueModel.RECOVER_LEARNING:
                // Restore sends "1" straight away. Cancel sends "0", and only after the dialog is
                // confirmed.
                getPresenter().changeShowState(httpCourseDetail.getOrder_info_id(), "1");
                break;
            //考试相关
            case LearningStatueModel.EXAM:
                LearningStatuePresenter.clickExam(getHoldingActivity(), model);
                break;
            // 学习圈相关
            case LearningStatueModel.LEARN_CIRCLE:
                // A single circle opens directly. Any other count goes to a chooser menu, which
                // returns without showing anything when the list fails Pub.isListExists.
                if (httpCourseDetail.getCircle_list().size() == 1) {
                    LearnCircleActivity.show(getHoldingActivity(), httpCourseDetail.getCircle_list().get(0).getLearn_id());
                } else {
                    popSelectLearnCircle(view, model);
                }
                break;
        }
    }

    private void popSelectLearnCircle(View view, LearningStatueModel model) {
        List<HttpLCDetail> circle_list = model.getCourseDetail().getCircle_list();
        if (!Pub.isListExists(circle_list)) return;
        PopupMenu popupMenu = new PopupMenu(getHoldingActivity(), view);

        for (int i = 0; i < circle_list.size(); i++) {
            // Each menu item id is the learn id converted with Pub.getInt, and the click converts
            // it back, e.g. "42" becomes 42 and then "42".
            popupMenu.getMenu().add(0, Pub.getInt(circle_list.get(i).getLearn_id()), 1, circle_list.get(i).getTitle());
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LearnCircleActivity.show(getHoldingActivity(), String.valueOf(item.getItemId()));
                return false;
            }
        });

        popupMenu.show();

    }

    @Override
    public void event(int code) {
        super.event(code);
        // Code 3043 reloads the list. Every code is passed to the base class first.
        if (code == 3043) {
            onRefresh();
        }
    }

    protected void cancelLearning(HttpCourseDetail httpCourseDetail) {
        // Shows a confirmation dialog with confirm and cancel buttons. Only the confirm button
        // reaches cancelLearningServer.
        showDialog(new DialogModel("取消学习后，课程将不在提醒学习。也无法做练习和课程评估。并移到“取消学习”标签下").setSureText("确定").setCancelText("取消").setSureClickListen((dialog, which) -> {
            cancelLearningServer(httpCourseDetail);
        }));
    }

    /**
     * Sends "0" to changeShowState, the opposite of the restore action's "1".
     */
    protected void cancelLearningServer(HttpCourseDetail httpCourseDetail) {
        getPresenter().changeShowState(httpCourseDetail.getOrder_info_id(), "0");
    }


    private void initPopWindow(View anchor, List<LearningStatueModel> data) {

        // Each popup item uses its type, converted to an int, as its id. The listener gets only
        // the first model, so every item acts on that model's course.
        if (!Pub.isListExists(data)) return;
        popWindowMenu = new WxPopWindow(100, getContext(), new PopWindowMenuClickListener(data.get(0)));
        for (LearningStatueModel data1 : data) {
            popWindowMenu.addItem(Pub.getInt(data1.getType()), 0, data1.getName());
        }
        popWindowMenu.show(anchor, 0, 0);
    }


    @Override
    protected int setItemResoureId() {
        return R.layout.item_study_manage;
    }

    /**
     * Handles popup taps. Tags 2, 3, 4 and 5 match the ATTENDANCE, EVALUATION, PRACTICE and
     * GROUND_IMPROVEMENT values and open the same screens. Any other tag only closes the popup.
     */
    private class PopWindowMenuClickListener implements View.OnClickListener {

        LearningStatueModel modelDetail;

        public PopWindowMenuClickListener(LearningStatueModel modelDetail) {

            this.modelDetail = modelDetail;
        }

        @Override
        public void onClick(View v) {

            // Dismissing comes first, so the popup closes even when the model check below returns
            // early.
            popWindowMenu.dismiss();

            Bundle bundle = new Bundle();
            if (modelDetail == null || modelDetail.getCourseDetail() == null) return;
            bundle.putString("course_id", modelDetail.getCourseDetail().getCourse_id());
            // the tag holds the item type set in initPopWindow
            switch ((int) (v.getTag())) {
                case 2:
                    getFragmentManagerDelegate().addFragment(CourseAttendancePresenter.newInstance(modelDetail.getCourseDetail().getCourse_id()));
                    break;
                case 4:
                    CourseDetailPracticePresenterV2.goActivity(getContext(), modelDetail.getCourseDetail().getCourse_id());
                    break;
                case 3:
                    // These two cases read course_id and public_type from the model's own fields
                    // rather than from its course detail, so those fields must be set on the
                    // "more" models.
                    WxActivityUtil.goCourseAssessment(getContext(), modelDetail.getCourse_id(), modelDetail.getPublic_type());
                    break;
                case 5:
                    LandingImprovementWebActivity.showImprove(getHoldingActivity(), modelDetail.getCourse_id());
                    break;
            }
        }
    }

}
