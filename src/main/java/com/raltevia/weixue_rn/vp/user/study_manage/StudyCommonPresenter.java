/*
 * Drives the grid of study-action buttons shown for a course. initGridAdapter binds each
 * LearningStatueModel to an icon and name cell, and a tap on a cell reaches initListener.
 * initListener switches on the model's type string to open a fragment, an activity or a popup
 * menu, or to change the course's show state. changeShowState posts the order id and an act flag,
 * shows a toast on success and then asks the view to refresh. Popup menus store a numeric id in
 * each item so the click handler can tell which choice was made.
 */
package com.raltevia.weixue_rn.vp.user.study_manage;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendancePresenter;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatuePresenter;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodePresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class StudyCommonPresenter extends AppPresenter<StudyCommonView> {

    /**
     * 初始化弹框
     */
    public void initPopWindow(Context context, View view, final List<LearningStatueModel> list) {
        // Returns without showing a menu when Pub.isListExists rejects the list.
        if (!Pub.isListExists(list)) return;
        PopupMenu popupMenu = new PopupMenu(context, view);
        for (int i = 0; i < list.size(); i++) {
            // The item id is the model's type parsed by Pub.getInt, so popupClickMethod can switch
            // on it later. Every item uses group 0 and order 1.
            popupMenu.getMenu().add(0, Pub.getInt(list.get(i).getType()), 1, list.get(i).getName());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The chosen item's id is dispatched as the type, and the list's first model
                // supplies the course details.
                popupClickMethod(item.getItemId(), list.get(0));
                return false;
            }
        });

        popupMenu.show();
    }

    private void popupClickMethod(int type, LearningStatueModel statueModel) {
        Bundle bundle = new Bundle();
        // Returns silently when there is no course detail, because each branch below reads the
        // course id from it.
        if (statueModel == null || statueModel.getCourseDetail() == null) return;
        HttpCourseDetail courseDetail = statueModel.getCourseDetail();
        bundle.putString("course_id", statueModel.getCourseDetail().getCourse_id());
        // The numeric cases mirror the string codes "2" to "5" in initListener. Any other id does
        // nothing.
        switch (type) {
            case 2://	课程签到
                getFragmentManagerDelegate().addFragment(CourseAttendancePresenter.newInstance(statueModel.getCourseDetail().getCourse_id()));
                break;
            case 3:// 课程测评
                WxActivityUtil.goCourseAssessment(getHoldingActivity(), statueModel.getCourseDetail().getCourse_id(),statueModel.getCourseDetail().getPublic_type());
                break;
            case 4:// 课程练习
                CourseDetailPracticePresenterV2.goActivity(getHoldingActivity(), courseDetail.getCourse_id());
                break;
            case 5:// 落地改善

                LandingImprovementWebActivity.showImprove(getHoldingActivity(), statueModel.getCourse_id());

                break;
        }
    }


    public void cancelLearning(HttpCourseDetail model) {
        // Only the confirm button has a listener; it hides the course with act "0". Cancelling
        // simply closes the dialog.
        getHoldingActivity().showDialog(new DialogModel("取消学习后，课程将不在提醒学习。也无法做练习和课程评估。并移到“取消学习”标签下")
                .setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeShowState(model.getOrder_info_id(), "0");
                    }
                }));
    }

    public void initListener(final LearningStatueModel statueModel, View locationView) {
        // Returns early when Pub.isFastDoubleClick reports true or when no model is given.
        if (Pub.isFastDoubleClick() || statueModel == null) return;
        HttpCourseDetail courseDetail = statueModel.getCourseDetail();
        Bundle bundle = new Bundle();
        if (courseDetail != null) {
            bundle.putString("course_id", courseDetail.getCourse_id());
            bundle.putString("public_type", courseDetail.getPublic_type());
        }
        // Dispatches on the type string. A code with no case does nothing.
        switch (statueModel.getType()) {
            case "1": //	课程二维码
                if (courseDetail != null)
                    getFragmentManagerDelegate().addFragment(CourseQrCodePresenter.newInstance(courseDetail.getOrder_info_id()));
                break;
            case "2"://	课程签到
                if (courseDetail != null)
                    getFragmentManagerDelegate().addFragment(CourseAttendancePresenter.newInstance(courseDetail.getCourse_id()));
                break;
            case "6"://	课程报告
                ReportWebActivity.showUserReport(getHoldingActivity(), courseDetail.getCourse_learning_report_id(), courseDetail.getPublic_type());
                break;

            case "4"://	课程练习
                CourseDetailPracticePresenterV2.goActivity(getHoldingActivity(), courseDetail.getCourse_id());
                break;
            case "3"://	课程测评
                WxActivityUtil.goCourseAssessment(getHoldingActivity(), courseDetail.getCourse_id(),courseDetail.getPublic_type());
                break;
            case "5"://	落地改善
                LandingImprovementWebActivity.showImprove(getHoldingActivity(), courseDetail.getCourse_id());
                break;
            case "7"://	更多
                // "7" opens a second menu built from getMoreListData, anchored to the tapped cell.
                // Its choices go through popupClickMethod.
                initPopWindow(getHoldingActivity(), locationView, statueModel.getMoreListData());
                break;
            case "8"://	取消学习
                // Cancelling asks for confirmation first, whereas "9" restores with act "1"
                // straight away and shows no dialog.
                cancelLearning(courseDetail);
                break;
            case "9":// 	恢复学习
                if (courseDetail != null)
                    changeShowState(courseDetail.getOrder_info_id(), "1");
                break;
            case "10"://考试
                LearningStatuePresenter.clickExam(getHoldingActivity(), statueModel);
                break;
            case "11": //学习圈
                // A single learning circle opens directly. With several, for example three, the
                // user picks one from a three-item popup.
                if (courseDetail.getCircle_list().size() == 1) {
                    LearnCircleActivity.show(getHoldingActivity(), courseDetail.getCircle_list().get(0).getLearn_id());
                }else {
                    popSelectLearnCircle(locationView,statueModel);
                }
                break;
        }


    }

    private void popSelectLearnCircle(View locationView,LearningStatueModel statueModel) {
        List<HttpLCDetail> list = statueModel.getCourseDetail().getCircle_list();
        if (!Pub.isListExists(list)) return;
        PopupMenu popupMenu = new PopupMenu(getHoldingActivity(), locationView);
        for (int i = 0; i < list.size(); i++) {
            // Each item id is learn_id parsed to int. The click handler turns it back into a
            // string, so learn_id "42" becomes id 42 and opens circle "42".
            popupMenu.getMenu().add(0, Pub.getInt(list.get(i).getLearn_id()), 1, list.get(i).getTitle());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LearnCircleActivity.show(getHoldingActivity(), item.getItemId() + "");

                return false;
            }
        });

        popupMenu.show();
    }

    /**
     * 更改课程显示状态
     *
     * @param act         0:不显示(取消学习)1:显示(恢复学习)
     */
    public void changeShowState(String orderInfoId, final String act) {
        // Built fresh on every call, so each request carries only these two keys.
        WxMap map = new WxMap();
        map.put("order_info_id", orderInfoId);
        map.put("act", act);
        doHttpGoError(RetrofitClient.createApi(CourseService.class).changeShowState(map),
                new WxNetWorkObserver<HttpModel<String>>() {
                    @Override
                    public void onSuccess(HttpModel<String> model) {
                        // super.onSuccess runs before the toast and the refresh.
                        super.onSuccess(model);
                        // act is parsed as an int. 0 gets the cancel message, and any other value
                        // gets the restore message.
                        if (Pub.getInt(act) == 0) {
                            // getView() is checked each time, because the view may have gone away
                            // before the response arrives.
                            if (getView() != null)
                                getView().showToast("取消学习成功");
                        } else {
                            if (getView() != null)
                                getView().showToast("课程已恢复学习");
                        }
                        if (getView() != null) {
                            // Refreshes with false and then reloads, so the list shows the course
                            // under its new state.
                            getView().refreshKeyWord(false);
                            getView().onRefresh();
                        }
                    }
                });
    }


    /**
     * The adapter reads rows straight from the given list, so the list must stay in step with the
     * adapter's item count.
     */
    public SimpleViewHolderAdapter initGridAdapter(final List<LearningStatueModel> list) {

        return new SimpleViewHolderAdapter<LearningStatueModel>(getHoldingActivity()) {
            @Override
            public void onBindViewHolder(final SimpleViewHolderAdapter.SimpleViewHolder holder, int position) {
                final LearningStatueModel model = list.get(position);

                ImageView icon = holder.getView(R.id.icon);
                WxTextView name = holder.getView(R.id.name);
                // getIcon returns a drawable resource id used directly as the image.
                icon.setImageResource(model.getIcon());
                name.setText(model.getName());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // layout_view, not the whole cell, is passed as the anchor for any popup
                        // menu opened by this tap.
                        initListener(model, holder.getView(R.id.layout_view));
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };

    }
}
