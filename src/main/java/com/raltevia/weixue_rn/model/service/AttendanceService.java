/*
 * Declares Retrofit endpoints for course sign-in records, check-in, course details and
 * organisation learning reports, and each call sends its request when its Observable is
 * subscribed. Most methods take a map of query or form parameters. getCourseInfo and
 * getOrganizationInCourse instead take a single course id, sent as the course_id query parameter.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseAttendance;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseManager;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationInCourse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningSituation;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendanceModel;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AttendanceService {
    //课程签收列表
    @GET("/v1/order/sign_log")
    Observable<HttpModel<HttpCourseAttendance>> getSignLog(@QueryMap WxMap params);

    @GET("/v1/organization/checkin_for_user")
    Observable<HttpModel> getCheckInForUser(@QueryMap WxMap params);

    //课程签到
    @FormUrlEncoded
    @POST("/v1/order/sign_in")
    Observable<HttpModel<CourseAttendanceModel>> punchTheClock(@FieldMap WxMap params);

    /**
     * A null course id is left out of the query string, so the request goes out without course_id.
     */
    @GET("/v1/course/course_info")
    Observable<HttpModel<HttpCourseManager>> getCourseInfo(@Query("course_id") String params);

    @GET("/v1/organization/in_course/get")
    Observable<HttpModel<HttpOrganizationInCourse>> getOrganizationInCourse(@Query("course_id") String params);

    /**
     * Both report methods return the paged status wrapper and differ only in path, so a caller can
     * switch between them without changing how it parses the result.
     */
    @GET("/v1/course/report/org_learn_info")
    Observable<HttpHasStatusPageModel<HttpLearningSituation>> getOrgLearnInfo(@QueryMap WxMap map);

    @GET("/v1/course/report/org_learn_info_college")
    Observable<HttpHasStatusPageModel<HttpLearningSituation>> getSeriesLearnInfo(@QueryMap WxMap map);
}
