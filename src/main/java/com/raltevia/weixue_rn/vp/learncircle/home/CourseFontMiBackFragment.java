/*
 * Shows one learning-circle course card. The front has a title, an image, and either start/end
 * dates or a duration/section count. Once the course is unlocked, the back shows before, during
 * and after stages inflated from a ViewStub. getInstance stores the course data in the arguments
 * Bundle, and getParamsFromBundle reads it back before init builds the views. While unlocked,
 * refreshes and restarts ask the presenter for learning info, which comes back through
 * setCourseLearnInfo to fill the three stage views and route image uploads into upLoadImage.
 */
package com.raltevia.weixue_rn.vp.learncircle.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseAfterView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseBeforeView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseMiddleView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image.UICourseImageRecycleView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 课程卡片正面背面
 */

public class CourseFontMiBackFragment extends WxFragment<Object
        , CourseFontMiBackView
        , CourseFontMiBackPresenter>
        implements CourseFontMiBackView {

    private WxTextView wtvStartTime;
    private WxTextView wtvEndTime;
    private LinearLayout wEndTimeLayout;
    private WxTextView wtvCourseTitle;
    private WxImageView wIvImageView;
    private WxTextView wTvHours;
    /**
     * Stage views found inside the inflated ViewStub; they stay null while the course is locked,
     * which is why setViewRole checks each one before use.
     */
    private UICourseBeforeView mCourseBefore;
    private UICourseMiddleView mCourseMiddle;
    private UICourseAfterView mCourseAfter;
    /**
     * Image list inside the middle stage; it stays null until setCourseLearnInfo has run, so
     * setPicture drops pictures that arrive before that.
     */
    private UICourseImageRecycleView uiCourseImageRecycleView;

    /**
     * Returns null when dataBean is null, so callers must check the result; the title is later
     * joined to the course title with a colon for the before and after stage labels.
     */
    public static CourseFontMiBackFragment getInstance(String title, HttpLearnCourses.DataBean dataBean) {
        if (dataBean != null) {
            CourseFontMiBackFragment courseFontMiBackFragment = new CourseFontMiBackFragment();
            Bundle bundle = new Bundle();
            bundle.putString("numberTitle", title);
            bundle.putSerializable("dataBean", dataBean);
            courseFontMiBackFragment.setArguments(bundle);
            return courseFontMiBackFragment;
        }
        return null;
    }

    @Override
    public void event(int id) {
        super.event(id);
        // 3009: course refresh event
        if (id == 3009) {
            onRefresh();
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Reads back the serializable course bean and title stored by getInstance; init relies on
        // mCourseDataBean being set here.
        mCourseDataBean = (HttpLearnCourses.DataBean) getParams("dataBean");
        numberTitle = getParamsString("numberTitle");
    }

    @Override
    protected void setPicture(Picture picture, int type) {
        super.setPicture(picture, type);
        // Only the card whose user-visible hint is set forwards the picture, so hidden cards do
        // not also receive it.
        if (getUserVisibleHint()){
            if (this.uiCourseImageRecycleView!=null){
                this.uiCourseImageRecycleView.event(picture, type);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Locked cards never request learning info, because the stage views it would fill were
        // never inflated.
        if (isCourseUnLock){
            getPresenter().getCourseBefore(mCourseDataBean, true);
        }
    }

    private HttpLearnCourses.DataBean mCourseDataBean;
    private LinearLayout mCourseStatus;
    private String numberTitle;
    private LinearLayout llCourseLock;
    @Override
    protected void init() {
        // Set before super.init() so onRefresh and onRestart see the unlock state from their first
        // call; a learn_course_status that BoolEnum reads as true means unlocked.
        isCourseUnLock = BoolEnum.isTrue(mCourseDataBean.getLearn_course_status());
        super.init();
        mCourseStatus = (LinearLayout) mContainer.findViewById(R.id.constraint_course_status);
        mContainer.findViewById(R.id.ll_course_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards whose drawable type is 1 do not open the course detail page.
                if (mCourseDataBean != null && mCourseDataBean.getDrawableType() == 1) return;

                // Only course id, public type and type are copied into the HttpCourseDetail passed
                // to the detail screen.
                HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(mCourseDataBean.getCourse_id());
                httpCourseDetail.setPublic_type(mCourseDataBean.getPublic_type());
                httpCourseDetail.setType(mCourseDataBean.getType());

                WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
            }
        });
        wTvHours = (WxTextView) mContainer.findViewById(R.id.tv_hours);
        wtvStartTime = (WxTextView) mContainer.findViewById(R.id.start_time);
        wtvEndTime = (WxTextView) mContainer.findViewById(R.id.end_time);
        wEndTimeLayout = (LinearLayout)mContainer.findViewById(R.id.end_time_layout);
        wtvCourseTitle = (WxTextView) mContainer.findViewById(R.id.course_title);
        wIvImageView = (WxImageView) mContainer.findViewById(R.id.course_image);
        if (mCourseDataBean != null) {
            // isShowTime picks one of two layouts: dates shown with the hours line hidden, or the
            // hours line shown with the dates hidden.
            wtvStartTime.setVisibility(isShowTime(mCourseDataBean) ? View.VISIBLE : View.GONE);
            wEndTimeLayout.setVisibility(isShowTime(mCourseDataBean) ? View.VISIBLE : View.GONE);
            wTvHours.setVisibility(isShowTime(mCourseDataBean) ? View.GONE : View.VISIBLE);
            // Duration is divided by 3600 with a scale of 2 to give hours, e.g. 5400 gives 1.5 and
            // the text "预计时长：1.5h".
            double duration = Pub.div(Pub.getDouble(mCourseDataBean.getDuration()), 3600.0, 2);
            // Public type 7 shows a section count such as "12小讲" instead of the hours text.
            if (Pub.getInt(mCourseDataBean.getPublic_type())==7){
                wTvHours.setText(String.format("%s小讲", mCourseDataBean.getSection_num()));
            } else {
                wTvHours.setText(String.format("预计时长：%sh", duration));
            }
            // An empty start or end time leaves only the label.
            wtvStartTime.setText(String.format("开课：%s", TextUtils.isEmpty(mCourseDataBean.getTime_start()) ? "" : mCourseDataBean.getTime_start()));
            wtvEndTime.setText(String.format("结课：%s", TextUtils.isEmpty(mCourseDataBean.getTime_end()) ? "" : mCourseDataBean.getTime_end()));
            wtvCourseTitle.setBrandText(mCourseDataBean.getType_str(), mCourseDataBean.getTitle());
            wIvImageView.show(mCourseDataBean.getImage());
        }
        llCourseLock = (LinearLayout)mContainer.findViewById(R.id.ll_course_lock);
        // Tapping the lock area calls onRefresh, which only sends a request if the card is already
        // unlocked.
        llCourseLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        ViewStub viewStub = (ViewStub) mContainer.findViewById(R.id.view_stub);
        // The stub is inflated only for unlocked courses, and only here; a ViewStub can be
        // inflated once.
        if (BoolEnum.isTrue(mCourseDataBean.getLearn_course_status())){
            llCourseLock.setVisibility(View.GONE);
            mCourseStatus.setVisibility(View.VISIBLE);
            View viewStubView = viewStub.inflate();
            mCourseBefore = (UICourseBeforeView) viewStubView.findViewById(R.id.view_course_before);
            mCourseMiddle = (UICourseMiddleView) viewStubView.findViewById(R.id.view_course_middle);
            mCourseAfter = (UICourseAfterView) viewStubView.findViewById(R.id.view_course_after);
            // The before and after stages get the learn id, the course id, and numberTitle joined
            // to the course title with a colon; the middle stage gets the whole bean.
            mCourseBefore.setCourseInfo(mCourseDataBean.getLearn_id(), mCourseDataBean.getCourse_id(), numberTitle+":"+mCourseDataBean.getTitle());
            mCourseAfter.setCourseInfo(mCourseDataBean.getLearn_id(), mCourseDataBean.getCourse_id(), numberTitle+":"+mCourseDataBean.getTitle());
            mCourseMiddle.setCourseInfo(mCourseDataBean);
            mCourseMiddle.setCourseId(mCourseDataBean.getCourse_id());
        }else {
            llCourseLock.setVisibility(View.VISIBLE);
            mCourseStatus.setVisibility(View.GONE);
        }
    }

    /**
     * True when public type parses below 4, or when type is 3 and course status is 3 or 4. For
     * example, public type 7, type 3 and status 4 give true, while a null bean gives false.
     */
    private boolean isShowTime(HttpLearnCourses.DataBean mCourseDataBean) {
        if (mCourseDataBean == null) return false;
        return  Pub.getInt(mCourseDataBean.getPublic_type())<4|| (Pub.getInt(mCourseDataBean.getType()) == 3
                && (Pub.getInt(mCourseDataBean.getCourse_status()) == 3 || Pub.getInt(mCourseDataBean.getCourse_status())==4));
    }

    protected @Override
    int getLayoutResId() {
        return R.layout.fragment_course_font_mi_back;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void setFromOtherList(int index, List numIdList) {

    }

    @Override
    public CourseFontMiBackPresenter createPresenter() {
        return new CourseFontMiBackPresenter();
    }

    /**
     * Fixed in init from learn_course_status; it gates every learning-info request.
     */
    private boolean isCourseUnLock = false;
    @Override
    public void setCourseLearnInfo(HttpCourseLearnInfo courseLearnInfo) {
        // Roles are applied before the null check, so even a null response updates the stage
        // views' roles.
        setViewRole();
        if (courseLearnInfo == null) return;

        // Three flags for the before, middle and after stages, as computed by the presenter from
        // course status.
        boolean[] boolCourseStatus = getPresenter().getCourseStatus(mCourseDataBean);

        wtvEndTime = (WxTextView) mContainer.findViewById(R.id.end_time);
        wtvCourseTitle = (WxTextView) mContainer.findViewById(R.id.course_title);
        wIvImageView = (WxImageView) mContainer.findViewById(R.id.course_image);

        // Company users are always treated as non-students ("N").
        mCourseBefore.setIsStudent(Config.isCompany()?"N": courseLearnInfo.getIs_student());
        if(courseLearnInfo.getBefore_detail() != null){
            mCourseBefore.setData(boolCourseStatus[0], courseLearnInfo.getBefore_detail());
        }
        mCourseMiddle.setIsStudent(Config.isCompany()?"N":courseLearnInfo.getIs_student());
        mCourseMiddle.setPkScore(courseLearnInfo.getIs_pk(), courseLearnInfo.getIs_score());
        if(courseLearnInfo.getLearning_detail() != null){
            HttpCourseLearnInfo.HttpLearningDetail learningDetail = courseLearnInfo.getLearning_detail();
            if (learningDetail != null) {
                // Public type 1 with a method that BoolEnum reads as true first needs the live
                // list, and the presenter calls setOpenCourseList later to fill the middle stage.
                // Every other case fills it at once.
                if (Pub.parseInt(learningDetail.getPublic_type())==1) {
                    if (BoolEnum.isTrue(mCourseDataBean.getMethod())) {//公开课的直播或面授
                        getPresenter().getOpenCourseLiveList(mCourseDataBean.getCourse_id(), boolCourseStatus[1], courseLearnInfo.getLearning_detail());
                    } else {
                        mCourseMiddle.setData(boolCourseStatus[1], courseLearnInfo.getLearning_detail());
                    }
                } else {
                    mCourseMiddle.setData(boolCourseStatus[1], courseLearnInfo.getLearning_detail());
                }
            }
        }
        // The upload hook is rewired each time learning info arrives; each successful upload
        // reaches upLoadImage and, through the presenter, a refresh.
        this.uiCourseImageRecycleView = mCourseMiddle.getmCourseImageView().getmImageRecycleView();
        uiCourseImageRecycleView.setOnImageUploadSuccess(new UICourseImageRecycleView.OnImageUploadSuccess() {
            @Override
            public void onImageUploaded(HttpUpyun upyun) {
                upLoadImage(upyun);
            }
        });
        mCourseAfter.setIsStudent(Config.isCompany()?"N":courseLearnInfo.getIs_student());
        if(courseLearnInfo.getAfter_detail() != null){
            mCourseAfter.setData(boolCourseStatus[2], courseLearnInfo.getAfter_detail());
        }
    }

    @Override
    public void setOpenCourseList(List<HttpOpenCourseLive> openCourseList, boolean isCourseStatus, HttpCourseLearnInfo.HttpLearningDetail learningDetail) {
        // The live list is set before setData so the middle view already has it when the data is
        // applied; the extra "1" argument is passed only on this path.
        mCourseMiddle.setOpenLive(openCourseList);
        mCourseMiddle.setData(isCourseStatus, learningDetail, "1");
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Builds the upload record from the Upyun result: the full URL as url, the file size, and the
     * plain url as name. The presenter adds the organization fields.
     */
    protected void upLoadImage(HttpUpyun upyun) {
        String url = upyun.getFullUrl();
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", this.mCourseDataBean.getCourse_id());
        wxMap.put("url", url);
        wxMap.put("size", upyun.getFile_size());
        wxMap.put("name", upyun.getUrl());
        getPresenter().upLoadDatum(wxMap);
    }

    /**
     * Sends the same request as onRefresh but without the base loading indicator.
     */
    public void onRestart() {
        if (isCourseUnLock){
            getPresenter().getCourseBefore(this.mCourseDataBean, false);
        }
    }

    private String role;
    private String outGroup;
    public String getRole() {
        return role;
    }

    public String getOutGroup() {
        return outGroup;
    }

    /**
     * These values are only stored here; they reach the stage views on the next setViewRole, which
     * runs when learning info arrives.
     */
    public void setRole(String role, String outGroup) {
        this.role = role;
        this.outGroup = outGroup;
    }

    /**
     * In company mode, every stage view gets the role "4" in place of the stored role; the group
     * is passed unchanged.
     */
    private void setViewRole(){
        if (mCourseMiddle!=null){
            mCourseMiddle.setRole(Config.isCompany()?"4":this.role, this.outGroup);
        }
        if (mCourseBefore!=null){
            mCourseBefore.setRole(Config.isCompany()?"4":this.role, this.outGroup);
        }
        if (mCourseAfter!=null){
            mCourseAfter.setRole(Config.isCompany()?"4":this.role, this.outGroup);
        }
    }
}
