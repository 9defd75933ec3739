/*
 * Shows one tab of the review screen as a list of courses, with its behaviour chosen by the type
 * code from its arguments: "0" for pending courses and "2" for failed ones. doConvert fills each
 * row with course details and wires action buttons that ask the presenter to approve (status "1")
 * or reject (status "2") a course. After a successful update, the presenter raises event 2052,
 * which makes this fragment force a refresh. setCurrentPage then reports the total to the hosting
 * CourseAuditingActivity, so the tab label shows the new count.
 */
package com.raltevia.weixue_rn.vp.user.mine.auditing;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpCourseAuditing;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public class CourseAuditingFragment extends WxListQuickFragment<HttpCourseAuditing, CourseAuditingView, CourseAuditingPresenter> implements CourseAuditingView {

    /**
     * Mirror the two type codes that the switches in this class compare against.
     */
    public final int firstType = 0;
    public final int secondType = 2;
            /**
             * Filled from the "type" argument in getParamsFromBundle; stays empty if the argument
             * is missing.
             */
            String type = ""; // 类型

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsString("type");
    }

    @Override
    public CourseAuditingPresenter createPresenter() {
        return new CourseAuditingPresenter();
    }

    /**
     * 2052 is the code the presenter raises after a successful approve or reject, so the list
     * reloads once a course changes state.
     */
    @Override
    public void event(int status) {
        super.event(status);
        switch (status) {
            case 2052:

                onRefreshForce();
                break;

        }
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_fragment_auditing;
    }

    /**
     * The empty-state text depends on the tab: pending says no course needs review, failed says no
     * course is disabled, and other codes keep the base text.
     */
    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        switch (Pub.getInt(type)) {
            case 0:
                getmEmptyLayout().setWxFirstTextView("暂未有课程需要审核");
                break;
            case 2:
                getmEmptyLayout().setWxFirstTextView("暂未有禁用的课程");
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wx_list_quick;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Passes getTotalPage() as the size for the tab label. The cast means this fragment must be
     * hosted by CourseAuditingActivity, or a ClassCastException is thrown.
     */
    @Override
    public void setCurrentPage(Object currentPage) {
        super.setCurrentPage(currentPage);
        ((CourseAuditingActivity) getActivity()).setTypeAndSize(type, getTotalPage());
    }

    @Override
    protected void doConvert(BaseViewHolder baseViewHolder, HttpCourseAuditing model, int position) {
        final TextView tv_cancel = baseViewHolder.getView(R.id.tv_cancel);
        final View view_line =  baseViewHolder.getView(R.id.view_line);
        final TextView tv_confirm =  baseViewHolder.getView(R.id.tv_confirm);
        TextView pricsTv = baseViewHolder.getView(R.id.price);
        pricsTv.setVisibility(View.VISIBLE);
        pricsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        pricsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Shows the publisher name with a label prefix, or an empty string when the name is empty.
        pricsTv.setText(!TextUtils.isEmpty(model.getCustomer_name()) ? "发课者:"+model.getCustomer_name() : "");

        //课程内容为空
        TextView tvContent10 = baseViewHolder.getView(R.id.tv_content_10);
        // Both text and visibility are set so that a reused row does not keep the empty-content
        // marker of an earlier course.
        tvContent10.setText(BoolEnum.isTrue(model.getIs_empty()) ? "*课程内容为空" : "");
        tvContent10.setVisibility(BoolEnum.isTrue(model.getIs_empty()) ? View.VISIBLE : View.GONE);

        TextView mTitle = baseViewHolder.getView(R.id.course_title);
        mTitle.setLines(1);

        // A separate HttpCourseDetail with an empty course id, used only to give NormalCourseView
        // the fields it displays. Clicks still pass the original model, flagged as coming from
        // company review.
        HttpCourseDetail courseDetail = new HttpCourseDetail();
        courseDetail.setCourse_id("");
        courseDetail.setType_str(model.getType_str());
        courseDetail.setTitle(model.getTitle());
        courseDetail.setTime_start(model.getTime_start());
        courseDetail.setTime_end(model.getTime_end());
        courseDetail.setImage(model.getImage());
        ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).setCourseDetail(courseDetail);
        ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setFromCompanyAuditing(true);
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });

        // Public types "4" and "5" hide the address line. Among them, course status 5 swaps the
        // start and end times for an estimated duration, and any other status makes both times
        // visible again.
        if (TextUtils.equals("4", model.getPublic_type()) ||
                TextUtils.equals("5", model.getPublic_type())) {
            ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).isShowAddressVisibility(false);
            if (Pub.getInt(model.getCourse_status()) == Integer.valueOf("5")) {//显示课程预计时长
                Double durationTime = 0d;
                try {
                     // The duration is taken as seconds and converted to hours: "5400" gives 1.5.
                     // A null or non-numeric duration throws, is caught, and leaves 0.
                     durationTime = Double.valueOf(model.getDuration()) / 60/60;
                } catch (Exception e) {
                }
                String time = Pub.getStringTwoZero(String.valueOf(durationTime));
                ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).setDurationTime(String.format("预计时长：%sh", time));
                ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.INVISIBLE);
                ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
            } else {
                ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                ((NormalCourseView)baseViewHolder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
            }
        }


        // Pending rows show the reject and approve buttons with a divider. Failed rows hide the
        // reject button and relabel the confirm button as re-review.
        switch (Pub.getInt(type)) {
            case 0:
                tv_cancel.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                tv_confirm.setText("通过");
                break;
            case 2:
                tv_cancel.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                tv_confirm.setText("重新审核");
                break;
        }

        switch (Pub.getInt(type)) {
            case 0:
                // Rejecting sends status "2" straight away, with no confirmation dialog.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().updateCheckoutCourse(model.getCourse_id(), "2");
                    }
                });
                // Approving asks first. The dialog names the course in book-title brackets when it
                // has a title, and status "1" is sent on confirm.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(new DialogModel("确定通过" + getBookTitle()+"课程吗?\n通过的课程会进入到企业课程库").setSureText("确定").setCancelText("取消").setCancelable(true)
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        TextUtils.isEmpty(model.getCourse_id());
                                        getPresenter().updateCheckoutCourse(model.getCourse_id(), "1");

                                    }
                                }));
                    }

                    private String getBookTitle() {
                        return !TextUtils.isEmpty(model.getTitle()) ? "《" + model.getTitle() + "》" : "";
                    }
                });
                break;
            case 2:
                // Re-review sends the same status "1" as approval, after a dialog naming the
                // course.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String bookTitle = "";
                        if (!TextUtils.isEmpty(model.getTitle())) {
                            bookTitle = "《" + model.getTitle() + "》";
                        }
                        showDialog(new DialogModel("确定审核通过"+ bookTitle +"课程吗?").setSureText("确定").setCancelText("取消").setCancelable(true)
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextUtils.isEmpty(model.getCourse_id());
                                getPresenter().updateCheckoutCourse(model.getCourse_id(), "1");
                            }
                        }));
                    }
                });
                break;
        }
    }
}
