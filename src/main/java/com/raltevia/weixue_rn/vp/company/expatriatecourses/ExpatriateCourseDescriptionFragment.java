/*
 * Reuses the course description screen for expatriate courses, adjusting it after each base hook
 * runs. It hides head items such as card count, price, city and hotline. It adds an agency block
 * whose name, assistant and phone rows appear only when their values exist, and shows the remark
 * only when one is given. The colleague list opens only for enrolled users or company accounts.
 * The added views are bound in findHeadViewId, which must have run before init, initHeadView,
 * SetViewData and setRemarkStr touch them.
 */
package com.raltevia.weixue_rn.vp.company.expatriatecourses;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDescriptionFragment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

/**
 * 驻外课程课程描述界面
 */
public class ExpatriateCourseDescriptionFragment extends CourseDescriptionFragment {

    public static ExpatriateCourseDescriptionFragment newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        ExpatriateCourseDescriptionFragment fragment = new ExpatriateCourseDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // Retitles the sign-up hint to "课程信息" (course information); signUpHintMessage must already
        // be bound when super.init() returns, or this line throws.
        signUpHintMessage.setText("课程信息");
    }

    @Override
    protected void initHeadView() {
        super.initHeadView();
        cardNum.setVisibility(View.GONE);
        remainingNumber.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        cityLayout.setVisibility(View.GONE);
        city_view.setVisibility(View.GONE);
        hot_line_layout.setVisibility(View.GONE);
        hot_line_view.setVisibility(View.GONE);
        // The remark pair starts hidden here, and setRemarkStr reveals it only for a non-empty
        // remark.
        remarkHint.setVisibility(View.GONE);
        remark.setVisibility(View.GONE);
    }
    @Override
    protected boolean isShowTeacherHead() {
        // Returning false asks the base screen not to show the teacher head.
        return false;
    }
    /**
     * 下面新增视图
     */
    WxTextView agencyTitle, agencyName, agencyPhone, trainingAssistant, signUpHintMessage, remarkHint, remark;
    /**
     * Dividers under the agency title and under each agency row, toggled together with them.
     */
    View agencyLineView, trainingAssistantView, agencyNameLine, agencyPhoneView;
    LinearLayout agencyNameLayout, trainingAssistantLayout, agencyPhoneLayout;

    @Override
    protected void findHeadViewId(View view) {
        super.findHeadViewId(view);
        agencyTitle = (WxTextView) domHeadView(R.id.agency_title);
        agencyLineView = domHeadView(R.id.agency_line_view);
        agencyNameLayout = (LinearLayout) domHeadView(R.id.agency_name_layout);
        agencyName = (WxTextView) domHeadView(R.id.agency_name);
        agencyNameLine = domHeadView(R.id.agency_name_line);
        trainingAssistantLayout = (LinearLayout) domHeadView(R.id.training_assistant_layout);
        trainingAssistant = (WxTextView) domHeadView(R.id.training_assistant);
        trainingAssistantView = domHeadView(R.id.training_assistant_view);
        agencyPhoneLayout = (LinearLayout) domHeadView(R.id.agency_phone_layout);
        agencyPhone = (WxTextView) domHeadView(R.id.agency_phone);
        agencyPhoneView = domHeadView(R.id.agency_phone_view);
        signUpHintMessage = (WxTextView) domHeadView(R.id.sign_up_hint_message);
        remarkHint = (WxTextView) domHeadView(R.id.remark_hint);
        remark = (WxTextView) domHeadView(R.id.remark);
    }

    @Override
    protected void SetViewData(HttpCourseDetail courseDetail) {
        super.SetViewData(courseDetail);
        // Set visible first, so that a later call with agency data undoes an earlier hide from a
        // call without it.
        agencyTitle.setVisibility(View.VISIBLE);
        agencyLineView.setVisibility(View.VISIBLE);
        // The title and its line go only when the name, assistant and phone are all empty.
        if (isNoShowAgency(courseDetail)) {
            agencyTitle.setVisibility(View.GONE);
            agencyLineView.setVisibility(View.GONE);
        }
        // Each row sets its text, layout and divider from the same existence check, so a missing
        // value hides the whole row; e.g. an empty agency_phone hides the phone layout and its
        // line while the other rows stay.
        agencyName.setText(Pub.isStringExists(courseDetail.getAgency_name()) ? courseDetail.getAgency_name() : "");
        agencyNameLayout.setVisibility(Pub.isStringExists(courseDetail.getAgency_name()) ? View.VISIBLE : View.GONE);
        agencyNameLine.setVisibility(Pub.isStringExists(courseDetail.getAgency_name()) ? View.VISIBLE : View.GONE);
        trainingAssistant.setText(Pub.isStringExists(courseDetail.getTraining_assistant()) ? courseDetail.getTraining_assistant() : "");
        trainingAssistantLayout.setVisibility(Pub.isStringExists(courseDetail.getTraining_assistant()) ? View.VISIBLE : View.GONE);
        trainingAssistantView.setVisibility(Pub.isStringExists(courseDetail.getTraining_assistant()) ? View.VISIBLE : View.GONE);
        agencyPhone.setText(Pub.isStringExists(courseDetail.getAgency_phone()) ? courseDetail.getAgency_phone() : "");
        agencyPhoneLayout.setVisibility(Pub.isStringExists(courseDetail.getAgency_phone()) ? View.VISIBLE : View.GONE);
        agencyPhoneView.setVisibility(Pub.isStringExists(courseDetail.getAgency_phone()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setColleagueCountLayout(HttpCourseDetail courseDetail) {
        // Without enrollment or a company account nothing here runs, so the colleague views keep
        // whatever state they had.
        if (BoolEnum.isTrue(courseDetail.getHas_enroll()) || Config.isCompany()) {
            // Example: a colleague count of 3 shows "参课人员(3)" (participants), while 0 or less
            // blanks the text and hides the layout.
            colleagueCount.setText(Pub.getInt(courseDetail.getColleague_count()) > 0 ? String.format("参课人员(%s)", courseDetail.getColleague_count()) : "");
            colleagueCountLayout.setVisibility(Pub.getInt(courseDetail.getColleague_count()) > 0 ? View.VISIBLE : View.GONE);
            colleagueImage.putList(courseDetail.getColleague_avatar());
            colleagueImage.setListener(new WxUserHeadListView.ImageClickListener() {
                @Override
                public void imageClick() {
                    // Returns early when Pub.isFastDoubleClick reports a repeat tap, so a double
                    // tap does not add the student list twice.
                    if (Pub.isFastDoubleClick()) {
                        return;
                    }
                    // Avatar taps and layout taps both open the same student list for this course
                    // and its organization.
                    getFragmentManagerDelegate().addFragment(CourseStudentListFragment.newInstance(courseDetail.getCourse_id(), courseDetail.getOrg_id()));
                }
            });
            colleagueCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Pub.isFastDoubleClick()) {
                        return;
                    }
                    getFragmentManagerDelegate().addFragment(CourseStudentListFragment.newInstance(courseDetail.getCourse_id(), courseDetail.getOrg_id()));
                }
            });
        }
    }

    @Override
    protected void showTeacherLayout(HttpCourseDetail courseDetail) {
        // Replaces the base teacher logic: the message layout shows only when teacher_expand has
        // text.
        teacherMessageLayout.setVisibility(Pub.isStringExists(courseDetail.getTeacher_expand()) ? View.VISIBLE:View.GONE);

    }

    private boolean isNoShowAgency(HttpCourseDetail courseDetail) {
        // True only when all three agency values are empty.
        return Pub.isStringEmpty(courseDetail.getAgency_name()) && Pub.isStringEmpty(courseDetail.getTraining_assistant()) && Pub.isStringEmpty(courseDetail.getAgency_phone());
    }

    @Override
    protected void setRemarkStr(String remarkStr) {
        // An empty remark leaves the pair hidden as initHeadView set it, and keeps any earlier
        // text.
        if (Pub.isStringExists(remarkStr)) {
            remarkHint.setVisibility(View.VISIBLE);
            remark.setVisibility(View.VISIBLE);
            remark.setText(remarkStr);
        }
    }
}
