/*
 * Shows a course's learning-status strip: a header line with status text and an action link, plus
 * a bar chart of learners, a bar chart of attendance, or a grid of open-course live sessions.
 * Callers configure it with setRole and setCourseId, then setLearnInfo. setLearnInfo records type,
 * status and public type, then fills the live grid or hands off to setOnLine or setUnderLine. The
 * role and out-group values from setRole decide, in each branch, whether the header text and
 * action link are hidden, so setRole must run before setLearnInfo. Header taps open the course
 * detail built by setCourseId; the action link's target depends on the stored type.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.common.live.opencourselive.OpenCourseLivePlayerActivity;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpSituationPractice;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendanceFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微学课程学习状态的条
 */
public class UICourseLearnView extends LinearLayout {
    /**
     * Action link at the end of the header; setOnLine and setUnderLine set its text and
     * visibility, and its click handler in initView chooses a target from type.
     */
    private WxTextView wtvOption;
    /**
     * Set by setCourseId and read when the action link is tapped, both for the attendance bundle
     * and for the course detail it builds.
     */
    private String courseId;
    private String role, outGroup;
    boolean isMaterOrOutGroup;
    /**
     * Course type and status from the latest setLearnInfo call; the action link reads them at tap
     * time, so a tap always reflects the most recent call.
     */
    private String type;
    private String status;
    /**
     * Course detail built by setCourseId and passed on by every header tap; it stays null until
     * setCourseId has run.
     */
    private HttpCourseDetail detail;
    /**
     * Public type from the latest setLearnInfo call, copied into the course detail that the action
     * link builds for types other than "1".
     */
    private String pubicType;
    private UICourseBarChart barSignChart;
    private UICourseLearnBarChart barLearnChat;
    private LinearLayout llLearn;
    private LinearLayout llSign;
    private TextView tvHeadStatus;
    /**
     * Container for the two bar charts; each branch of setLearnInfo shows exactly one of it and
     * online_ll.
     */
    private LinearLayout sign_up_ll;
    private FrameLayout online_ll;
    /**
     * Grid of open-course live sessions, filled through openCourseLiveAdapter only when
     * setLearnInfo takes the live branch.
     */
    private RecyclerView live_recycle;
    private EasyAdapter openCourseLiveAdapter;

