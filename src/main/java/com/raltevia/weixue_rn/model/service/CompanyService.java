/*
 * Declares the organisation-side Retrofit endpoints for departments, staff, groups,
 * administrators, course reports, tickets, exams, practice scores, study plans and certificates.
 * Each method sends one HTTP request when its Observable is subscribed and emits the response
 * parsed into the wrapper class named in its return type. Three argument styles are used: query
 * maps for GET, form maps for form-encoded POST, and whole model objects sent as the request body.
 * The converter configured on the Retrofit instance serialises those body objects.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpExamPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGroupInfoModel;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamStudent;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyParam;
import com.raltevia.weixue_rn.vp.company.addplan.HttpPlanInfo;
import com.raltevia.weixue_rn.vp.company.admin_setting.HttpAdminInfo;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.HttpAdminGroup;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.EditChildAdmin;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuth;
import com.raltevia.weixue_rn.vp.company.admin_setting.log.HttpAdminLog;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollPresenter;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartmentUserCount;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.PostEmployeeModel;
import com.raltevia.weixue_rn.vp.company.register.RegisterModel;
import com.raltevia.weixue_rn.vp.company.report.attend.OrgAttendSituationData;
import com.raltevia.weixue_rn.vp.company.report.detail.assessment.HttpAssessmentDetail;
import com.raltevia.weixue_rn.vp.company.report.studentlist.StudentListBean;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpCompanyHomeData;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CompanyService {
    /**
     * Kept as a constant so the path can be referenced by name; registerCompany is the only method
     * here that uses it.
     */
    String REGISTER_COMPANY = "/v1/user/info/register_organization";

    /**
     * addAuth parses its payload as a map of strings rather than as a model class.
     */
    @GET("/v1/organization/user/add_auth")
    Observable<HttpModel<Map<String, String>>> addAuth(@QueryMap WxMap params);

    @GET("/v1/organization/department/get")
    Observable<HttpModel<HttpDepartment>> getDepartmentInfo(@QueryMap WxMap params);
    /**
     * getOrgUser is overloaded on one path. This form sends no query parameters, and the next one
     * sends the caller's map.
     */
    @GET("/v1/user/info/get_organization")
    Observable<HttpModel<HttpContacts>> getOrgUser();
    @GET("/v1/user/info/get_organization")
    Observable<HttpModel<HttpContacts>> getOrgUser(@QueryMap WxMap map);

    @POST("/v1/organization/user/create")
    Observable<HttpModel<WxMap>> addUser(@Body PostEmployeeModel params);
    //用户操作详情

    @GET("/v1/organization/grouping/action")
    Observable<HttpModel<Object>> addGroupAndStaff(@QueryMap WxMap params);

    /**
     * Although it deletes, this is a GET, so its inputs travel in the URL query string.
     */
    @GET("/v1/organization/grouping/delete")
    Observable<HttpModel<Object>> deleteGroupAndStaff(@QueryMap WxMap params);

    @GET("/v2/organization/index/data")
    Observable<HttpModel<CompanyIndexModel>> getCompanyIndexModel(@QueryMap WxMap params);

    @GET("/v1/organization/department/list2")
    Observable<HttpModel<HttpDepartment>> getDepartList(@QueryMap WxMap params);

    //删除部门操作
    @FormUrlEncoded
    @POST("/v1/organization/department/remove")
    Observable<HttpModel> departmentRemove(@FieldMap WxMap params);

    /**
     * departmentUpdate posts the department model itself as the body, while departmentRemove above
     * sends form fields.
     */
    @POST("/v1/organization/department/update")
    Observable<HttpModel> departmentUpdate(@Body HttpDepartment params);

    @FormUrlEncoded
    @POST("/v1/organization/user/remove")
    Observable<HttpModel> userRemove(@FieldMap WxMap params);

    //公司列表
    @GET("/v1/user/info/organizations")
    Observable<HttpListModel<HttpCompany>> getCompanyList(@QueryMap WxMap params);

    /**
     * Registering and updating a company both post a RegisterModel body, and only the path
     * differs.
     */
    @POST(CompanyService.REGISTER_COMPANY)
    Observable<HttpModel<WxMap>> registerCompany(@Body RegisterModel params);

    @POST("/v1/organization/info/base")
    Observable<HttpModel<WxMap>> updateCompany(@Body RegisterModel params);

    //创建部门
    @FormUrlEncoded
    @POST("/v1/organization/department/create")
    Observable<HttpModel<WxMap>> addDepartment(@FieldMap WxMap params);


    @GET("/v1/organization/department/get_user_counts")
    Observable<HttpModel<HttpDepartmentUserCount>> getUserCounts(@QueryMap WxMap params);

    /**
     * getDepartmentList returns a list wrapper. The two methods after it share one user-list path
     * and send identical requests for an identical map, so the map alone separates whole-staff
     * paging from per-department paging.
     */
    @GET("/v1/organization/department/user_list")
    Observable<HttpListModel<HttpContacts>> getDepartmentList(@QueryMap WxMap params);

    //全员
    @GET("/v1/organization/user/list")
    Observable<HttpPageModel<HttpContacts>> getAllUser(@QueryMap WxMap params);
    //部门用户列表
    @GET("/v1/organization/user/list")
    Observable<HttpPageModel<HttpContacts>> getDepartmentPageList(@QueryMap WxMap params);
    //未分配
    @GET("/v1/organization/department/out_users")
    Observable<HttpListModel<HttpContacts>> getOutUsers(@QueryMap WxMap params);

    /**
     * This method and the college, series and user variants below all parse into
     * HttpOnlineStudentCount, so one consumer can read any of them; only the route differs.
     */
    @GET("/v1/organization/online_course/attend_student_list")
    Observable<HttpModel<HttpOnlineStudentCount>> getAttendStudentList(@QueryMap WxMap params);

    @GET("/v2/organization/college_course/attend_student_list")
    Observable<HttpModel<HttpOnlineStudentCount>> getCollegeAttendStudentList(@QueryMap WxMap params);

    //系列
    @GET("/v1/organization/series_course/attend_student_list")
    Observable<HttpModel<HttpOnlineStudentCount>> getSeriesAttendStudentList(@QueryMap WxMap params);

    @GET("/v1/course/report/org_attend_student")
    Observable<HttpModel<StudentListBean>> getCourseUsers(@QueryMap WxMap params);

    @GET("/v1/user/online_course/attend_student_list")
    Observable<HttpModel<HttpOnlineStudentCount>> getUserAttendStudentList(@QueryMap WxMap params);

    @POST("/v1/organization/user/update")
    Observable<HttpModel<WxMap>> updateUser(@Body PostEmployeeModel params);

    @GET("/v1/organization/user/get")
    Observable<HttpModel<PostEmployeeModel>> getOrganizationUser(@QueryMap WxMap params);

    /**
     * getReportList is overloaded. With a map, the caller's filters go into the query string;
     * without one, the bare path is requested.
     */
    @GET("/v1/course/report/list")
    Observable<HttpPageModel<HttpCourseDetail>> getReportList(@QueryMap WxMap params);

    @GET("/v1/course/report/list")
    Observable<HttpPageModel<HttpCourseDetail>> getReportList();

    //课程统计概况
    @GET("/v1/course/report/org_attend_situation")
    Observable<HttpModel<OrgAttendSituationData>> getOrgAttendSituation(@QueryMap WxMap params);

    //系列课程统计概况
    @GET("/v1/organization/series_course/org_attend_situation")
    Observable<HttpModel<OrgAttendSituationData>> getOrgSeriesAttendSituation(@QueryMap WxMap params);

    @GET("/v1/organization/in_course/get_customer_without_sign")
    Observable<HttpListModel<HttpContacts>> getCustomerWithoutSign(@QueryMap WxMap params);

    /**
     * Unlike the HttpListModel wrapper used elsewhere, this list comes back as the payload of a
     * plain HttpModel.
     */
    @GET("/v1/organization/course/customer_scope_list")
    Observable<HttpModel<List<HttpContacts>>> getCustomerScopeList(@QueryMap WxMap params);

    @GET("/v1/organization/index_new")
    Observable<HttpModel<HttpCompanyHomeData>> getHomeData(@QueryMap WxMap params);

    @GET("/v1/organization/info/get")
    Observable<HttpModel<HttpCompanyInfo>> getOrganizationInfo();

    @GET("/v1/organization/admin_auth/list")
    Observable<HttpListModel<HttpAdminAuth>> getAdminAuthList(@QueryMap WxMap params);

    /**
     * createAdminGroup2 and updateAdminGroup2 post the same EditChildAdmin body type to separate
     * create and update paths.
     */
    @POST("/v1/organization/admin_group/create")
    Observable<HttpModel<Object>> createAdminGroup2(@Body EditChildAdmin params);

    @POST("/v1/organization/admin_group/update")
    Observable<HttpModel<Object>> updateAdminGroup2(@Body EditChildAdmin params);

    @FormUrlEncoded
    @POST("/v1/organization/admin_group/remove")
    Observable<HttpModel<Object>> removeGroup(@FieldMap WxMap params);

    @GET("/v1/organization/admin_group/list")
    Observable<HttpListModel<HttpAdminGroup>> getAdminGroupList(@QueryMap WxMap map);

    @GET("/v1/organization/admin_group/admin_info")
    Observable<HttpModel<HttpAdminInfo>> getAdminInfo(@QueryMap WxMap params);

    @GET("/v1/organization/admin_group/get")
    Observable<HttpModel<Object>> getAdminGroupInfo(@QueryMap WxMap params);

    /**
     * Unlike the other admin-group calls, this save posts form fields to the organisation info
     * path.
     */
    @FormUrlEncoded
    @POST("/v1/organization/info/main_admin")
    Observable<HttpModel<Object>> saveAdminGroupInfo(@FieldMap WxMap params);

    @GET("/v1/organization/admin_auth/logs")
    Observable<HttpPageModel<HttpAdminLog>> getAdminLogs(@QueryMap WxMap params);

    @GET("/v1/organization/grouping/info")
    Observable<HttpModel<HttpGroupInfoModel>> getGroupInfo(@QueryMap WxMap params);

    /**
     * getGroupLists and getGroupList read the same path but parse it with different wrappers:
     * HttpListModel here, and HttpModel of a List below. Callers pick the one that matches the
     * type they expect.
     */
    @GET("/v1/organization/grouping/list")
    Observable<HttpListModel<HttpGroup>> getGroupLists(@QueryMap WxMap params);

    @GET("/v1/organization/grouping/list")
    Observable<HttpModel<List<HttpGroup>>> getGroupList(@QueryMap WxMap params);

    @FormUrlEncoded
    @POST("/v1/organization/grouping/save")
    Observable<HttpModel<Object>> saveGroup(@FieldMap WxMap params);

    @FormUrlEncoded
    @POST("/v1/organization/user/message_activity")
    Observable<HttpModel> sendMessage(@FieldMap WxMap params);

    @GET
    Observable<HttpModel<HttpAssessmentDetail>> orgAssessment(@Url String url, @QueryMap WxMap params);

    /**
     * CityListBean is a nested type of CourseEnrollPresenter, so this interface depends on that
     * presenter class.
     */
    @GET("/v1/organization/ticket/agency_city")
    Observable<HttpModel<CourseEnrollPresenter.CityListBean>> getLeardCardCity();

    /**
     * The ticket list and ticket count take the same style of parameters, but the count returns a
     * single HttpTicket rather than a list.
     */
    @GET("/v1/organization/ticket/list")
    Observable<HttpModel<List<HttpTicket>>> getTicketList(@QueryMap WxMap params);

    @GET("/v1/organization/ticket/count")
    Observable<HttpModel<HttpTicket>> getTicketCount(@QueryMap WxMap params);

    @GET("/v1/organization/online_course/plan_info")
    Observable<HttpModel<HttpPlanInfo>> getPlanInfo(@QueryMap WxMap params);

    @GET("/v1/organization/exams/info")
    Observable<HttpModel<HttpExamInfo>> getExamsInfo(@QueryMap WxMap params);

    //删除
    @GET("/v1/organization/exams/delete")
    Observable<HttpModel<Object>> deleteExam(@QueryMap WxMap params);

    @FormUrlEncoded
    @POST("/v1/organization/online_course_guest/save_guest")
    Observable<HttpModel<Object>> saveGuest(@FieldMap WxMap map);

    /**
     * Exam results use HttpExamPageModel, the only exam-specific wrapper in this interface.
     */
    @GET("/v1/organization/exams/result_list")
    Observable<HttpExamPageModel<HttpExamStudent>> getExamsResultList(@QueryMap WxMap params);

    /**
     * The three practice endpoints all return pages of HttpPracticeScoreModel and differ only by
     * path.
     */
    @GET("/v2/organization/practice/list")
    Observable<HttpPageModel<HttpPracticeScoreModel>> getPracticeList(@QueryMap WxMap params);

    @GET("/v2/organization/practice/all_list")
    Observable<HttpPageModel<HttpPracticeScoreModel>> getPracticeAllList(@QueryMap WxMap params);

    @GET("/v2/organization/practice/answer_list")
    Observable<HttpPageModel<HttpPracticeScoreModel>> getAnswerList(@QueryMap WxMap params);

    @GET("/v1/organization/exams/list")
    Observable<HttpPageModel<HttpExamInfo>> getPaperList(@QueryMap WxMap params);

    /**
     * A study plan is saved as an AddStudyParam body, while cancelPlan below uses a GET that
     * carries query parameters.
     */
    @POST("/v1/organization/online_course/save_plan")
    Observable<HttpModel> saveStudyPlan(@Body AddStudyParam params);

    @GET("/v1/organization/online_course/cancel_plan")
    Observable<HttpModel> cancelPlan(@QueryMap WxMap params);

    //小布获取权限
    @GET("/v1/organization/info/center")
    Observable<HttpModel<WxMap>> getInfoCenter();

    /**
     * This certificate check and the methods after it use v2 paths. They include an info-center
     * route that mirrors the parameterless v1 getInfoCenter above but takes a parameter map.
     */
    @GET("/v2/organization/certificate/check")
    Observable<HttpModel<CertificateModel>> checkOrganization(@QueryMap WxMap params);

    /**
     * 学习圈预览接口
     *
     * @param params
     * @return
     */
    @GET("/v2/organization/online_course/plan_courses")
    Observable<HttpModel<HttpLearnPreview>> orgOnlineCoursePlanCourses(@QueryMap WxMap params);

    /**
     * 修改封面
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v2/organization/update/cover")
    Observable<HttpModel> orgUpdateCover(@FieldMap WxMap params);

    //小布获取权限
    @GET("/v2/organization/info/center")
    Observable<HttpModel<WxMap>> orgCourseLibInfoCenter(@QueryMap WxMap params);
}
