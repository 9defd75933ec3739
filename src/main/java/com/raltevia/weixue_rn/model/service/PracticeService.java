/*
 * Declares the Retrofit endpoints for practice exercises. Learner routes under user/practice read
 * practices, lists and answer details, save responses, toggle support on a response and record a
 * view. Organization routes create and update practices, list them, list answers and post scores.
 * Results come in one of three envelopes: HttpModel for one item, HttpPageModel for a page, and
 * HttpHasStatusPageModel for a page that also carries a status.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpAnswerDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCoursePractice;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeList;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice.AddPracticeParams;
import com.raltevia.weixue_rn.vp.user.improvement.complete.LandingImprovementModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PracticeService {

    @GET("/v1/course/practice")
    Observable<HttpModel<HttpCoursePractice>> getCoursePractice(@QueryMap WxMap wxMap);

    @GET("/v1/user/practice/response")
    Observable<HttpPageModel<HttpResponse>> getPracticeResponse(@QueryMap WxMap wxMap);

    @GET("/v1/course/practice_dynamic")
    Observable<HttpPageModel<HttpResponse>> getPracticeDynamic(@QueryMap WxMap wxMap);

    @GET("/v1/user/practice/practice_one")
    Observable<HttpModel<HttpPracticeDetail>> getPracticeOne(@QueryMap WxMap wxMap);

    /**
     * Takes a single practice_id. If it is null, Retrofit leaves the parameter out of the query
     * string.
     */
    @GET("/v1/user/practice/question_stat")
    Observable<HttpModel<HttpPracticeDetail>> getQuestionStart(@Query("practice_id") String practice_id);

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's own path. Paths
     * that start with "/" replace that path. For example, with a base path of api/, this call goes
     * to api/v2/user/practice/question_detail, while "/v1/course/practice" goes to
     * /v1/course/practice at the host root.
     */
    @GET("v2/user/practice/question_detail")
    Observable<HttpModel<HttpAnswerDetail>> getResponseDetail(@Query("question_id") String id);

    /**
     * The LandingImprovementModel is serialized by the configured converter and sent as the
     * request body. saveQuestionResponse further down instead posts form fields to the v1
     * save_response path.
     */
    @POST("v2/user/practice/save_response")
    Observable<HttpModel<Object>> saveAnswer(@Body LandingImprovementModel params);

    @GET("/v1/organization/practice/get")
    Observable<HttpModel<HttpPracticeDetail>> getManagerPractice(@Query("practice_id") String practice_id);

    /**
     * create and update send the same AddPracticeParams body. Only the path tells the server which
     * action to take.
     */
    @POST("/v1/organization/practice/create")
    Observable<HttpModel<Object>> createPractice(@Body AddPracticeParams params);

    @POST("/v1/organization/practice/update")
    Observable<HttpModel<Object>> updatePractice(@Body AddPracticeParams params);

    @GET("/v1/user/practice/list")
    Observable<HttpHasStatusPageModel<HttpPracticeDetail>> getPracticeList(@QueryMap WxMap wxMap);

    @GET("/v1/organization/practice/list")
    Observable<HttpPageModel<HttpPracticeList>> getManagerPracticeList(@QueryMap WxMap wxMap);

    /**
     * Takes three separate query values; any that is null is left out of the URL rather than sent
     * as "null".
     */
    @GET("/v1/user/practice/detail")
    Observable<HttpHasStatusPageModel<HttpPracticeDetail>> getPracticeDetail(@Query("series_course_id") String series_course_id, @Query("course_id") String course_id, @Query("practice_customer_id") String practice_customer_id);

    /**
     * The organization version of getPracticeDetail: it has no series_course_id and, like the v2
     * routes, a relative path.
     */
    @GET("v1/organization/practice/detail")
    Observable<HttpHasStatusPageModel<HttpPracticeDetail>> getCompanyPracticeDetail(@Query("course_id") String course_id, @Query("practice_customer_id") String practice_customer_id);

    @GET("/v1/organization/practice/answer_list")
    Observable<HttpHasStatusPageModel<HttpResponse>> getAnswerList(@QueryMap WxMap wxMap);

    /**
     * support and unsupport are POSTs that send a single response_id form field, even though their
     * names start with get.
     */
    @FormUrlEncoded
    @POST("/v1/user/practice/support")
    Observable<HttpModel> getPracticeSupport(@Field("response_id") String response_id);

    @FormUrlEncoded
    @POST("/v1/user/practice/unsupport")
    Observable<HttpModel> getPracticeUnSupport(@Field("response_id") String response_id);

    @GET("v2/user/practice/in_course_list")
    Observable<HttpPageModel<HttpResponse>> getV2CoursePractice(@QueryMap WxMap wxMap);


    /**
     * Form-encoded save to the v1 route. The WxMap entries become the form fields, and Retrofit
     * rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("/v1/user/practice/save_response")
    Observable<HttpModel<Object>> saveQuestionResponse(@FieldMap WxMap params);

    @FormUrlEncoded
    @POST("/v1/organization/practice/score")
    Observable<HttpModel<Object>> addScore(@FieldMap WxMap wxMap);

    /**
     * A GET that sends only response_id; the reply data is typed as Object.
     */
    @GET("/v1/user/practice/addpv")
    Observable<HttpModel<Object>> addPv(@Query("response_id") String id);

}
