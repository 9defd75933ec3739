/*
 * Gathers the app's navigation into static methods that each build an Intent with the extra keys
 * its target page reads. Most methods go through start(), which adds NEW_TASK only when the
 * context is not an Activity. Course pages are chosen at run time: courseIntent fills a shared set
 * of extras, and goToCourseDetailActivity picks the class from the course's public_type and type,
 * sometimes by asking the target's own show or showClass helper. The two home entries also switch
 * Config's enter flag and reset the task. Extra key strings must match what each target reads.
 */
package com.raltevia.weixue_rn.global.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterPerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.report.attend.OrgAttendSituationActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity;
import com.raltevia.weixue_rn.vp.company.makeorder.CommanyMakeOrderActitity;
import com.raltevia.weixue_rn.vp.company.linecoursedetail.makeorder.CompanyLineCourseMakeOrderActivity;
import com.raltevia.weixue_rn.vp.user.registrationlist.RegistrationListActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.online.PerfectOnlineCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.PerfectOutClassActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.online.PerfectUserOnlineActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterOutPerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineUserCourseActivity;
import com.raltevia.weixue_rn.vp.common.suceess.CreateOnlineCourseSuccessActivity;
import com.raltevia.weixue_rn.vp.common.UploadMediaActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.LearningSituationActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.StudyChartsActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.BatchCancelCourseActivity;
import com.raltevia.weixue_rn.vp.company.report.check_records.CheckRecordsActivity;
import com.raltevia.weixue_rn.vp.company.report.detail.CompanyReportDetailActivity;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.user.mine.learningreport.LearningReportActivity;
import com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent.SetCourseStudentListActivity;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesPersonManagerFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserHasGroupActivity;
import com.raltevia.weixue_rn.vp.company.organization.group.SelectGroupActivity;
import com.raltevia.weixue_rn.vp.company.organization.guest.SelectGuestActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.AddEmployeActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.EditEmployeActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.outuser.EditOutUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.BatchImportMembersActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddTeacherActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddUserTeacherActivity;
import com.raltevia.weixue_rn.vp.company.arrange.ArrangeSearchCourseActivity;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutCourseActivity;
import com.raltevia.weixue_rn.vp.company.enroll.city.CourseCityListActvity;
import com.raltevia.weixue_rn.vp.company.coursecreate.SelectInterestTagsActivity;
import com.raltevia.weixue_rn.vp.user.DesignUserMessageActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchCourseActivity;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization.NewOrganizationActivity;
import com.raltevia.weixue_rn.vp.user.learningmanager.RecentArrangeCourseActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.AgencyHomePageActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.VoiceBroadcastActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.TeacherVoiceActivity;
import com.raltevia.weixue_rn.vp.course_assessment.CourseAssessmentActivity;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.course.CourseAssessmentIndexActivity;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableSureActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.company.CompanyCoureDetailActivity;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageCourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.internalcoursedetail.InternalCourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.expatriatecourses.ExpatriateCoursesDetailActivity;
import com.raltevia.weixue_rn.vp.user.seriescourses.SeriesCoursesDetailActivity;
import com.raltevia.weixue_rn.vp.user.jihe.JHCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.recordercoursedetail.RecorderCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.directbroadcastcoursedetail.DirectBroadcastCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.documentcourse.DocumentCourseDetailActivity;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新版页面跳转：每个方法打开一个页面并带上它读取的参数
 */
public class WxActivityUtil {