    /**
     * Every constructor delegates to initView, which does not use attrs or the style arguments, so
     * all four build the same view tree.
     */
    public UICourseLearnView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UICourseLearnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public UICourseLearnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UICourseLearnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaches the layout's views as children of this view; every findViewById below depends
        // on it having run first.
        inflate(context, R.layout.ui_course_learn_view, this);
        LinearLayout oprationView = findViewById(R.id.ll_head_option);
        // The chart area, the header row and the status text all open the same course detail
        // screen with the detail field.
        findViewById(R.id.layout_org_person_learning_chat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
            }
        });
        barLearnChat = findViewById(R.id.bar_learn_view);
        barSignChart = findViewById(R.id.bar_chat_view);
        llLearn = findViewById(R.id.ll_learn);
        llSign = findViewById(R.id.ll_sign);
        tvHeadStatus = findViewById(R.id.tv_head_status);
        wtvOption = findViewById(R.id.wtv_option);
        wtvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.green1));
        oprationView.setOnClickListener(v -> WxActivityUtil.goToCourseDetailActivity(getContext(), detail));
        tvHeadStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
            }
        });
        wtvOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" (offline course) opens the attendance page for courseId. Any other type
                // builds a course detail from the fields stored by setLearnInfo.
                if (TextUtils.equals(type, "1")) {
                    if (TextUtils.equals(status, "2")) {

                    } else if (TextUtils.equals(status, "3")) {

                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", courseId);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseAttendanceFragment.class, bundle);


                } else {
                    if (TextUtils.equals(status, "2")) {

                    } else if (TextUtils.equals(status, "3")) {
                    } else if (TextUtils.equals(status, "4")) {

                    }

                    // This local detail hides the field of the same name. Unlike the one from
                    // setCourseId, it also carries status, and it takes type and public type from
                    // setLearnInfo.
                    HttpCourseDetail detail = new HttpCourseDetail();
                    detail.setType(type);
                    detail.setStatus(status);
                    detail.setPublic_type(pubicType);
                    detail.setCourse_id(courseId);
                    WxActivityUtil.goToCourseDetailActivity(getContext(), detail);

                }
            }
        });
        sign_up_ll = findViewById(R.id.sign_up_ll);
        online_ll = findViewById(R.id.online_ll);
        // The adapter is created before the recycler is looked up so that setAdapter below gets a
        // non-null adapter.
        initOpenCourseLiveAdapter();
        live_recycle = findViewById(R.id.live_recycle);
        RecyclerViewUtils.InitGridRecyclerView(live_recycle, getContext(), 2);
        live_recycle.setAdapter(openCourseLiveAdapter);
        live_recycle.setFocusable(false);
    }

    public void setButton(String text) {
    }

    /**
     * type "1":线下课，其他:线上课
     */
    public void setLearnInfo(String publicType, String type, String status, HttpCourseLearnInfo.HttpLearningDetail courseLearningDetail, String open_course_live_flag, List<HttpOpenCourseLive> openCourseLives) {
        // These are stored before any branch runs, because the action link's click handler reads
        // them later even when the live grid is shown.
        this.type = type;
        this.status = status;
        this.pubicType = publicType;
        // Example: publicType "1" with flag "1" shows the live grid and ignores
        // courseLearningDetail. publicType "1" with flag "0" takes the same chart path as any
        // other public type.
        if (TextUtils.equals(publicType, "1")) {
            if (TextUtils.equals(open_course_live_flag, "1")) {
                sign_up_ll.setVisibility(GONE);
                online_ll.setVisibility(VISIBLE);
                openCourseLiveAdapter.putList(openCourseLives);
            } else {
                sign_up_ll.setVisibility(VISIBLE);
                online_ll.setVisibility(GONE);
                if (TextUtils.equals(type, "1")) {//线下课
                    // Offline courses go to the attendance chart; setUnderLine reads need_sign
                    // from courseLearningDetail right away, so a non-null detail is needed here.
                    setUnderLine(status, courseLearningDetail);
                } else {//线上课
                    setOnLine(status, courseLearningDetail);
                }
            }
        } else {
            sign_up_ll.setVisibility(VISIBLE);
            online_ll.setVisibility(GONE);
            if (TextUtils.equals(type, "1")) {//线下课
                setUnderLine(status, courseLearningDetail);
            } else {//线上课
                setOnLine(status, courseLearningDetail);
            }
        }
    }

    /**
     * Statuses "2", "3" and "4" hide both charts and show only the server's status name. Any other
     * status shows the three-bar learning chart with the learner's own progress.
     */
    private void setOnLine(String status, HttpCourseLearnInfo.HttpLearningDetail courseLearningDetail) {
        if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3") || TextUtils.equals(status, "4")) {
            barSignChart.setVisibility(View.GONE);
            llSign.setVisibility(GONE);
            barLearnChat.setVisibility(View.GONE);
            llLearn.setVisibility(GONE);
            // courseLearningDetail is read without a null check here, so callers must pass one for
            // these statuses.
            tvHeadStatus.setText(Pub.getDefaultString("", courseLearningDetail.getStatus_name()));
            // Role comes from setRole and is parsed to an int; a master teacher sees the status
            // text but no action link.
            if (LearnBusiness.isMasterTeacher(Pub.getInt(getRole()))) {
                wtvOption.setVisibility(GONE);
                return;
            }
            wtvOption.setVisibility(VISIBLE);
            wtvOption.setText("继续学习>>");
        } else {
            barSignChart.setVisibility(View.GONE);
            llSign.setVisibility(GONE);
            barLearnChat.setVisibility(View.VISIBLE);
            llLearn.setVisibility(VISIBLE);
            // With a null detail, the learning chart is made visible but its data and the header
            // text are left as they were.
            if (courseLearningDetail != null) {
                // Bars appear in the order finished, learning, not started, each labelled through
                // student_name and counted through enroll_num.
                List<HttpSituationPractice> list = new ArrayList<>();
                HttpSituationPractice finishCount = new HttpSituationPractice();
                finishCount.setStudent_name("已学完");
                finishCount.setEnroll_num(courseLearningDetail.getFinish_num());

                HttpSituationPractice learnCount = new HttpSituationPractice();
                learnCount.setStudent_name("学习中");
                learnCount.setEnroll_num(courseLearningDetail.getLearning_num());

                HttpSituationPractice unLearnCount = new HttpSituationPractice();
                unLearnCount.setStudent_name("未开始");
                unLearnCount.setEnroll_num(courseLearningDetail.getUnlearn_num());

                list.add(finishCount);
                list.add(learnCount);
                list.add(unLearnCount);
                barLearnChat.initChartData(list);
                // A master teacher gets the chart only: header text and action link are both
                // hidden and the method returns.
                if (LearnBusiness.isMasterTeacher(Pub.getInt(getRole()))) {
                    tvHeadStatus.setVisibility(GONE);
                    wtvOption.setVisibility(GONE);
                    return;
                }
                tvHeadStatus.setVisibility(VISIBLE);
                String progress;
                // Public type 7 reports sections, e.g. finish_section "3" and section_num "10"
                // give "已学完3小讲/共10小讲". Other types give a percentage, with "0" as the default
                // passed to Pub.getDefaultString.
                if (Pub.getInt(courseLearningDetail.getPublic_type()) == 7) {
                    progress = String.format("已学完%s小讲/共%s小讲", courseLearningDetail.getFinish_section(), courseLearningDetail.getSection_num());
                } else {
                    progress = "我的学习进度" + Pub.getDefaultString("0", courseLearningDetail.getProgress()) + "%";
                }
                tvHeadStatus.setText(progress);
                wtvOption.setVisibility(VISIBLE);
                wtvOption.setText("继续学习>>");

            }
        }
    }

    /**
     * need_sign is read before any null check, so courseLearningDetail must be non-null. Without
     * sign-in the action link is always hidden; with sign-in, statuses "2" and "3" show only text,
     * and other statuses show the five-bar attendance chart.
     */
    private void setUnderLine(String status, HttpCourseLearnInfo.HttpLearningDetail courseLearningDetail) {
        if (!BoolEnum.isTrue(courseLearningDetail.getNeed_sign())) {
            wtvOption.setVisibility(GONE);
            // Statuses "2" to "5" hide the charts and show the status name; any other status
            // changes nothing beyond hiding the action link.
            if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3") || TextUtils.equals(status, "4") || TextUtils.equals(status, "5")) {
                barSignChart.setVisibility(View.GONE);
                llSign.setVisibility(GONE);
                barLearnChat.setVisibility(View.GONE);
                llLearn.setVisibility(GONE);
                tvHeadStatus.setText(Pub.getDefaultString("", courseLearningDetail.getStatus_name()));
            }
        } else if (BoolEnum.isTrue(courseLearningDetail.getNeed_sign())) {
            // Statuses "2" and "3" show only the status name and the attendance link, then return
            // before the chart code.
            if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3")) {
                barSignChart.setVisibility(View.GONE);
                llSign.setVisibility(GONE);
                barLearnChat.setVisibility(View.GONE);
                llLearn.setVisibility(GONE);
                tvHeadStatus.setText(Pub.getDefaultString("", courseLearningDetail.getStatus_name()));
                // The master-teacher check runs before the out-group check, so the header shows
                // only when the user is neither; the action link follows the same rule below.
                if (LearnBusiness.isMasterTeacher(Pub.getInt(getRole()))) {
                    tvHeadStatus.setVisibility(GONE);
                } else if (LearnBusiness.isOutGroup(Pub.getInt(outGroup))) {
                    tvHeadStatus.setVisibility(GONE);
                } else {
                    tvHeadStatus.setVisibility(VISIBLE);
                }
                if (LearnBusiness.isMasterTeacher(Pub.getInt(getRole()))) {
                    wtvOption.setVisibility(GONE);
                } else if (LearnBusiness.isOutGroup(Pub.getInt(outGroup))) {
                    wtvOption.setVisibility(GONE);
                } else {
                    wtvOption.setVisibility(VISIBLE);
                }
                wtvOption.setText("课程考勤>>");
                return;
            }
            if (courseLearningDetail != null) {
                barSignChart.setVisibility(View.VISIBLE);
                llSign.setVisibility(VISIBLE);
                barLearnChat.setVisibility(View.GONE);
                llLearn.setVisibility(GONE);
                // Five bars in the order full attendance, late, missed clock-in, left early,
                // absent, each built as a name plus a count.
                List<HttpSituationPractice> list = new ArrayList<>();
                HttpSituationPractice finishCount = new HttpSituationPractice();
                finishCount.setStudent_name("全勤");
                finishCount.setEnroll_num(courseLearningDetail.getQuanqin_num());

                HttpSituationPractice learnCount = new HttpSituationPractice();
                learnCount.setStudent_name("迟到");
                learnCount.setEnroll_num(courseLearningDetail.getChidao_num());

                HttpSituationPractice unLearnCount = new HttpSituationPractice();
                unLearnCount.setStudent_name("缺卡");
                unLearnCount.setEnroll_num(courseLearningDetail.getQueka_num());

                HttpSituationPractice zaotuiCount = new HttpSituationPractice();
                zaotuiCount.setStudent_name("早退");
                zaotuiCount.setEnroll_num(courseLearningDetail.getZaotui_num());

                HttpSituationPractice kuangkeCount = new HttpSituationPractice();
                kuangkeCount.setStudent_name("旷课");
                kuangkeCount.setEnroll_num(courseLearningDetail.getKuangke_num());

                list.add(finishCount);
                list.add(learnCount);
                list.add(unLearnCount);
                list.add(zaotuiCount);
                list.add(kuangkeCount);

                barSignChart.initChartData(list);
                if (LearnBusiness.isMasterTeacher(Pub.getInt(getRole()))) {
                    tvHeadStatus.setVisibility(GONE);
                } else if (LearnBusiness.isOutGroup(Pub.getInt(outGroup))) {
                    tvHeadStatus.setVisibility(GONE);
                } else {
                    tvHeadStatus.setVisibility(VISIBLE);
                }
                if (BoolEnum.isTrue(courseLearningDetail.getNeed_sign())) {
                    // Example: show_sign_start true gives "您还未签到". show_sign_start false with
                    // show_sign_end true gives "您还未签退". With both false, the header keeps its
                    // earlier text.
                    if (BoolEnum.isTrue(courseLearningDetail.getShow_sign_start())) {//未签到
                        tvHeadStatus.setText("您还未签到");
                    } else if (BoolEnum.isTrue(courseLearningDetail.getShow_sign_end()) && !BoolEnum.isTrue(courseLearningDetail.getShow_sign_start())) {//已签到未签退
                        tvHeadStatus.setText("您还未签退");
                    }
                }
                if (LearnBusiness.isMasterTeacher(Pub.getInt(getRole()))) {
                    wtvOption.setVisibility(GONE);
                } else if (LearnBusiness.isOutGroup(Pub.getInt(outGroup))) {
                    wtvOption.setVisibility(GONE);
                } else {
                    wtvOption.setVisibility(VISIBLE);
                }
                // The link text is set even when the link is hidden, so it is already correct if a
                // later call makes it visible.
                wtvOption.setText("课程考勤>>");
            } else {
                barSignChart.setVisibility(View.VISIBLE);
                llSign.setVisibility(VISIBLE);
                barLearnChat.setVisibility(View.GONE);
                llLearn.setVisibility(GONE);
            }
        }
    }

    private void setOpenCourse(String status, HttpCourseLearnInfo.HttpLearningDetail courseLearningDetail, List<HttpOpenCourseLive> list) {

    }

    /**
     * Role is stored as a string by setRole; callers parse it with Pub.getInt before passing it to
     * LearnBusiness.
     */
    private String getRole() {
        return role;
    }

    /**
     * Builds the detail opened by header taps from the course id plus the public type and type of
     * courseLearningDetail, which must be non-null. Until this runs, those taps pass null.
     */
    public void setCourseId(String course_id, HttpCourseLearnInfo.HttpLearningDetail courseLearningDetail) {
        this.courseId = course_id;
        detail = new HttpCourseDetail();
        detail.setCourse_id(course_id);
        detail.setPublic_type(courseLearningDetail.getPublic_type());
        detail.setType(courseLearningDetail.getType());
    }

    /**
     * Must be called before setLearnInfo, because the show-or-hide rules for the header and action
     * link read role and outGroup while setLearnInfo runs.
     */
    public void setRole(String role, String outGroup, boolean isMaterOrOutGroup) {
        this.role = role;
        this.outGroup = outGroup;
        this.isMaterOrOutGroup = isMaterOrOutGroup;
    }

    private void initOpenCourseLiveAdapter() {
        // Each row shows one live session: a time range, expected duration, title, a playback
        // label and styling by status. Tapping a row opens the live player for that session.
        openCourseLiveAdapter = new EasyAdapter<HttpOpenCourseLive, ViewHolder>(getContext(), R.layout.opencourse_live_item) {
            @Override
            public void convert(ViewHolder viewHolder, HttpOpenCourseLive model, int position) {
                LinearLayout content_ll = viewHolder.getView(R.id.content_ll);
                TextView title = viewHolder.getView(R.id.title);
                TextView time = viewHolder.getView(R.id.time);

                TextView duration = viewHolder.getView(R.id.duration);
                ImageView status_iv = viewHolder.getView(R.id.status_iv);
                TextView reset_tv = viewHolder.getView(R.id.reset_tv);
                TextView divider_tv = viewHolder.getView(R.id.divider_tv);

                // The start time is formatted with getShortTime and the end time with
                // getHHmmString, joined by "~".
                String text1 = TimeUtils.getShortTime(model.getTime_start()) + "~" + TimeUtils.getHHmmString(model.getTime_end());
                time.setText(text1);
                // times is appended as given, with no unit or formatting added.
                String text2 = "预计时长" + model.getTimes();
                duration.setText(text2);
                title.setText(model.getTitle());
                // Statuses 5 and 4 have their own colors, icon and background. Every other status
                // gets the status 3 styling, so a recycled row is always restyled.
                if (Pub.parseInt(model.getStatus()) == 5) {
                    title.setTextColor(getResources().getColor(R.color.gray1));
                    time.setTextColor(getResources().getColor(R.color.gray1));
                    duration.setTextColor(getResources().getColor(R.color.gray1));
                    reset_tv.setTextColor(getResources().getColor(R.color.gray1));
                    divider_tv.setTextColor(getResources().getColor(R.color.gray1));
                    status_iv.setBackground(getResources().getDrawable(R.drawable.open_live_icon1));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg1));
                } else if (Pub.parseInt(model.getStatus()) == 4) {
                    title.setTextColor(getResources().getColor(R.color.black1));
                    time.setTextColor(getResources().getColor(R.color.black1));
                    duration.setTextColor(getResources().getColor(R.color.black1));
                    reset_tv.setTextColor(getResources().getColor(R.color.black1));
                    divider_tv.setTextColor(getResources().getColor(R.color.black1));
                    status_iv.setBackground(getResources().getDrawable(R.drawable.open_live_icon2));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg2));
                } else {
                    title.setTextColor(getResources().getColor(R.color.black1));
                    time.setTextColor(getResources().getColor(R.color.black1));
                    duration.setTextColor(getResources().getColor(R.color.black1));
                    reset_tv.setTextColor(getResources().getColor(R.color.black1));
                    divider_tv.setTextColor(getResources().getColor(R.color.black1));
                    status_iv.setBackground(getResources().getDrawable(R.drawable.open_live_icon3));
                    content_ll.setBackground(getResources().getDrawable(R.drawable.open_course_live_bg3));
                }
                // Both branches set the label, so a recycled row never keeps the previous
                // session's playback text.
                if (BoolEnum.isTrue(model.getPlayback())) {
                    reset_tv.setText("支持回看");
                } else {
                    reset_tv.setText("不可回看");
                }

                content_ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the session's course id and open-course id, with an empty string
                        // and false as the last two arguments.
                        OpenCourseLivePlayerActivity.show(UICourseLearnView.this.getContext(), model.getCourse_id(), model.getOpen_course_id(), "", false);
                    }
                });
            }
        };
    }

}
