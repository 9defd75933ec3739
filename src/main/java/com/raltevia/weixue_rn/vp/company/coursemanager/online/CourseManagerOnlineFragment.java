/*
 * Shows a management page for one online course: title, scope, dates, source, enrolment and
 * organization counts, plus rows that open sub-pages such as students, practice, guests and course
 * data. The course id and flags come from the bundle. onRefresh asks CourseManagerPresenter for
 * the course and picks a different request when public_type is 7. setOnlineCourseInfo then fills
 * the rows and shows or hides them by course type and by Config.isCompany(). Click handlers read
 * the stored mDetail for permissions and scope, and events 2026 and 2028 reload the page.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationInCourse;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseManage;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.OnlineUserStudentFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerPresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerView;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationPresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerPresenter;
import com.raltevia.weixue_rn.vp.user.useronline.BuyCourseOrgFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class CourseManagerOnlineFragment extends WxFragment<Object, CourseManagerView, CourseManagerPresenter> implements CourseManagerView {

    @BindView(R.id.fl_course_data)
    FrameLayout flCourseData;
    @BindView(R.id.course_name)
    WxTextView mCourseName;
    @BindView(R.id.course_scope)
    TextView mCourseScope;
    @BindView(R.id.company_part_scope)
    ImageView companyPartScope;
    @BindView(R.id.start_time)
    WxTextView mStartTime;
    @BindView(R.id.stop_time)
    WxTextView mStopTime;
    @BindView(R.id.tv_student_enroll_num)
    TextView tvStudentEnrollNum;
    @BindView(R.id.fl_student_enroll)
    FrameLayout flStudentEnroll;
    @BindView(R.id.tv_org_enroll_num)
    TextView tvOrgEnrollNum;
    @BindView(R.id.fl_org_enroll)
    FrameLayout flOrgEnroll;
    @BindView(R.id.buy_course_org_num)
    TextView mBuyCourseOrgNum;
    @BindView(R.id.fl_buy_course_org)
    FrameLayout mFlBuyCourseOrg;
    @BindView(R.id.person_num)
    TextView mPersonNum;
    @BindView(R.id.course_source)
    TextView mCourseSource;
    @BindView(R.id.fl_participants)
    FrameLayout flParticipants;
    @BindView(R.id.layout_manager_label)
    FrameLayout layoutManagerLabel;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.fl_course_source)
    FrameLayout mFlCourseSource;
    @BindView(R.id.fl_course_scope)
    FrameLayout mFlCourseScope;
    @BindView(R.id.fl_learning_situation)
    FrameLayout mFlLearningSituation;
    @BindView(R.id.fl_practice_manager)
    FrameLayout flPracticeManager;
    @BindView(R.id.fl_guest_manager)
    FrameLayout gustManagerLayout;
    @BindView(R.id.scope_name)
    TextView scopeName;
    @BindView(R.id.layout_course_score)
    FrameLayout layoutCourseScore;
    @BindView(R.id.layout_start_time)
    FrameLayout layoutStartTime;
    @BindView(R.id.layout_stop_time)
    FrameLayout layoutStopTime;
    @BindView(R.id.course_score)
    TextView mCourseScore;


    /**
     * Holds the last loaded course and stays null until setOnlineCourseInfo runs, so click
     * handlers that need permissions or scope return early before the first load.
     */
    private HttpOnlineCourseManage mDetail = null;
    /**
     * Empty by default, so onRefresh sends no request when the bundle has no course_id.
     */
    private String courseId = "", publicType = "";
    /**
     * Read from the bundle; when true, each successful load scrolls the page to its end.
     */
    private boolean scrollToBottom = false;
    private String sale;
    /**
     * On platform courses this flag allows entry to the student list. It is also passed on to the
     * learning-situation page.
     */
    private boolean isCertificate;
    private boolean isPlatFormCourse;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_manager_online;
    }

    @Override
    public String setAppTitle() {
        return "课程管理";
    }

    @Override
    protected void init() {
        super.init();
        // Company accounts see the course source, the learning situation and a self-enrolment
        // scope label. Other accounts see the buying-organizations row and a viewing-scope label
        // instead. setOnlineCourseInfo may still show or hide some of these rows afterwards.
        if (Config.isCompany()) {
            mFlCourseSource.setVisibility(View.VISIBLE);
            scopeName.setText("自主报名范围限定");
            mFlLearningSituation.setVisibility(View.VISIBLE);
            mFlBuyCourseOrg.setVisibility(View.GONE);
        } else {
            mFlCourseSource.setVisibility(View.GONE);
            scopeName.setText("观看范围");
            mFlLearningSituation.setVisibility(View.GONE);
            mFlBuyCourseOrg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_course_name, R.id.fl_practice_manager, R.id.fl_guest_manager, R.id.fl_participants, R.id.fl_learning_situation, R.id.fl_buy_course_org, R.id.fl_course_data, R.id.fl_course_scope})
    public void onClick(View view) {
        // Built from bundle values on every click. The type is added only once the course has
        // loaded, so a click before that carries no type.
        HttpCourseDetail courseDetail = new HttpCourseDetail();
        courseDetail.setCourse_id(courseId);
        courseDetail.setSale(sale);
        courseDetail.setPublic_type(publicType);
        if (mDetail != null) {
            courseDetail.setType(mDetail.getType());
        }
        switch (view.getId()) {
            case R.id.ll_course_name:
                WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail);
                break;
            case R.id.fl_course_data:
                if (mDetail == null)
                    return;
                // For company accounts this row needs the approve_auth flag; other accounts open
                // it without that check.
                if (Config.isCompany() && !BoolEnum.isTrue(mDetail.getApprove_auth())) {
                    showToast("您未拥有此权限");
                    return;
                }
                addFragment(ManagerCourseInformationPresenter.newInstance(courseId, true));
                break;
            case R.id.fl_participants: {
                //平台企业订单到期,报名正式学员入口屏蔽
                if (isPlatFormCourse) {
                    // On a platform course the student list opens only while isCertificate is set.
                    // Other courses open it without this check.
                    if (isCertificate) {
                        goToOnLineStudent();
                    } else {
                        showToast(getString(R.string.company_out_date_please_buy));
                    }
                } else {
                    goToOnLineStudent();
                }
                break;
            }
            case R.id.fl_course_scope: {
                // Only company accounts with a loaded course respond here, and only scope 2 opens
                // the part-scope student list; other scope values do nothing.
                if (Config.isCompany() && mDetail != null) {
                    int scope = Pub.getInt(mDetail.getScope());
                    switch (scope) {
                        case 2:
                            addFragment(PartScopeStudentPresenter.newInstance(courseId));
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case R.id.fl_buy_course_org:
                getFragmentManagerDelegate().addFragment(BuyCourseOrgFragment.newInstance(courseId));
                break;
            case R.id.fl_learning_situation:
                WxActivityUtil.toOutPlatformOrgAttendSituationActivity(getHoldingActivity(), courseDetail.getCourse_id(),isCertificate);
                break;
            case R.id.fl_practice_manager:
                if (mDetail == null) {
                    return;
                }
                if (Config.isCompany() && !BoolEnum.isTrue(mDetail.getApprove_auth())) {
                    showToast("您未拥有此权限");
                    return;
                }
                getFragmentManagerDelegate().addFragment(PracticeManagerPresenter.newInstance(courseId));
                break;
            case R.id.fl_guest_manager:
                if (mDetail == null) {
                    return;
                }
                // Unlike the data and practice rows, guest management needs approve_auth for every
                // account type, not just companies.
                if (!BoolEnum.isTrue(mDetail.getApprove_auth())) {
                    showToast("您未拥有此权限");
                    return;
                }
                getFragmentManagerDelegate().addFragment(GuestManagerFragment.newInstance(courseId));
                break;
            default:
                break;
        }
    }

    private void goToOnLineStudent() {
        // Company accounts get the management page, which also receives the public type and sale;
        // other accounts get the plain student list.
        if (Config.isCompany()) {
            addFragment(CompanyManagementFragment.newInstance(courseId, publicType, sale,true));
        } else {
            addFragment(OnlineUserStudentFragment.newInstance(courseId, sale));
        }
    }

    @Override
    protected void getParamsFromBundle() {
        courseId = getParamsString("course_id");
        publicType = getParamsString("public_type");
        scrollToBottom = getParamsBoolean("scroll_to_bottom");
        sale = getParamsString("sale");
        isCertificate = getParamsBoolean("isCertificate");
        isPlatFormCourse = getParamsBoolean("is_platform_course");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A public_type of 7 uses the org-college request, and any other value uses the ordinary
        // course request.
        if (Pub.isStringNotEmpty(courseId)) {
            if (Pub.getInt(publicType) == 7) {
                getPresenter().v2OrgCollegeCourseManage(courseId);
            } else {
                getPresenter().getOnlineCourseInfo(courseId);
            }
        }

    }

    @Override
    public void setOnlineCourseInfo(HttpOnlineCourseManage detail) {
        if (detail == null) {
            return;
        }
        // For company courses with scope 2, the contact list is also requested, so that
        // setContactsList can replace the scope text with a head count.
        if (Config.isCompany() && Pub.getInt(detail.getScope()) == 2) {
            getPresenter().getCustomerScopeList(courseId);
        }
        mDetail = detail;
        mCourseName.setText(detail.getTitle());
        mCourseScore.setText(detail.getScore());
        // Company accounts see a name that the presenter maps from the scope code; other accounts
        // see the scope string as received.
        mCourseScope.setText(Config.isCompany() ? getPresenter().getScopeName(detail.getScope()) : detail.getScope());
        companyPartScope.setVisibility(Config.isCompany() && Pub.getInt(detail.getScope()) == 2 ? View.VISIBLE : View.GONE);
        mStartTime.setText(Pub.isStringExists(detail.getTime_start()) ? detail.getTime_start() : "");
        mStopTime.setText(Pub.isStringExists(detail.getTime_end()) ? detail.getTime_end() : "");
        mCourseSource.setText(detail.getSource());
        mBuyCourseOrgNum.setText(String.format("(%s)", detail.getOrg_num()));
        mPersonNum.setText(String.format("(%s)", detail.getStudent_num()));
        if (scrollToBottom) {
            mScrollView.fullScroll(View.FOCUS_DOWN);
        }
        // Types 2 and 4 (see isRecorded) hide practice management. Guest management is also hidden
        // for type 5, which further hides the buying-organizations row that init shows for
        // non-company accounts.
        flPracticeManager.setVisibility(isRecorded(detail) ? View.GONE : View.VISIBLE);
        gustManagerLayout.setVisibility(isRecorded(detail) || Pub.getInt(detail.getType()) == 5 ? View.GONE : View.VISIBLE);
        if (Pub.getInt(detail.getType()) == 5) {
            mFlBuyCourseOrg.setVisibility(View.GONE);
        }
        // && binds tighter than ||, so non-company accounts always see the scope row, and company
        // accounts see it only when org_self is true. For example, a company course with org_self
        // false gives GONE.
        mFlCourseScope.setVisibility(Config.isCompany() && BoolEnum.isTrue(detail.getOrg_self()) || !Config.isCompany() ? View.VISIBLE : View.GONE);
        // For public_type 7 this block runs last and overrides the visibility set above and in
        // init. It replaces the time and management rows with the score and enrolment counts.
        if (Pub.getInt(publicType) == 7) {
            layoutCourseScore.setVisibility(View.VISIBLE);
            layoutStartTime.setVisibility(View.GONE);
            layoutStopTime.setVisibility(View.GONE);
            flCourseData.setVisibility(View.GONE);
            layoutManagerLabel.setVisibility(View.GONE);
            flParticipants.setVisibility(View.GONE);
            mFlCourseSource.setVisibility(View.VISIBLE);
            flPracticeManager.setVisibility(View.GONE);
            gustManagerLayout.setVisibility(View.GONE);
            flOrgEnroll.setVisibility(View.VISIBLE);
            flStudentEnroll.setVisibility(View.VISIBLE);
            tvOrgEnrollNum.setText(detail.getOrg_enroll_num() + "人");
            tvStudentEnrollNum.setText(detail.getStudent_enroll_num() + "人");
        }
    }

    @Override
    public void event(int eventId) {
        super.event(eventId);
        // Events 2026 and 2028 reload the course from the server.
        if (eventId == 2026 || eventId == 2028) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void setCourseInfo(HttpOrganizationInCourse courseDetail) {

    }

    @Override
    public void setContactsList(List<HttpContacts> contacts) {
        if (mDetail == null) {
            return;
        }
        // Runs only after a course has loaded and only for scope 2. For example, three contacts
        // set the text to 部分人员报名(3人), replacing the scope name set by setOnlineCourseInfo.
        if (Pub.getInt(mDetail.getScope()) == 2) {
            mCourseScope.setText(String.format("部分人员报名(%s人)", Pub.getListSize(contacts)));
        }
    }

    @Override
    public CourseManagerPresenter createPresenter() {
        return new CourseManagerPresenter();
    }

    /**
     * Treats course types 2 and 4 alike; both hide the practice and guest rows.
     */
    private boolean isRecorded(HttpOnlineCourseManage detail) {
        return Pub.getInt(detail.getType()) == 2 || Pub.getInt(detail.getType()) == 4;
    }
}