    /**
     * Starting from an Application or Service context without NEW_TASK throws, so the flag is
     * added there. An Activity caller keeps its own task and back stack.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the class with no extras.
     */
    public static void toNextActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * overridePendingTransition has to follow finish directly so it applies to this close; the
     * page leaves toward the right.
     */
    public static void finish(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.actiivty_in_from_left_to_center, R.anim.activity_out_from_center_to_right);
    }

    /**
     * Like ToolsUtils.call, but the NEW_TASK flag is added only for non-Activity contexts.
     */
    public static void toCall(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    // ---------------- 首页 ----------------

    /**
     * 回到员工端首页，退出企业模式
     */
    public static void toHomeClear(Context context) {
        toHomeClear(context, 0);
    }

    /**
     * The flag is written before the start, so it is in place when the new task begins. NEW_TASK
     * with CLEAR_TASK wipes the whole back stack, so Back cannot return to earlier pages. The
     * intent is started directly because NEW_TASK is always set.
     */
    public static void toHomeClear(Context context, int tag) {
        Config.setIsEnter("0");
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("tag", tag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity: pages above it are popped and the
     * intent goes to its onNewIntent instead of a new instance.
     */
    public static void toHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * 进入企业端首页，打开企业模式
     */
    public static void toCompanyHomeClear(Context context) {
        toCompanyHomeClear(context, 0);
    }

    /**
     * The mirror of toHomeClear: sets the flag to "1", passes "type" instead of "tag", and also
     * clears the task.
     */
    public static void toCompanyHomeClear(Context context, int type) {
        Config.setIsEnter("1");
        Intent intent = new Intent(context, CompanyHomeActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // ---------------- 课程详情 ----------------

    public static void goToCourseDetailActivity(Context context, HttpCourseDetail detail) {
        // Takes the catalog flag from the detail itself and opens on tab 0.
        goToCourseDetailActivity(context, detail, detail.isShowCatalog(), 0);
    }

    public static void goToCourseDetailActivity(Context context, HttpCourseDetail detail, boolean isShowCatalog) {
        goToCourseDetailActivity(context, detail, isShowCatalog, 0);
    }

    /**
     * 按 public_type（1 公开课、2 内训、3 外派、4/5 在线课、6 系列课、7 精课）和在线课的 type
     * （2 音频、4 视频、5 视频直播、6 文档）选详情页；文档课标了 documentStudy 的也进录播页
     */
    public static void goToCourseDetailActivity(Context context, HttpCourseDetail detail, boolean isShowCatalog, int tabPos) {
        // The intent is filled first because the recorder page's showClass receives it along with
        // the course id.
        Intent intent = courseIntent(detail, isShowCatalog, tabPos);
        String courseId = detail.getCourse_id();
        Class<?> cls;
        // The checks run in order: public_type "7", then the recorder rule, then detailClass.
        // Since && binds tighter than ||, documentStudy alone reaches the recorder page. Otherwise
        // an online public_type other than "6" needs type 2 or 4: public_type "4" with type 4 goes
        // there, while type 5 falls through to detailClass and the live page.
        if ("7".equals(detail.getPublic_type())) {
            cls = JHCourseDetailActivity.show(courseId);
        } else if (detail.isDocumentStudy() || HttpCourseDetail.isOnline(detail.getPublic_type()) && !"6".equals(detail.getPublic_type())
                && (Pub.getInt(detail.getType()) == 2 || Pub.getInt(detail.getType()) == 4)) {
            cls = RecorderCourseDetailActivity.showClass(intent, courseId, isShowCatalog);
        } else {
            cls = detailClass(detail);
        }
        // courseIntent creates the intent without a component, so the chosen class is set here.
        intent.setClass(context, cls);
        start(context, intent);
    }

    /**
     * 打开课程介绍页（不进播放页）
     */
    public static void goToCourseDetailActivityNormal(Context context, HttpCourseDetail detail, boolean isShowCatalog, int tabPos) {
        // Skips the public_type 7 and recorder rules and always uses detailClass, so a type-4
        // online course opens LineClassCourseDetailActivity here.
        Intent intent = courseIntent(detail, isShowCatalog, tabPos);
        intent.setClass(context, detailClass(detail));
        start(context, intent);
    }

    /**
     * Null public_type is treated as "" and lands in the default branch. The "1" case depends on
     * Config.isCompany() at call time. The default branch covers every other public_type and picks
     * by type: 5 for live, 6 for document, anything else the line-class page.
     */
    private static Class<?> detailClass(HttpCourseDetail detail) {
        switch (detail.getPublic_type() == null ? "" : detail.getPublic_type()) {
            case "1":
                return Config.isCompany() ? CompanyCoureDetailActivity.class : CollageCourseDetailActivity.class;
            case "2":
                return InternalCourseDetailActivity.class;
            case "3":
                return ExpatriateCoursesDetailActivity.class;
            case "6":
                return SeriesCoursesDetailActivity.class;
            default:
                switch (Pub.getInt(detail.getType())) {
                    case 5:
                        return DirectBroadcastCourseDetailActivity.class;
                    case 6:
                        return DocumentCourseDetailActivity.class;
                    default:
                        return LineClassCourseDetailActivity.class;
                }
        }
    }

    /**
     * Every course detail target receives the same keys. The whole detail goes in as "model" next
     * to its separate id fields, and tab_pos chooses the starting tab.
     */
    private static Intent courseIntent(HttpCourseDetail detail, boolean isShowCatalog, int tabPos) {
        Intent intent = new Intent();
        intent.putExtra("course_id", detail.getCourse_id());
        intent.putExtra("map_id", detail.getMap_id());
        intent.putExtra("series_id", detail.getSeries_id());
        intent.putExtra("stage_id", detail.getStage_id());
        intent.putExtra("tab_pos", tabPos);
        intent.putExtra("is_show_catalog", isShowCatalog);
        intent.putExtra("handleShare", detail.getHandleShare());
        intent.putExtra("from_company_auditing", detail.isFromCompanyAuditing());
        intent.putExtra("is_start_playing", detail.isStartPlaying());
        intent.putExtra("model", detail);
        return intent;
    }

    /**
     * 听课（isTeacher 为 true 时进讲师的语音直播间）
     */
    public static void goToVoiceBroadcastActivity(Context context, String courseId, String source, boolean isTeacher, String mapId, String stageId) {
        // Non-auditing and no toast.
        goToVoiceBroadcastActivity(context, courseId, source, isTeacher, false, false, mapId, stageId);
    }

    public static void goToVoiceBroadcastActivity(Context context, String courseId, String source, boolean isTeacher,
                                                  boolean fromCompanyAuditing, boolean isShowToast, String mapId, String stageId) {
        Intent intent = new Intent();
        intent.putExtra("course_id", courseId);
        intent.putExtra("source", source);
        intent.putExtra("from_company_auditing", fromCompanyAuditing);
        intent.putExtra("isShowToast", isShowToast);
        intent.putExtra("map_id", mapId);
        intent.putExtra("stage_id", stageId);
        // Extras are set before showClass runs, since it receives this intent. A teacher always
        // gets TeacherVoiceActivity; otherwise VoiceBroadcastActivity picks its own class from the
        // intent and course id.
        intent.setClass(context, isTeacher ? TeacherVoiceActivity.class : VoiceBroadcastActivity.showClass(intent, courseId));
        start(context, intent);
    }

    /**
     * 讲师语音直播间（推送进入，课程取消时提示）
     */
    public static void goToVoiceBroadcastToastActivity(Context context, String courseId, String source, String mapId, String stageId) {
        // Same as the general overload with isTeacher and isShowToast both true.
        goToVoiceBroadcastActivity(context, courseId, source, true, false, true, mapId, stageId);
    }

    /**
     * Passes only host_id.
     */
    public static void goToAgencyHomePageActivity(Context context, String hostId) {
        Intent intent = new Intent(context, AgencyHomePageActivity.class);
        intent.putExtra("host_id", hostId);
        start(context, intent);
    }

    /**
     * 课程评估：在线课进评估页，其他课先进评估列表
     */
    public static void goCourseAssessment(Context context, String courseId, String publicType) {
        // HttpCourseDetail.isOnline decides the branch; the online page gets a Bundle with both
        // ids, while the list page gets only the course id.
        if (HttpCourseDetail.isOnline(publicType)) {
            Bundle bundle = new Bundle();
            bundle.putString("course_id", courseId);
            bundle.putString("public_type", publicType);
            CourseAssessmentActivity.show(context, bundle);
        } else {
            CourseAssessmentIndexActivity.show(context, courseId);
        }
    }

    /**
     * putStringArrayListExtra needs an ArrayList, so the list is copied; a null list throws from
     * the ArrayList constructor. position is the index of the image shown first.
     */
    public static void goToZoomableActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ZoomableActivity.class);
        intent.putStringArrayListExtra("list", new ArrayList<>(urls));
        intent.putExtra("position", position);
        start(context, intent);
    }

    /**
     * Same extras as the remote viewer, but opens ZoomableSureActivity for local paths.
     */
    public static void goToZoomableLocalActivity(Context context, List<String> paths, int position) {
        Intent intent = new Intent(context, ZoomableSureActivity.class);
        intent.putStringArrayListExtra("list", new ArrayList<>(paths));
        intent.putExtra("position", position);
        start(context, intent);
    }

    // ---------------- 订单 ----------------

    public static void toMakeOrderActivity(Context context, OrderModel orderModel) {
        // Defaults to the personal order page.
        toMakeOrderActivity(context, orderModel, false);
    }

    /**
     * isCompany 为 true 时企业下单
     */
    public static void toMakeOrderActivity(Context context, OrderModel orderModel, boolean isCompany) {
        // Both order pages read the same "orderModel" key.
        Intent intent = new Intent(context, isCompany ? CommanyMakeOrderActitity.class : MakeOrderActivity.class);
        intent.putExtra("orderModel", orderModel);
        start(context, intent);
    }

    /**
     * Passes the whole detail under "httpCourseDetail".
     */
    public static void goToCompanyLineCourseMakeOrderActivity(Context context, HttpCourseDetail detail) {
        Intent intent = new Intent(context, CompanyLineCourseMakeOrderActivity.class);
        intent.putExtra("httpCourseDetail", detail);
        start(context, intent);
    }

    /**
     * Only orderModel is put into the intent.
     */
    public static void goToRegistrationListActivity(Context context, OrderModel orderModel, boolean isCompany) {
        Intent intent = new Intent(context, RegistrationListActivity.class);
        intent.putExtra("orderModel", orderModel);
        start(context, intent);
    }

    // ---------------- 建课 ----------------

    private static void toCourse(Context context, Class<?> cls, String courseId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("course_id", courseId);
        start(context, intent);
    }

    /**
     * Adds isReOpen to the course id for the create pages.
     */
    private static void toCreate(Context context, Class<?> cls, String courseId, boolean isReOpen) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("course_id", courseId);
        intent.putExtra("isReOpen", isReOpen);
        start(context, intent);
    }

    public static void toPerfectOnlineCourseActivity(Context context, String courseId, boolean isNew) {
        // The flag travels as "isCreate", not "isReOpen"; putExtra returns the Intent, so the
        // calls can be chained.
        start(context, new Intent(context, PerfectOnlineCourseActivity.class).putExtra("course_id", courseId).putExtra("isCreate", isNew));
    }

    public static void toPerfectInnerCourseActivity(Context context, String courseId) {
        toCourse(context, PerfectInnerCourseActivity.class, courseId);
    }

    public static void toPerfectOutClassActivity(Context context, String courseId) {
        toCourse(context, PerfectOutClassActivity.class, courseId);
    }

    /**
     * Sends no isCreate extra, so the target sees it as absent.
     */
    public static void toPerfectUserOnlineCourseActivity(Context context, String courseId) {
        toCourse(context, PerfectUserOnlineActivity.class, courseId);
    }

    public static void toPerfectUserOnlineCourseActivity(Context context, String courseId, boolean isNew) {
        start(context, new Intent(context, PerfectUserOnlineActivity.class).putExtra("course_id", courseId).putExtra("isCreate", isNew));
    }

    public static void toPerfectCourseActivity(Context context, String courseId) {
        toCourse(context, PerfectCourseActivity.class, courseId);
    }

    /**
     * Sends the course id plus an int "type".
     */
    public static void toEmpterPerfectCourseActivity(Context context, String courseId, int type) {
        Intent intent = new Intent(context, EmpterPerfectCourseActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /**
     * Same extras as toEmpterPerfectCourseActivity, for the other page class.
     */
    public static void toEmpterOutPerfectCourseActivity(Context context, String courseId, int type) {
        Intent intent = new Intent(context, EmpterOutPerfectCourseActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /**
     * The toCreate wrappers differ only in their target class.
     */
    public static void toCreateOnlineCourseActivity(Context context, String courseId, boolean isReOpen) {
        toCreate(context, CreateOnlineCourseActivity.class, courseId, isReOpen);
    }

    public static void toCreateInnerCourseActivity(Context context, String courseId, boolean isReOpen) {
        toCreate(context, CreateInnerCourseActivity.class, courseId, isReOpen);
    }

    public static void toCreateOutClassActivity(Context context, String courseId, boolean isReOpen) {
        toCreate(context, CreateOutClassActivity.class, courseId, isReOpen);
    }

    public static void toCreateCourseActivity(Context context, String courseId, boolean isReOpen) {
        toCreate(context, CreateCourseActivity.class, courseId, isReOpen);
    }

    public static void toCreateUserOnlineCourseActivity(Context context, String courseId, boolean isReOpen) {
        toCreate(context, CreateOnlineUserCourseActivity.class, courseId, isReOpen);
    }

    /**
     * 用录好的音频建个人在线课
     */
    public static void toCreateUserOnlineCourseAudioActivity(Context context, String audioPath) {
        // Sends only audio_path, with no course_id.
        Intent intent = new Intent(context, CreateOnlineUserCourseActivity.class);
        intent.putExtra("audio_path", audioPath);
        start(context, intent);
    }

    /**
     * 把选好的文档送回建课页（已打开时走 onNewIntent）
     */
    public static void toCreateUserOnlineCourseSendActivity(Context context, HttpDocument document) {
        // Besides reusing the instance, CLEAR_TOP pops every page opened above it, such as the one
        // that picked the document.
        Intent intent = new Intent(context, CreateOnlineUserCourseActivity.class);
        intent.putExtra("model", document);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * Takes an Activity and starts directly, so no NEW_TASK is involved.
     */
    public static void toCreateOnlineCourseSuccessActivity(Activity activity, PerfectCourseInfo info) {
        Intent intent = new Intent(activity, CreateOnlineCourseSuccessActivity.class);
        intent.putExtra("model", info);
        activity.startActivity(intent);
    }

    /**
     * Its three values sit inside a nested Bundle under "bundle", so the target must read
     * getBundleExtra("bundle") instead of top-level extras.
     */
    public static void toUploadMediaActivity(Context context, String type, String fileId, String inputPath) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("file_id", fileId);
        bundle.putString("inputPath", inputPath);
        Intent intent = new Intent(context, UploadMediaActivity.class);
        intent.putExtra("bundle", bundle);
        start(context, intent);
    }

    // ---------------- 报表与学习情况 ----------------

    /**
     * type：1 组织安排，2 自主报名，其他 本企业参课人员
     */
    public static void toLearningSituationActivity(Context context, String courseId, int index, int type) {
        // learningSituationIntent already adds NEW_TASK when needed, so this starts it directly.
        context.startActivity(learningSituationIntent(context, courseId, index, type));
    }

    /**
     * Adds isSeries and an int public_type. start() may add NEW_TASK a second time; addFlags ORs
     * bits, so nothing changes.
     */
    public static void toLearningSeriesSituationActivity(Context context, String courseId, int index, int type, int publicType) {
        Intent intent = learningSituationIntent(context, courseId, index, type);
        intent.putExtra("isSeries", true);
        intent.putExtra("public_type", publicType);
        start(context, intent);
    }

    /**
     * Uses the same NEW_TASK rule as start(), so the intent can be started without it.
     */
    private static Intent learningSituationIntent(Context context, String courseId, int index, int type) {
        Intent intent = new Intent(context, LearningSituationActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("index", index);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The key is camelCase "studentId", unlike the snake_case course keys.
     */
    public static void toStudyChartsActivity(Context context, String studentId) {
        Intent intent = new Intent(context, StudyChartsActivity.class);
        intent.putExtra("studentId", studentId);
        start(context, intent);
    }

    public static void toBatchCancelCourseActivity(Context context, String studentId) {
        Intent intent = new Intent(context, BatchCancelCourseActivity.class);
        intent.putExtra("studentId", studentId);
        start(context, intent);
    }

    public static void toCheckRecordsActivtiy(Context context, String courseId) {
        toCourse(context, CheckRecordsActivity.class, courseId);
    }

    /**
     * 学习报告：实操课（public_type 6）看网页报告，其他看报告详情
     */
    public static void toCompanyReportDetail(String publicType, String reportId, String courseId, Context context) {
        // TextUtils.equals is null-safe, so a null publicType takes the else branch. The web
        // report receives only the report id and type, not the course id.
        if (TextUtils.equals("6", publicType)) {
            ReportWebActivity.showUserReport(context, reportId, publicType);
        } else {
            Intent intent = new Intent(context, CompanyReportDetailActivity.class);
            intent.putExtra("id", reportId);
            intent.putExtra("course_id", courseId);
            intent.putExtra("public_type", publicType);
            start(context, intent);
        }
    }

    public static void toLearnReportActivity(Context context) {
        toNextActivity(context, LearningReportActivity.class);
    }

    public static void toOrgAttendSituationActivity(Context context, String courseId) {
        toCourse(context, OrgAttendSituationActivity.class, courseId);
    }

    /**
     * Same page as the course-id overload, plus the detail's "sale" value.
     */
    public static void toOrgAttendSituationActivity(Context context, HttpCourseDetail detail) {
        Intent intent = new Intent(context, OrgAttendSituationActivity.class);
        intent.putExtra("course_id", detail.getCourse_id());
        intent.putExtra("sale", detail.getSale());
        start(context, intent);
    }

    /**
     * Marks the course as a platform course and passes isCertificate; no sale extra.
     */
    public static void toOutPlatformOrgAttendSituationActivity(Context context, String courseId, boolean isCertificate) {
        Intent intent = new Intent(context, OrgAttendSituationActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("isCertificate", isCertificate);
        intent.putExtra("is_platform_course", true);
        start(context, intent);
    }

    /**
     * isLineCourse is always true from this entry.
     */
    public static void toSetCourseStudentListActivity(Context context, String courseId) {
        Intent intent = new Intent(context, SetCourseStudentListActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("isLineCourse", true);
        start(context, intent);
    }

    /**
     * 人员管理：系列课（public_type 6）和其他课程各有页面
     */
    public static void toCoursePersonManagerPage(Activity activity, String courseId, String publicType) {
        // Passes a null sale.
        toCoursePersonManagerPage(activity, courseId, publicType, null);
    }

    /**
     * sale: the course is on sale, so staff can be added to it (添加学习计划)
     */
    public static void toCoursePersonManagerPage(Activity activity, String courseId, String publicType, String sale) {
        // The fragment is hosted by SimpleFragmentActivity and reads this Bundle. Bundle.putString
        // accepts null, so sale may be absent.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("public_type", publicType);
        bundle.putString("sale", sale);
        if ("6".equals(publicType)) {
            SimpleFragmentActivity.gotoFragmentActivity(activity, SeriesPersonManagerFragment.class, bundle);
        } else {
            // Only the non-series branch adds isOnline, computed from publicType.
            bundle.putBoolean("isOnline", HttpCourseDetail.isOnline(publicType));
            SimpleFragmentActivity.gotoFragmentActivity(activity, CompanyManagementFragment.class, bundle);
        }
    }

    // ---------------- 选人与组织 ----------------

    private static void toSelect(Context context, Class<?> cls, SelectUserModel model) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("select_user_model", model);
        start(context, intent);
    }

    public static void toSelectUserActivity(Context context, SelectUserModel model) {
        toSelect(context, SelectUserActivity.class, model);
    }

    public static void toSelectUserHasGroupActivity(Context context, SelectUserModel model) {
        toSelect(context, SelectUserHasGroupActivity.class, model);
    }

    /**
     * Also passes the group under "groupDepartment".
     */
    public static void toSelectGroupActivity(Context context, SelectUserModel model, HttpGroup group) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        intent.putExtra("select_user_model", model);
        intent.putExtra("groupDepartment", group);
        start(context, intent);
    }

    /**
     * Builds a fresh model that carries only the course id.
     */
    public static void toSelectGuestActivity(Context context, String courseId) {
        SelectUserModel model = new SelectUserModel();
        model.setCourse_id(courseId);
        toSelect(context, SelectGuestActivity.class, model);
    }

    /**
     * Sends only the department; isOnline is not set.
     */
    public static void toAddUserActivity(Context context, HttpDepartment department) {
        Intent intent = new Intent(context, AddEmployeActivity.class);
        intent.putExtra("department", department);
        start(context, intent);
    }

    /**
     * isOnline is always true here, while isOnlyOnline comes from the caller.
     */
    public static void toAddUserActivityWithOnline(Context context, HttpDepartment department, boolean isOnlyOnline) {
        Intent intent = new Intent(context, AddEmployeActivity.class);
        intent.putExtra("department", department);
        intent.putExtra("isOnline", true);
        intent.putExtra("isOnlyOnline", isOnlyOnline);
        start(context, intent);
    }

    /**
     * Both edit pages take only organization_user_id.
     */
    public static void toEditEmployeActivity(Context context, String organizationUserId) {
        Intent intent = new Intent(context, EditEmployeActivity.class);
        intent.putExtra("organization_user_id", organizationUserId);
        start(context, intent);
    }

    public static void toEditOutUserActivity(Context context, String organizationUserId) {
        Intent intent = new Intent(context, EditOutUserActivity.class);
        intent.putExtra("organization_user_id", organizationUserId);
        start(context, intent);
    }

    /**
     * Opens BatchImportMembersActivity with no extras.
     */
    public static void toImportTipsActivity(Context context) {
        toNextActivity(context, BatchImportMembersActivity.class);
    }

    /**
     * 新增讲师（103）或编辑讲师（104），结果回到 onActivityResult
     */
    public static void toAddTeacherActivity(Activity activity, HttpTeacher teacher) {
        // A null teacher chooses 103, any other value 104; the caller's onActivityResult must
        // match on these codes.
        Intent intent = new Intent(activity, AddTeacherActivity.class);
        intent.putExtra("teacher", teacher);
        activity.startActivityForResult(intent, teacher == null ? 103 : 104);
    }

    /**
     * Uses the same request codes as toAddTeacherActivity, so the two pages cannot be told apart
     * by request code alone.
     */
    public static void toAddUserTeacherActivity(Activity activity, HttpTeacher teacher) {
        Intent intent = new Intent(activity, AddUserTeacherActivity.class);
        intent.putExtra("teacher", teacher);
        activity.startActivityForResult(intent, teacher == null ? 103 : 104);
    }

    // ---------------- 其他页面 ----------------

    /**
     * courseType：0 内训，1 外派
     */
    public static void toArrangeSearchCourseActivity(Context context, int courseType) {
        // Sends only course_type.
        Intent intent = new Intent(context, ArrangeSearchCourseActivity.class);
        intent.putExtra("course_type", courseType);
        start(context, intent);
    }

    public static void toOutCourse(Context context, int index) {
        Intent intent = new Intent(context, OutCourseActivity.class);
        intent.putExtra("index", index);
        start(context, intent);
    }

    public static void toCourseCityListActvity(Context context, List<HttpCity> cities) {
        Intent intent = new Intent(context, CourseCityListActvity.class);
        // The list is wrapped in BundleList, so the target must unwrap that type from "list".
        intent.putExtra("list", new BundleList(cities));
        start(context, intent);
    }

    /**
     * isHome：1 从首页进入
     */
    public static void toInterestTagActivity(Context context, int isHome) {
        Intent intent = new Intent(context, SelectInterestTagsActivity.class);
        // The key comes from the target's own constant, so sender and receiver cannot drift apart.
        intent.putExtra(SelectInterestTagsActivity.ISHOME_TAG, isHome);
        start(context, intent);
    }

    /**
     * Takes an Activity and starts directly with from_design.
     */
    public static void goToDesignMessage(Activity activity, boolean fromDesign) {
        Intent intent = new Intent(activity, DesignUserMessageActivity.class);
        intent.putExtra("from_design", fromDesign);
        activity.startActivity(intent);
    }

    public static void toSearchCourseActivity(Context context) {
        toNextActivity(context, SearchCourseActivity.class);
    }

    public static void toOrganizeNewCourseActivity(Context context, int tabPos) {
        // Uses the same "tab_pos" key as the course detail intents.
        Intent intent = new Intent(context, NewOrganizationActivity.class);
        intent.putExtra("tab_pos", tabPos);
        start(context, intent);
    }

    public static void toRecentArrangeCurse(Context context, int type) {
        // Sends only an int "type".
        Intent intent = new Intent(context, RecentArrangeCourseActivity.class);
        intent.putExtra("type", type);
        start(context, intent);
    }
}
