/*
 * Adapts the shared course description header for internal courses. After the parent's own setup,
 * it looks up three extra text views, hides the card, remaining-number, price, city, hot-line and
 * remark sections, and replaces the sign-up hint label. The extra fields are assigned in
 * findHeadViewId, so init, initHeadView and setRemarkStr need it to have run first. Remarks
 * reappear only when setRemarkStr gets non-blank text. The colleague row is filled only for
 * enrolled users or in company mode, and teacher avatars are switched off.
 */
package com.raltevia.weixue_rn.vp.company.internalcoursedetail;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDescriptionFragment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

public class InternalCourseDescriptionFragment extends CourseDescriptionFragment{

    WxTextView signUpHintMessage;
    WxTextView remarkHint;
    WxTextView remark;
    /**
     * Both ids go into the argument bundle so they survive when the system re-creates the
     * fragment.
     */
    public static InternalCourseDescriptionFragment newInstance(String courseId, String mapId){
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("map_id", mapId);
        InternalCourseDescriptionFragment topicSquareFragment = new InternalCourseDescriptionFragment();
        topicSquareFragment.setArguments(bundle);
        return topicSquareFragment;
    }

    @Override
    protected void init() {
        super.init();
        signUpHintMessage.setText("\u8bfe\u7a0b\u4fe1\u606f");
    }

    @Override
    protected void initHeadView() {
        // The parent runs first so its setup of these views cannot undo the hiding below.
        super.initHeadView();
        //内训课程内容隐藏部分
        cardNum.setVisibility(View.GONE);
        remainingNumber.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        cityLayout.setVisibility(View.GONE);
        city_view.setVisibility(View.GONE);

        hot_line_layout.setVisibility(View.GONE);
        hot_line_view.setVisibility(View.GONE);
        // The remark pair starts hidden here, and setRemarkStr can only make it visible, never
        // hide it again.
        remarkHint.setVisibility(View.GONE);
        remark.setVisibility(View.GONE);
    }

    @Override
    protected void findHeadViewId(View view) {
        super.findHeadViewId(view);
        signUpHintMessage = (WxTextView) domHeadView(R.id.sign_up_hint_message);
        remarkHint = (WxTextView) domHeadView(R.id.remark_hint);
        remark = (WxTextView) domHeadView(R.id.remark);
    }

    @Override
    protected void setColleagueCountLayout(HttpCourseDetail detail) {
        // The row is touched only when the user has enrolled or the app is in company mode;
        // otherwise the views and listeners are left as they were.
        if (BoolEnum.isTrue(detail.getHas_enroll())
                || Config.isCompany()) {
            // A count that Pub.getInt turns into 0 or less gives an empty label and a hidden
            // layout, while a count of "5" shows both.
            colleagueCount.setText(Pub.getInt(detail.getColleague_count()) > 0 ? String.format("参课人员(%s)", detail.getColleague_count()) : "");
            colleagueCountLayout.setVisibility(Pub.getInt(detail.getColleague_count())>0 ? View.VISIBLE : View.GONE);
            // At most three avatars are passed on: five avatars become the first three through
            // subList, and a null list is passed through unchanged.
            if (detail.getColleague_avatar() != null && detail.getColleague_avatar().size() > 3) {
                colleagueImage.putList(detail.getColleague_avatar().subList(0, 3));
            } else {
                colleagueImage.putList(detail.getColleague_avatar());
            }

            colleagueImage.setListener(new WxUserHeadListView.ImageClickListener() {
                @Override
                public void imageClick() {
                    // Rapid repeated taps are ignored so the student list is not pushed twice.
                    if (Pub.isFastDoubleClick()) {
                        return;
                    }
                    // The listener keeps this call's detail, so the list opens for that course id
                    // and org id.
                    getFragmentManagerDelegate().addFragment(CourseStudentListFragment.newInstance(detail.getCourse_id(), detail.getOrg_id()));
                }
            });

            colleagueCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Pub.isFastDoubleClick()) {
                        return;
                    }
                    getFragmentManagerDelegate().addFragment(CourseStudentListFragment.newInstance(detail.getCourse_id(), detail.getOrg_id()));
                }
            });
        }
    }

    @Override
    protected void showTeacherLayout(HttpCourseDetail detail) {
        // The teacher section is shown only when extra teacher text exists, and hidden otherwise.
        if(Pub.isStringExists(detail.getTeacher_expand())){
            teacherMessageLayout.setVisibility(View.VISIBLE);
        }else {
            teacherMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setRemarkStr(String str){
        // Null or blank text leaves the remark views in whatever state they already have.
        if (Pub.isStringExists(str)) {
            remarkHint.setVisibility(View.VISIBLE);
            remark.setVisibility(View.VISIBLE);
            remark.setText(str);
        }
    }

    @Override
    protected boolean isShowTeacherHead(){
        return false;
    }

}
