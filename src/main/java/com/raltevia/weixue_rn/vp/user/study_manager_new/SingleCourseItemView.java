/*
 * Renders one list card that shows either a learning circle or a single course, with click and
 * cancel actions. setCircleModel and setCourseModel each first hide the optional parts, then fill
 * texts and visibility, and then attach click listeners. setCourseModel picks one of four private
 * fillers by the course type. The statusSetBottom and canCancel flags are read only while a model
 * is being bound, so they must be set before binding. Tapping a circle may first make a matching
 * company current in Config, loading the company list over the network when none is cached, and
 * only then opens the circle screen.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.LearnManagerCircle;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SingleCourseItemView extends FrameLayout {

    private LinearLayout itemLayout;
    private WxImageView courseImage;
    private ImageView courseTag;
    private ImageView courseStatus;
    private TextView normalStatus;
    private WxTextView courseName;
    private WxTextView teacherName;
    private WxTextView timeName;
    private WxTextView startTime;
    private LinearLayout endTimeLayout;
    private WxTextView studyName;
    private WxTextView studyEnd;
    private WxTextView remindStr;

    private WxTextView status;
    private LinearLayout canceCourseLayout;
    private WxTextView cancelBtn;
    private LinearLayout remindStrLayout;

    /**
     * When true, the status label of a public course, or of a live course with status 3, goes into
     * the bottom status view instead of normalStatus. It is read only while binding, so changing
     * it later does not move text that is already shown.
     */
    private boolean statusSetBottom =false;
    /**
     * Decides whether the cancel layout is shown. It is read once per setCircleModel or
     * setCourseModel call.
     */
    private boolean canCancel = false;

    public SingleCourseItemView(Context context) {
        super(context);
        initView(context);
    }

    public SingleCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this method. The layout is inflated into this view so that
     * findViewId can resolve the child ids, and that must happen before any setter touches a
     * field.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_single_course_item, this);
        findViewId();
    }

    private void findViewId() {
        courseImage = (WxImageView) findViewById(R.id.course_image);
        courseTag = (ImageView) findViewById(R.id.course_tag);
        courseStatus = (ImageView) findViewById(R.id.course_status);
        normalStatus = (TextView) findViewById(R.id.normal_status);
        courseName = (WxTextView) findViewById(R.id.course_name);
        teacherName = (WxTextView) findViewById(R.id.teacher_name);
        timeName = (WxTextView) findViewById(R.id.time_name);
        startTime = (WxTextView) findViewById(R.id.start_time);
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        studyName = (WxTextView) findViewById(R.id.study_name);
        studyEnd = (WxTextView) findViewById(R.id.study_end);
        itemLayout = (LinearLayout) findViewById(R.id.item_layout);
        remindStrLayout = (LinearLayout) findViewById(R.id.remind_str_layout);
        remindStr = (WxTextView) findViewById(R.id.remind_str);
        status = (WxTextView) findViewById(R.id.status);
        canceCourseLayout = (LinearLayout) findViewById(R.id.cancel_course_layout);
        cancelBtn = (WxTextView) findViewById(R.id.cancel_btn);
    }

    /**
     * Fills the card from a circle model. Each optional part is hidden first so a card bound
     * earlier to a course keeps none of that course's tag, status or reminder. teacherName is
     * reused here to show unlock counts.
     */
    public void setCircleModel(final LearnManagerCircle model) {
        courseTag.setVisibility(GONE);
        courseStatus.setVisibility(GONE);
        normalStatus.setVisibility(GONE);
        status.setVisibility(GONE);
        remindStrLayout.setVisibility(GONE);
        endTimeLayout.setVisibility(VISIBLE);
        courseImage.show(model.getImage());
        courseName.setText(model.getTitle());
        teacherName.setVisibility(model.getCourse_num()==0?GONE:VISIBLE);
        teacherName.setText(String.format("已解锁：%s门/共%s门", model.getUnlock_num(),model.getCourse_num()));
        timeName.setText("已完成：");
        String finishNum = String.format("%s门，", model.getFinish_num());
        // The pending count is total minus finished minus in progress. For example, course_num 10,
        // finish_num 3 and learning_num 2 give "待学：5门".
        String learnNum = String.format("待学：%s门",model.getCourse_num()-model.getFinish_num()-model.getLearning_num());
        startTime.setText(SpannableUtils.getG1_Y1_G1(finishNum,learnNum,""));
        studyName.setText(TimeUtils.getDayTime(model.getCreated_at()));
        studyEnd.setText("");
        canceCourseLayout.setVisibility(canCancel?VISIBLE:GONE);
        // Clears any cancel listener left from an earlier setCourseModel on this view, so tapping
        // cancel on a circle posts nothing.
        cancelBtn.setOnClickListener(null);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle screen opens only when the callback fires. In the network path inside
                // changeSelectOrg, the callback is called only from onSuccess.
                changeSelectOrg(model, new CallBack<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        if(success){
                            // The organization id is stored in the shared static before the screen
                            // starts.
                            LearnBusiness.CIRCLE_ORG_ID = model.getOrganization_id();
                            LearnCircleActivity.show(getContext(),model.getLearn_id());
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the card from a course detail. The course tag shows when make_type is not true, and
     * the teacher line hides when the teachers string is empty.
     */
    public void setCourseModel(final HttpCourseDetail model) {
        courseStatus.setVisibility(GONE);
        normalStatus.setVisibility(GONE);
        status.setVisibility(GONE);
        endTimeLayout.setVisibility(GONE);
        remindStrLayout.setVisibility(GONE);
        courseTag.setVisibility(BoolEnum.isTrue(model.getMake_type())?GONE:VISIBLE);
        courseImage.show(model.getImage());
        courseName.setText(model.getTitle());
        teacherName.setVisibility(Pub.isStringEmpty(model.getTeachers())?GONE:VISIBLE);
        teacherName.setText(String.format("讲师：%s",model.getTeachers()));
        // Type 1 goes to setPublicView, types 3 and 5 go to setLiveCourse, type 7 goes to
        // setSeriesCourse, and every other value goes to setRecordedCourse.
        if(Pub.getInt(model.getType()) == 1){
            setPublicView(model);
        }else if(Pub.getInt(model.getType()) == 3||Pub.getInt(model.getType()) == 5){
            setLiveCourse(model);
        }else if(Pub.getInt(model.getType()) == 7){
            setSeriesCourse(model);
        }else{
            setRecordedCourse(model);
        }
        canceCourseLayout.setVisibility(canCancel?VISIBLE:GONE);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view does not remove anything itself. It posts an event under the
                // user_manange_cancel_course id, with the course stored under its class as the
                // key, and leaves the work to whatever listens.
                Event even = Event.create(R.id.user_manange_cancel_course);
                even.putParam(HttpCourseDetail.class,model);
                EventWrapper.post(even);
            }
        });
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(),model);
            }
        });
    }

    /**
     * Fills the fields for type 7. The done count takes progress first, then done_section_num,
     * then "0". For example, an empty progress with done_section_num "4" gives "已学4讲".
     */
    private void setSeriesCourse(HttpCourseDetail model) {
        normalStatus.setVisibility(VISIBLE);
        String doneSectionNum = Pub.isStringNotEmpty(model.getProgress())?model.getProgress():Pub.isStringNotEmpty(model.getDone_section_num())?model.getDone_section_num():"0";
        normalStatus.setText(String.format("已学%s讲",doneSectionNum));
        timeName.setText("小讲：");
        startTime.setText(String.format("%s小讲",model.getSection_num()));
        // The deadline row and its reminder appear only when a plan end time exists. Otherwise the
        // row stays hidden from setCourseModel.
        if(Pub.isStringNotEmpty(model.getPlan_time_end())) {
            endTimeLayout.setVisibility(VISIBLE);
            studyName.setText("学习截止：");
            String planEnd = TimeUtils.getNormalShortTime(model.getPlan_time_end());
            studyEnd.setText(planEnd);
            remindStrLayout.setVisibility(Pub.isStringNotEmpty(getRemindStr(model))?VISIBLE:GONE);
            remindStr.setText(getRemindStr(model));
        }
    }

    /**
     * Fills the fields for types 3 and 5. The time fields are cleared first, so a status other
     * than 3, 4 or 5 leaves them blank.
     */
    private void setLiveCourse(HttpCourseDetail model) {
        timeName.setText("");
        startTime.setText("");
        if(Pub.getInt(model.getStatus()) == 3||Pub.getInt(model.getStatus()) == 4){
            if(Pub.getInt(model.getStatus()) == 4){
                courseStatus.setVisibility(VISIBLE);
                // This cast requires the course_status image to hold an AnimationDrawable. The
                // animation is started each time a status-4 course is bound.
                AnimationDrawable animationDrawable = (AnimationDrawable) courseStatus.getDrawable();
                animationDrawable.start();
            }else if(Pub.getInt(model.getStatus()) == 3){
                normalStatus.setVisibility(statusSetBottom?GONE:VISIBLE);
                normalStatus.setText(getLiveStatusStr(Pub.getInt(model.getStatus())));
                status.setVisibility(statusSetBottom?VISIBLE:GONE);
                status.setText(getLiveStatusStr(Pub.getInt(model.getStatus())));
            }
            // Statuses 3 and 4 both show the time span when the start and end are both set. The
            // span is the short start time, a dash, then only the end's hours and minutes.
            if(Pub.isStringNotEmpty(model.getTime_start())&&Pub.isStringNotEmpty(model.getTime_end())) {
                timeName.setText("直播时间：");
                String liveTime = String.format("%s—%s", TimeUtils.getNormalShortTime(model.getTime_start()), TimeUtils.getHHmmString(model.getTime_end()));
                startTime.setText(liveTime);
                remindStrLayout.setVisibility(Pub.isStringNotEmpty(getRemindStr(model))?VISIBLE:GONE);
                remindStr.setText(getRemindStr(model));
            }
        }else if(Pub.getInt(model.getStatus()) == 5){
            normalStatus.setVisibility(VISIBLE);
            // The doubled percent sign prints a literal "%". For example, progress "40" gives
            // "已学40%".
            normalStatus.setText(String.format("已学%s%%", model.getProgress()));
            timeName.setText("课时：");
            String courseHours = String.format("%sh", TextUtils.isEmpty(model.getHours()) ? "0" : model.getHours());
            startTime.setText(courseHours);
        }
        if(Pub.isStringNotEmpty(model.getPlan_time_end())) {
            endTimeLayout.setVisibility(VISIBLE);
            studyName.setText("学习截止：");
            studyEnd.setText(TimeUtils.getNormalShortTime(model.getPlan_time_end()));
            // For status 5, the reminder row is shown only when over_remind is set. getRemindStr
            // still prefers start_remind if both are present.
            if( Pub.getInt(model.getStatus()) == 5 &&  Pub.isStringNotEmpty(model.getOver_remind())) {
                String planEnd = TimeUtils.getNormalShortTime(model.getPlan_time_end());
                studyEnd.setText(planEnd);
                remindStrLayout.setVisibility(Pub.isStringNotEmpty(getRemindStr(model))?VISIBLE:GONE);
                remindStr.setText(getRemindStr(model));
            }
        }
    }

    /**
     * Fills the fields for types other than 1, 3, 5 and 7. A public_type of 7 changes the label to
     * an estimated duration. An empty hours value shows as "0h".
     */
    private void setRecordedCourse(HttpCourseDetail model) {
        normalStatus.setVisibility(VISIBLE);
        normalStatus.setText(String.format("已学%s%%", model.getProgress()));
        String coursePre = Pub.getInt(model.getPublic_type()) == 7?"预计时长：":"课时：";
        timeName.setText(coursePre);
        String courseHours = String.format("%sh", TextUtils.isEmpty(model.getHours()) ? "0" : model.getHours());
        startTime.setText(courseHours);
        if(Pub.isStringNotEmpty(model.getPlan_time_end())) {
            endTimeLayout.setVisibility(VISIBLE);
            studyName.setText("学习截止：");
            String planEnd = TimeUtils.getNormalShortTime(model.getPlan_time_end());
            studyEnd.setText(planEnd);
            remindStrLayout.setVisibility(Pub.isStringNotEmpty(getRemindStr(model))?VISIBLE:GONE);
            remindStr.setText(getRemindStr(model));
        }
    }

    private void setPublicView(HttpCourseDetail model) {
        // Only statuses 3, 4 and 5 get a label. Other statuses leave both status views hidden, as
        // setCourseModel set them.
        if(Pub.getInt(model.getStatus()) == 3||Pub.getInt(model.getStatus()) == 4||Pub.getInt(model.getStatus()) == 5){
            normalStatus.setVisibility(statusSetBottom?GONE:VISIBLE);
            normalStatus.setText(getStatusStr(Pub.getInt(model.getStatus())));
            status.setVisibility(statusSetBottom?VISIBLE:GONE);
            status.setText(getStatusStr(Pub.getInt(model.getStatus())));
        }
        timeName.setText("开课地点：");
        // When area_pro is true the area is shown as the place; otherwise the full address is
        // shown.
        startTime.setText(BoolEnum.isTrue(model.getArea_pro())?model.getArea():model.getAddress());
        // Here the start-end span goes into the lower row, while a live course puts it in the
        // upper row.
        if(Pub.isStringNotEmpty(model.getTime_start())&&Pub.isStringNotEmpty(model.getTime_end())) {
            endTimeLayout.setVisibility(VISIBLE);
            studyName.setText("开课时间：");
            String liveTime = String.format("%s—%s", TimeUtils.getNormalShortTime(model.getTime_start()), TimeUtils.getHHmmString(model.getTime_end()));
            studyEnd.setText(liveTime);
            remindStrLayout.setVisibility(Pub.isStringNotEmpty(getRemindStr(model))?VISIBLE:GONE);
            remindStr.setText(getRemindStr(model));
        }
    }

    /**
     * Returns start_remind when it is non-empty, otherwise over_remind, otherwise "". A null model
     * also yields "". Callers use a non-empty result to decide whether the reminder row is
     * visible.
     */
    private String getRemindStr(HttpCourseDetail model) {
        if(model==null){
            return  "";
        }
        return Pub.isStringNotEmpty(model.getStart_remind())?model.getStart_remind():Pub.isStringNotEmpty(model.getOver_remind())?model.getOver_remind():"";
    }

    /**
     * Always reports true when it calls back. An empty or "0" organization id calls back at once
     * and leaves the current company unchanged.
     */
    private void changeSelectOrg(final LearnManagerCircle model, final CallBack<Boolean> callBack){
        if(!Pub.isStringNotEmpty(model.getOrganization_id())||"0".equals(model.getOrganization_id())){
            callBack.call(true);
            return;
        }
        // With a cached list, the first company whose id matches becomes current and statueChange
        // is called. When nothing matches, the callback still gets true and the company is not
        // switched.
        if(Config.mAllCompany!=null){
            for (HttpCompany mCompany : Config.mAllCompany) {
                if (mCompany.getOrganization_id().equals(model.getOrganization_id())) {
                    Config.setCompany(mCompany);
                    Config.statueChange();
                    callBack.call(true);
                    return;
                }
            }
            callBack.call(true);
        }else{
            // The list is requested with an empty WxMap. The result replaces Config.mAllCompany,
            // so later taps take the cached branch.
            WxMap map = new WxMap();
            HttpPackage.newInstance(RetrofitClient.createApi(CompanyService.class).getCompanyList(map)).subscriber(new BaseNetWorkObserver<HttpListModel<HttpCompany>>() {
                @Override
                public void onSuccess(HttpListModel<HttpCompany> httpCompanyHttpListModel) {
                    super.onSuccess(httpCompanyHttpListModel);
                    Config.mAllCompany = httpCompanyHttpListModel.getData();
                    if (Config.mAllCompany != null) {
                        for (HttpCompany mCompany : Config.mAllCompany) {
                            if (mCompany.getOrganization_id().equals(model.getOrganization_id())) {
                                Config.setCompany(mCompany);
                                Config.statueChange();
                                callBack.call(true);
                                return;
                            }
                        }
                    }
                    callBack.call(true);
                }

                @Override
                protected BaseView getAttachedView() {
                    return null;
                }
            }).subscribe();
        }
    }


    public boolean isStatusSetBottom() {
        return statusSetBottom;
    }

    /**
     * Affects only later bindings, so call it before setCourseModel.
     */
    public void setStatusSetBottom(boolean statusSetBottom) {
        this.statusSetBottom = statusSetBottom;
    }

    /**
     * Maps a live course status to its label, and any other value to "". Within this class it is
     * only reached with status 3, since status 4 shows the animation instead.
     */
    private String getLiveStatusStr(int status) {
        switch (status){
            case 4:
                return "开课中";
            case 3:
                return "待直播";
            case 5:
                return "已结束";
            default:
                return "";
        }
    }

    /**
     * Same mapping as getLiveStatusStr, except that status 3 reads "待开课" here rather than "待直播".
     */
    private String getStatusStr(int status) {
        switch (status){
            case 4:
                return "开课中";
            case 3:
                return "待开课";
            case 5:
                return "已结束";
            default:
                return "";
        }
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    /**
     * Takes effect at the next setCircleModel or setCourseModel call, not on a card already bound.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }
}
