/*
 * Declares the Retrofit endpoints behind the course features: course lists and search, live rooms,
 * orders and group enrolment, company course management, rankings, assessments, documents and
 * materials. Each method describes one HTTP call, and Retrofit builds the implementation from the
 * annotations; the returned RxJava Observable sends nothing until a caller subscribes. Most GET
 * methods take a WxMap whose entries become query parameters, form-encoded POST methods send a
 * WxMap as url-encoded fields, and a few POST methods send a model object as the request body.
 * Replies arrive in the HttpModel, HttpPageModel, HttpListModel or HttpHasStatusPageModel
 * wrappers, and several paths are declared more than once with different result types.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpApplyForRegistration;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpBuyCourseOrg;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCountCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;
import com.raltevia.weixue_rn.model.httpmodel.HttpFunction;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.httpmodel.HttpInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpKeywords;
import com.raltevia.weixue_rn.model.httpmodel.HttpLiveRoomOut;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourseInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpRankingModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpRefundDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCPerson;
import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCRecord;
import com.raltevia.weixue_rn.model.httpmodel.HttpStudySearch;
import com.raltevia.weixue_rn.model.httpmodel.HttpStudyTags;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningEffect;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseManage;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpSignInRecordOut;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApply;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApplyDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyCalendar;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStudyPlan;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpCourseAuditing;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpFreeLearn;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpJoinAppoint;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpJoinCourseOrder;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpLiveTraffic;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpOpenCourseLiveSetting;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpSeriesCManager;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.httpmodel.course.live.HttpLiveOnLine;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CourseRankModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.OrganizeInternalClassModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.RankModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.StaffRankModel;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.LearnManagerCircle;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpSeriesFinish;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpSeriesImprove;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpSeriesPractice;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.im.ImSaveData;
import com.raltevia.weixue_rn.model.kt.HttpWaitCourse;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.course.CoursePictureManagerFragment;
import com.raltevia.weixue_rn.vp.common.course.courseppt.CoursePptModel;
import com.raltevia.weixue_rn.vp.common.course.courseppt.SavePptParams;
import com.raltevia.weixue_rn.vp.company.arrange.HttpDataArrange;
import com.raltevia.weixue_rn.vp.company.coursecreate.ConfigCourseInfo;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateCourseModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo1;
import com.raltevia.weixue_rn.vp.company.enroll.city.CourseCityListPresenter;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordDate;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordInfo;
import com.raltevia.weixue_rn.vp.course_assessment.not_online.HttpAssessOption;
import com.raltevia.weixue_rn.vp.improve_assessment.AssessmentModel;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.course.HttpAssessment;
import com.raltevia.weixue_rn.vp.live_room_manage.fragment.RoomManageModel;
import com.raltevia.weixue_rn.vp.live_room_manage.fragment.RoomModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.vp.user.mine.MeMainNumModel;
import com.raltevia.weixue_rn.vp.user.mine.examination.HttpExams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 课堂服务接口, 可在此处定义需要http请求等
 */

public interface CourseService {

    /**
     * A path that starts with a slash is resolved against the host root of the Retrofit base URL,
     * so any path segment in the base URL is dropped. The banner entries come as an HttpListModel
     * nested inside HttpModel.
     */
    @GET("/v1/banner")
    Observable<HttpModel<HttpListModel<HttpBanner>>> getBanner(@QueryMap WxMap map);
    /**
     * Each WxMap entry becomes one query parameter, so a map holding two entries yields a query
     * string with two name=value pairs. The reply is a page of HttpCourseDetail.
     */
    @GET("/v1/pr_course")
    Observable<HttpPageModel<HttpCourseDetail>> getCourseList(@QueryMap WxMap map);
    /**
     * Returns the same paged HttpCourseDetail type as getCourseList, so both lists can share the
     * same handling code.
     */
    @GET("/v1/dr_course")
    Observable<HttpPageModel<HttpCourseDetail>> getDrCourse(@QueryMap WxMap map);
    /**
     * Returns HttpListModel directly rather than inside HttpModel, unlike getBanner, so callers
     * read the list from the outer wrapper.
     */
    @GET("/v1/user/course/enroll_student")
    Observable<HttpListModel<HttpSpellCPerson>> getUserCourseEnrollStudent(@QueryMap WxMap map);

    ///课程
    @GET("/v1/pinke_course_list")
    Observable<HttpPageModel<HttpCourseDetail>> getPinkCourseList(@QueryMap WxMap map);
    /**
     * The nested VideoLiveCourseDetail.DatumBean type is reused by the pic_list and ppt/list page
     * calls further down.
     */
    @GET("/v1/course/live")
    Observable<HttpModel<VideoLiveCourseDetail>> getCourseLive(@QueryMap WxMap map);

    /**
     * Parsed as the same HttpOnlineCourseComment page type as getLiveCourseLisens on the list_msg
     * path.
     */
    @GET("/v1/course/live/listen")
    Observable<HttpPageModel<HttpOnlineCourseComment>> getCourseLisens(@QueryMap WxMap map);

    /**
     * Paged list of course orders; a single order's detail is fetched by id through
     * getOrderCourseInfo below.
     */
    @GET("/v1/order/order_course")
    Observable<HttpPageModel<HttpOrderCourse>> getOrderCourse(@QueryMap WxMap map);

    @GET("/v1/order/order_course_info")
    Observable<HttpModel<HttpOrderCourseInfo>> getOrderCourseInfo(@Query("order_id") String order_id);

    /**
     * Keyed by order_info_id, a separate query name from the order_id used by getOrderCourseInfo
     * just above.
     */
    @GET("/v1/order/return_order_course_info")
    Observable<HttpModel<HttpRefundDetail>> getRefundDetail(@Query("order_info_id") String order_info_id);


    /**
     * Paged group-course order records, parsed as HttpSpellCRecord.
     */
    @GET("/v1/order/order_course_pinke")
    Observable<HttpPageModel<HttpSpellCRecord>> getOrderCoursePinke(@QueryMap WxMap map);

    @FormUrlEncoded
    @POST("/v1/pinke/pk_make_order")
    Observable<HttpModel<HttpJoinCourseOrder>> postAppointOrder(@FieldMap  WxMap param);


    /**
     * Posts the application as form fields and returns HttpApplyForRegistration; saveApply on the
     * save_apply path returns only the raw wrapper.
     */
    @FormUrlEncoded
    @POST("/v1/user/course/set_apply")
    Observable<HttpModel<HttpApplyForRegistration>> setApply(@FieldMap  WxMap param);
    /**
     * Returns the same HttpJoinCourseOrder type as postAppointOrder; its confirm-page data comes
     * from getJoinEnrollDetail on last_order_sure.
     */
    @FormUrlEncoded
    @POST("/v1/pinke/make_last_order")
    Observable<HttpModel<HttpJoinCourseOrder>> postEnrollOrder(@FieldMap  WxMap param);
    /**
     * Paged plan courses in the shared HttpCourseDetail type.
     */
    @GET("/v1/get_plan_course")
    Observable<HttpPageModel<HttpCourseDetail>> getPlanCourseList(@QueryMap WxMap map);
    /**
     * Reads free-access information for a group course as HttpFreeLearn.
     */
    @GET("/v1/pinke/free_info")
    Observable<HttpModel<HttpFreeLearn>> getFreeInfo(@QueryMap WxMap map);



    /**获取我主页的数量*/
    @GET("/v1/user/course/study_num")
    Observable<HttpModel<MeMainNumModel>> getStudyNum(@QueryMap WxMap map);

    /** 根据日期获取公开课程 */
    @GET("/v2/user/course/list_by_date")
    Observable<HttpPageModel<HttpCourseDetail>> getCourseByDate(@QueryMap WxMap map);

    /** 学课程 */
    @GET("/v2/user/course/list")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> getManagerCourseList(@QueryMap WxMap map);

    /**
     * Unlike the HttpPageModel lists, this reply uses HttpHasStatusPageModel, the same wrapper as
     * getManagerCourseList above.
     */
    @GET("/v1/course/list")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> getCourseLibraryCourseList(@QueryMap WxMap map);

    /**
     * //公司
     */
    @GET("/v2/user/new_course")
    Observable<HttpModel<LearningModel>> getNewCourse(@QueryMap WxMap map);

    /**
     * The waiting-course reply type HttpWaitCourse comes from the model.kt package, not from
     * httpmodel.
     */
    @GET("/v2/user/course/wait")
    Observable<HttpModel<HttpWaitCourse>> getWaitCourseList(@QueryMap WxMap map);

    /** 新获取课程记录 */
    @GET("/v2/user/learning/list")
    Observable<HttpPageModel<LearnManagerCircle>> getUserLearning3(@QueryMap WxMap map);
    /**
     * The PPT entries come as a plain List inside HttpModel, so the reply carries no paging
     * wrapper.
     */
    @GET("/v1/course/ppt_list")
    Observable<HttpModel<List<CoursePptModel>>> getPptList(@QueryMap WxMap map);

    /**
     * 直播课堂
     */
    @GET("/v1/user/course/live/start")
    Observable<HttpModel<WxMap>> v1UserCourseLiveStart(@QueryMap WxMap map);
    /**
     * Pairs with the live/start call above; both reply with a loose WxMap, so callers read fields
     * by key instead of through a typed model.
     */
    @GET("/v1/user/course/live/finish")
    Observable<HttpModel<WxMap>> v1UserCourseLiveFinish(@QueryMap WxMap map);
    /**
     * The same live/home path is declared again just below with RoomModel; the converter parses
     * the one JSON reply into whichever type the called method declares.
     */
    @GET("/v1/user/live/home")
    Observable<HttpModel<HttpLiveRoomOut>> getLiveRoom(@QueryMap WxMap map);
    /**
     * Same URL as getLiveRoom, read as RoomModel for the room-management screens.
     */
    @GET("/v1/user/live/home")
    Observable<HttpModel<RoomModel>> getLiveHome(@QueryMap WxMap map);
    /**
     * Management data for the live room, parsed as RoomManageModel.
     */
    @GET("/v1/user/live/management")
    Observable<HttpModel<RoomManageModel>> getLiveManagement(@QueryMap WxMap map);

    /**
     * Live traffic is read from an organization info path, even though it is used with live
     * courses.
     */
    @GET("/v1/organization/info/traffic")
    Observable<HttpModel<HttpLiveTraffic>> getLiveTraffic(@QueryMap WxMap map);

    /** 获取公开课直播间的开关记录*/
    @GET("/v1/user/course/open_course/live/info")
    Observable<HttpModel<HttpOpenCourseLiveSetting>> getLiveSetting(@QueryMap WxMap map);

    /** 直播间保活接口 */
    @GET("/v1/user/course/live/heart")
    Observable<HttpModel<HttpLiveOnLine>> getLiveHeart(@QueryMap WxMap map);
    /**
     * 课程记录
     * */
    @GET("/v2/user/course/get_plan")
    Observable<HttpModel<String>> getPlan(@QueryMap WxMap map);

    /**
     * Sections come as a plain List of HttpCourseDetail, the same type used for whole courses.
     */
    @GET("/v2/user/course/section_list")
    Observable<HttpModel<List<HttpCourseDetail>>> getSectionList(@QueryMap WxMap map);

    /**
     * Writes progress through a GET with query parameters and returns HttpUpdateWatched, the same
     * type as updateWatched and updateWatchedByMap.
     */
    @GET("/v2/user/course/set_plan")
    Observable<HttpModel<HttpUpdateWatched>> setPlan(@QueryMap WxMap map);

    /**
     * Declared with the raw HttpModel type, so no payload type is given to callers.
     */
    @GET("/v2/user/course/set_study_duration")
    Observable<HttpModel> setStudyDuration(@QueryMap WxMap map);

    /**
     * The per-date course counts come back as HttpCountCourse.
     */
    @GET("/v1/user/course/count_by_date")
    Observable<HttpModel<HttpCountCourse>> getStudyCalendar(@QueryMap WxMap map);
    /** 我学习的课程列表*/
    @GET("/v1/user/course/list_tags")
    Observable<HttpModel<HttpStudyTags>> getStudyTags(@QueryMap WxMap map);
    /** 我学习的课程列表*/
    @GET("/v1/user/course/list_search")
    Observable<HttpModel<HttpStudySearch>> getStudySearch(@QueryMap WxMap map);
    /**
     * Same list_search path as getStudySearch just above, parsed here as a page of
     * HttpCourseDetail instead of HttpStudySearch.
     */
    @GET("/v1/user/course/list_search")
    Observable<HttpPageModel<HttpCourseDetail>> getStudySearchPage(@QueryMap WxMap map);

    /**
     * Form-encoded like setApply but declared with the raw HttpModel, so the reply carries no
     * typed payload.
     */
    @FormUrlEncoded
    @POST("/v1/user/course/save_apply")
    Observable<HttpModel> saveApply(@FieldMap  WxMap param);


    /**
     * Paged materials; one material's full data comes from getMaterialDetail below.
     */
    @GET("/v2/user/course/get_material")
    Observable<HttpPageModel<HttpMaterial>> getMaterial(@QueryMap WxMap map);

    /**
     * Returns a single HttpMaterial, the element type of the getMaterial page.
     */
    @GET("/v2/user/course/material_detail")
    Observable<HttpModel<HttpMaterial>> getMaterialDetail(@QueryMap WxMap map);

    /**
     * Course ranking in CourseRankModel; the duration ranking below uses StaffRankModel.
     */
    @GET("/v2/user/ranking/course/list")
    Observable<HttpModel<CourseRankModel>> getCourseStudyRank(@QueryMap WxMap map);
    /** 获取时长排行 */
    @GET("/v2/user/ranking/list")
    Observable<HttpModel<StaffRankModel>> getStaffRank(@QueryMap WxMap map);

    /** 获取学习课程的列表*/
    @GET("/v2/user/learning")
    Observable<HttpModel<LearningModel>> getUserLearning(@QueryMap WxMap map);
    /**
     * getNewHomePage, getHomePage and getUserHomePage hit three different paths but share the
     * HttpHomePage result type.
     */
    @GET("/v1/index_version_four")
    Observable<HttpModel<HttpHomePage>> getNewHomePage(@QueryMap WxMap map);
    /**
     * Home page data on the v1 index path.
     */
    @GET("/v1/index")
    Observable<HttpModel<HttpHomePage>> getHomePage(@QueryMap WxMap map);
    /**
     * User home page on the v2 path, same HttpHomePage result.
     */
    @GET("/v2/user/index")
    Observable<HttpModel<HttpHomePage>> getUserHomePage(@QueryMap WxMap map);

    /**
     * Paged online courses in the shared HttpCourseDetail type.
     */
    @GET("/v1/more_online_course")
    Observable<HttpPageModel<HttpCourseDetail>> moreOnlineCourse(@QueryMap WxMap map);


    /**
     * The plan data is parsed into HttpDataArrange from the company arrange screens.
     */
    @GET("/v1/organization/course/plan")
    Observable<HttpModel<HttpDataArrange>> getMyPlanCourse(@QueryMap WxMap map);

    /**
     * Returns HttpListModel directly, without an HttpModel around it.
     */
    @GET("/v1/organization/online_course/plan_date")
    Observable<HttpListModel<HttpStudyCalendar>> getOrganCalendar(@QueryMap WxMap map);

    /**
     * Reads the organization plan as one HttpStudyPlan object rather than a page.
     */
    @GET("/v2/organization/online_course/plan_course_list")
    Observable<HttpModel<HttpStudyPlan>> getOrganPlanCourseList(@QueryMap WxMap map);

    /**
     * 线上课程
     */
    @GET("/v1/course/taglist")
    Observable<HttpModel<HttpTagList>> getTagList(@QueryMap WxMap map);


    /**
     * Full course detail from the v2 user path as a single HttpCourseDetail.
     */
    @GET("/v2/user/course/detail")
    Observable<HttpModel<HttpCourseDetail>> getV2CourseDetail(@QueryMap WxMap map);
    /**
     * Each page element is a plain String, so the document images arrive as strings rather than
     * objects.
     */
    @GET("/v1/course/document_image")
    Observable<HttpHasStatusPageModel<String>> getDocumentImageList(@QueryMap WxMap map);

    /**
     * Documents come in the status-carrying page wrapper as HttpDocument items.
     */
    @GET("/v1/course/document_list")
    Observable<HttpHasStatusPageModel<HttpDocument>> getDocumentList(@QueryMap WxMap map);
    /**
     * The document status arrives as a loose WxMap read by key.
     */
    @GET("/v1/course/document_status")
    Observable<HttpModel<WxMap>> queryCourseDocumentStatus(@QueryMap WxMap map);

    //课程详情
    @GET("/v1/user/online_course/info")
    Observable<HttpModel<PerfectCourseInfo>> getOnlineCourseInfo(@Query("course_id") String course_id);

    //课程详情
    @GET("/v1/organization/online_course/info")
    Observable<HttpModel<PerfectCourseInfo>> getOrgOnlineCourseInfo(@Query("course_id") String course_id);
    //课程信息存储
    @POST("/v1/organization/online_course/save")
    Observable<HttpModel<WxMap>> createOnlineCourse(@Body CreateCourseModel param);

    /**
     * Takes just a course_id query value and parses the in_course/get reply as PerfectCourseInfo;
     * getInCourse below calls the same path with a full map.
     */
    @GET("/v1/organization/in_course/get")
    Observable<HttpModel<PerfectCourseInfo>> getCreateCourseInfo(@Query("course_id") String course_id);

    /**
     * Same path as getCreateCourseInfo but accepts any query map and parses the reply as
     * HttpInCourse.
     */
    @GET("/v1/organization/in_course/get")
    Observable<HttpModel<HttpInCourse>> getInCourse(@QueryMap WxMap map);


    //课程信息存储
    @POST("/v1/organization/online_course/save")
    Observable<HttpModel<WxMap>> createOnlineCourse(@Body PerfectCourseInfo1 param);
    //课程信息存储
    @POST("/v1/user/online_course/save")
    Observable<HttpModel<WxMap>> createUserOnlineCourse(@Body CreateCourseModel param);

    //课程信息存储
    @POST("/v1/user/online_course/save")
    Observable<HttpModel<WxMap>> perfectUserOnlineCourse(@Body PerfectCourseInfo param );


    //内部课程信息存储
    @POST("/v1/organization/in_course/create")
    Observable<HttpModel<WxMap>> createCourse(@Body CreateCourseModel param);

    //内部课程信息存储
    @POST("/v1/organization/in_course/update")
    Observable<HttpModel> updateCourse(@Body CreateCourseModel param);


    //内部课程信息存储
    @POST("/v1/organization/in_course/update_in_course")
    Observable<HttpModel> updateInCourse(@Body PerfectCourseInfo param);
    /**
     * Differs from updateInCourse only by the capital U: that method sends PerfectCourseInfo as a
     * body on this same path, while this one sends a WxMap as form fields and returns HttpModel of
     * Object.
     */
    @FormUrlEncoded
    @POST("/v1/organization/in_course/update_in_course")
    Observable<HttpModel<Object>> UpdateInCourse(@FieldMap WxMap param);
    /**
     * 我的内部班级
     */
    @GET("/v1/organization/in_course/datum")
    Observable<HttpModel<HttpCourseDatum>> getInCourseDatum(@QueryMap WxMap map);
//课程删除
    @FormUrlEncoded
    @POST("/v1/user/online_course/delete")
    Observable<HttpModel<String>> deleteuserOnlineCourse(@Field("course_id") String course_id);

    //课程删除
    @FormUrlEncoded
    @POST("/v1/organization/in_course/delete")
    Observable<HttpModel<String>> deleteInterCourseBrand(@Field("course_id") String course_id);
    /**
     * Reads the confirmation data on last_order_sure as HttpJoinAppoint; the matching submit is
     * postEnrollOrder.
     */
    @GET("/v1/pinke/last_order_sure")
    Observable<HttpModel<HttpJoinAppoint>> getJoinEnrollDetail(@QueryMap WxMap param);

    /**
     * Confirmation data for pk_order_sure, the counterpart of postAppointOrder, in the same
     * HttpJoinAppoint type.
     */
    @GET("/v1/pinke/pk_order_sure")
    Observable<HttpModel<HttpJoinAppoint>> getJoinAppointDetail(@QueryMap WxMap param);
    /** 公开课搜索相关*/
    @GET("/v2/user/course/search")
    Observable<HttpModel<HttpKeywords>> searchResult(@QueryMap WxMap map);
    /**
     * Without a leading slash the path is resolved relative to the base URL, path segment
     * included; searchResult and getUserSearchResult name the same path with a slash, so all three
     * reach one URL only when the base URL has no path.
     */
    @GET("v2/user/course/search")
    Observable<HttpModel<HttpSearchResult>> getCourseSearchList(@QueryMap WxMap map);
    /**
     * Keyword suggestions, sharing HttpKeywords with searchResult.
     */
    @GET("/v1/user/course/keyword_list")
    Observable<HttpModel<HttpKeywords>> courseKeywordList(@QueryMap WxMap map);
    /**
     * Paged search hits as HttpCourseDetail.
     */
    @GET("/v1/user/course/search_list")
    Observable<HttpPageModel<HttpCourseDetail>> courseSearchList(@QueryMap WxMap map);
    /**
     * Search result summary as HttpSearchResult.
     */
    @GET("/v1/user/course/search_result")
    Observable<HttpModel<HttpSearchResult>> courseSearchResult(@QueryMap WxMap map);
    /**
     * Courses filtered by tag, as a page of HttpCourseDetail.
     */
    @GET("/v1/organization/course/list_by_tag")
    Observable<HttpPageModel<HttpCourseDetail>> getCourseListByTag(@QueryMap WxMap map);
    /** 公开课搜索相关 结束*/

    /** 课程关注图片保存 */
    @GET("/v1/user/online_course/pic_list")
    Observable<HttpPageModel<VideoLiveCourseDetail.DatumBean>> userOnlineCoursePicList(@QueryMap WxMap map);

    /**
     * Uses the same DatumBean page type as userOnlineCoursePicList, so pictures and PPT pages can
     * share handling.
     */
    @GET("/v1/user/course/open_course/ppt/list")
    Observable<HttpPageModel<VideoLiveCourseDetail.DatumBean>> userOnlineCoursePptList(@QueryMap WxMap map);

    /**
     * Saves the picture setting through a GET and returns only the raw wrapper.
     */
    @GET("/v1/user/online_course/pic_set")
    Observable<HttpModel> userOnlineCoursePicSet(@QueryMap WxMap map);

    /** 公司本身在线课功能 */
    @GET("/v1/organization/online_course/list")
    Observable<HttpHasStatusPageModel<HttpCompanyInCourse>> getOrgOnlineCourseList(@QueryMap WxMap map);

    /**
     * User-side counterpart of getOrgOnlineCourseList, with the same HttpCompanyInCourse item
     * type.
     */
    @GET("/v1/user/online_course/list")
    Observable<HttpHasStatusPageModel<HttpCompanyInCourse>> getUserOnlineCourseList(@QueryMap WxMap map);

    /**
     * Course score ranking for the organization in RankModel.
     */
    @GET("/v1/organization/course_score_rank")
    Observable<HttpModel<RankModel>> getCompanyCourseRank(@QueryMap WxMap map);

    /**
     * Learning ranking as a page of HttpRankingModel.
     */
    @GET("/v1/organization/learning_rank")
    Observable<HttpPageModel<HttpRankingModel>> getLearningRankList(@QueryMap WxMap map);

    /**
     * The fully qualified HttpImprove from the improve_assessment search package is needed because
     * a different HttpImprove is already imported from httpmodel.
     */
    @GET("/v1/organization/user/list")
    Observable<HttpPageModel<com.raltevia.weixue_rn.vp.improve_assessment.search.HttpImprove>> getImproveUserList(@QueryMap WxMap map);

    /**
     * Nearby users as HttpNearby.
     */
    @GET("/v1/organization/user/nearby_list")
    Observable<HttpModel<HttpNearby>> getNearbyList(@QueryMap WxMap map);


    /** 签到 key */
    @GET("/v1/course/check_record_info")
    Observable<HttpModel<HttpCheckRecordInfo>> getCheckInfos(@QueryMap WxMap map);
    /**
     * Check-in records come as HttpListModel of dated entries, without an HttpModel around them.
     */
    @GET("/v1/course/check_records")
    Observable<HttpListModel<HttpCheckRecordDate>> getCheckRecords(@QueryMap WxMap map);



    /**
     * No leading slash, so this path is resolved relative to the base URL's own path.
     */
    @GET("v1/organization/course/search_result")
    Observable<HttpModel<HttpSearchResult>> companyCourseKeywordList(@QueryMap WxMap map);

    /**
     * Paged company course search hits in HttpCourseDetail.
     */
    @GET("/v1/organization/course/search_list")
    Observable<HttpPageModel<HttpCourseDetail>> companyCourseSearchList(@QueryMap WxMap map);

    /** 课程审核 */
    @GET("/v1/organization/check_course/list")
    Observable<HttpPageModel<HttpCourseAuditing>> getCheckCourseList(@QueryMap WxMap map);
    /**
     * Approval is sent as a GET with query parameters; the payload is read only as Object.
     */
    @GET("/v1/organization/check_course/approve")
    Observable<HttpModel<Object>> updateCheckCourse(@QueryMap WxMap map);
    /**
     * Course status returned as a loose WxMap.
     */
    @GET("/v1/course/get_course_status")
    Observable<HttpModel<WxMap>> getCourseStatus(@QueryMap WxMap map);

    /**
     * Courses open for enrolment, paged.
     */
    @GET("/v1/organization/course/go_enroll")
    Observable<HttpPageModel<HttpCourseDetail>> getCanErollCourseList(@QueryMap WxMap map);

    /** 申请列表 */
    @GET("/v1/organization/apply/list")
    Observable<HttpPageModel<HttpStaffCourseApply>> organizationApplyList(@QueryMap WxMap map);

    /**
     * Rejects an application through a GET; the payload is an untyped Object.
     */
    @GET("/v1/organization/apply/reject")
    Observable<HttpModel<Object>> courseApplyReject(@QueryMap WxMap map);

    /**
     * Pending application count as a WxMap read by key.
     */
    @GET("/v1/organization/apply/count")
    Observable<HttpModel<WxMap>> organizationApplyCount(@QueryMap WxMap map);
    /**
     * Sign-in status list for an internal course, as HttpSignInRecordOut.
     */
    @GET("/v1/organization/in_course/sign_status_list")
    Observable<HttpModel<HttpSignInRecordOut>> inCourseSignStatusList(@QueryMap WxMap map);
    /** 申请*/
    @GET("/v1/organization/apply/info")
    Observable<HttpModel<HttpStaffCourseApplyDetail>> organizationApplyInfo(@QueryMap WxMap map);


    /**
     * Private tags as HttpListModel of HttpTags.
     */
    @GET("/v1/organization/info/private_tags")
    Observable<HttpListModel<HttpTags>> getPrivateTags(@QueryMap WxMap map);

    /**
     * Organization tag list in the same HttpTagList type as getTagList.
     */
    @GET("/v1/organization/course/taglist")
    Observable<HttpModel<HttpTagList>> getOrgTagList(@QueryMap WxMap map);

    /**
     * Saves an assessment as form fields with an Object payload.
     */
    @FormUrlEncoded
    @POST("/v1/course/improve/assessment")
    Observable<HttpModel<Object>> saveAssessment(@FieldMap WxMap param);


    /**
     * Report list as a page of HttpCourseDetail.
     */
    @GET("/v1/course/report/list")
    Observable<HttpPageModel<HttpCourseDetail>> getReportList(@QueryMap WxMap map);

    /**
     * Options for the assessment form, in HttpAssessOption.
     */
    @GET("/v1/course/assessment/option")
    Observable<HttpModel<HttpAssessOption>> getAssessmentOption(@QueryMap WxMap map);
    /**
     * Submits a completed assessment as form fields.
     */
    @FormUrlEncoded
    @POST("/v1/course/assessment/comp")
    Observable<HttpModel<Object>> assessment(@FieldMap WxMap param);

    /**
     * Assessment overview as HttpAssessment.
     */
    @GET("/v1/course/assessment/index")
    Observable<HttpModel<HttpAssessment>> getAssessmentIndex(@QueryMap WxMap map);
    /**
     * Form-encoded submit on assessment/serve.
     */
    @FormUrlEncoded
    @POST("/v1/course/assessment/serve")
    Observable<HttpModel<Object>> serveAssessment(@FieldMap WxMap param);

    /** 学习校内课堂相关 */
    @GET
    Observable<HttpHasStatusPageModel<HttpCourseImprove>> getCourseImproveList(@Url  String url, @QueryMap WxMap map);

    /**
     * bindVideoAndDocument and bindDocumentVoice below call the same video_document path and
     * differ only in the declared payload: raw HttpModel here, HttpModel of Object there.
     */
    @GET("/v1/course/video_document")
    Observable<HttpModel> bindVideoAndDocument(@QueryMap WxMap map);

    /**
     * Same request as bindVideoAndDocument, declared with an Object payload.
     */
    @GET("/v1/course/video_document")
    Observable<HttpModel<Object>> bindDocumentVoice(@QueryMap WxMap map);

    /**
     * Teacher assessment sent as form fields.
     */
    @FormUrlEncoded
    @POST("/v1/course/assessment/teacher")
    Observable<HttpModel<Object>> teacherAssessment(@FieldMap WxMap param);

    /**
     * A paged list fetched by POST, with its parameters sent as form fields rather than as a
     * query.
     */
    @FormUrlEncoded
    @POST("/v1/user/activity/free_list")
    Observable<HttpPageModel<HttpCourseDetail>> userActivityFreeList(@FieldMap WxMap param);

    /** 推荐版*/
    @GET("/v2/user/index_recommend")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> getRecommendIndex(@QueryMap WxMap map);

    /**
     * Same index_recommend path and result type as getRecommendIndex above.
     */
    @GET("/v2/user/index_recommend")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> getRecommendCourse(@QueryMap WxMap map);

    /** 公开课课程是否需要完善资料 */
    @GET("/v2/user/course/is_finish")
    Observable<HttpModel<WxMap>> userCourseIsFinish(@QueryMap WxMap map);
    /**
     * Learning effect ranking parsed as HttpLearningEffect.
     */
    @GET("/v2/user/organization/course_score_rank")
    Observable<HttpModel<HttpLearningEffect>> orgCourseScoreRank(@QueryMap WxMap map);

    /**
     * Marks an internal course finished through a GET and returns the raw wrapper.
     */
    @GET("/v1/organization/in_course/finish")
    Observable<HttpModel> orgInCourseFinish(@QueryMap WxMap map);
    /**
     * Recommended courses come as a plain List inside HttpModel, without paging.
     */
    @GET("/v1/organization/recommend_course/list")
    Observable<HttpModel<List<HttpRecommendList>>> getRecommendList(@QueryMap WxMap map);
    /**
     * The cancel call replies with the same list type as getRecommendList.
     */
    @GET("/v1/organization/recommend_course/cancel")
    Observable<HttpModel<List<HttpRecommendList>>> cancelRecommendCourse(@QueryMap WxMap map);
    /**
     * Adds a recommended course with query parameters.
     */
    @GET("/v1/organization/recommend_course/save")
    Observable<HttpModel<Object>> addRecommendCourse(@QueryMap WxMap map);
    /**
     * Sends the new order of the recommended courses.
     */
    @GET("/v1/organization/recommend_course/update_all_sort")
    Observable<HttpModel<Object>> updateRecommendCourse(@QueryMap WxMap map);
    /**
     * Paged candidates for recommendation.
     */
    @GET("/v1/organization/recommend_course/select_list")
    Observable<HttpPageModel<HttpRecommendList>> getSelectRecommendList(@QueryMap WxMap map);

    /**
     * Screen setting posted as form fields.
     */
    @FormUrlEncoded
    @POST("/v1/course/screen")
    Observable<HttpModel> changeCourseScreen(@FieldMap WxMap param);

    /**
     * Watched progress update; replies with HttpUpdateWatched.
     */
    @GET("/v1/course/update_watched")
    Observable<HttpModel<HttpUpdateWatched>> updateWatched(@QueryMap WxMap map);

    /**
     * Progress update through the map path, sharing the HttpUpdateWatched result with
     * updateWatched.
     */
    @GET("/v1/user/map/set_plan")
    Observable<HttpModel<HttpUpdateWatched>> updateWatchedByMap(@QueryMap WxMap map);

    /**
     * Image deletion posted as form fields.
     */
    @FormUrlEncoded
    @POST("/v1/course/del_image")
    Observable<HttpModel> delImage(@FieldMap WxMap param);

    /**
     * Document deletion sent as a GET.
     */
    @GET("/v1/course/del_document")
    Observable<HttpModel> delCourseDocument(@QueryMap WxMap map);

    /**
     * Saves PPT data as form fields; saveOnePpt below sends one item as a body instead.
     */
    @FormUrlEncoded
    @POST("/v1/course/save_ppt")
    Observable<HttpModel> savePpt(@FieldMap WxMap param);

    @POST("/v1/course/add_ppt_one")
    Observable<HttpModel> saveOnePpt(@Body SavePptParams savePptParams);

    /**
     * Series improvement data as HttpSeriesImprove.
     */
    @GET("/v1/course/series_improve")
    Observable<HttpModel<HttpSeriesImprove>> getSeriesImproveList(@QueryMap WxMap map);

    /**
     * Series practice data as HttpSeriesPractice.
     */
    @GET("/v1/course/series_practice")
    Observable<HttpModel<HttpSeriesPractice>> getSeriesPracticeList(@QueryMap WxMap map);

    /**
     * Series completion for the user as HttpSeriesFinish.
     */
    @GET("/v1/user/course/series_course")
    Observable<HttpModel<HttpSeriesFinish>> getUserSeriesFinishList(@QueryMap WxMap map);

    /**线上课程列表*/
    @GET("/v1/organization/applied_course/list")
    Observable<HttpHasStatusPageModel<HttpCompanyInCourse>> getAppliedCourseList(@QueryMap WxMap map);


    /**
     * Organization index course data in OrganizeInternalClassModel.
     */
    @GET("/v2/user/org/index/course/list")
    Observable<HttpModel<OrganizeInternalClassModel>> getNewCourse2(@QueryMap WxMap map);

    /**
     * Series course list, paged.
     */
    @GET("/v1/course/series_course_list")
    Observable<HttpPageModel<HttpCourseDetail>> getSeriesCourseList(@QueryMap WxMap map);

    /**获取内部课程列表的*/
    @GET("/v2/user/in_course")
    Observable<HttpPageModel<HttpCourseDetail>> getInnerCourse(@QueryMap WxMap map);
    /**获取公开课列表的*/
    @GET("/v2/user/open/course")
    Observable<HttpPageModel<HttpCourseDetail>> getOpenCourse(@QueryMap WxMap map);
    /**获取课程的公司*/
    @GET("/v1/user/online_course/course_organization")
    Observable<HttpHasStatusPageModel<HttpBuyCourseOrg>> getCourseOrganization(@QueryMap WxMap map);

    /**取消/做废课程*/
    @GET("/v1/order/close_batch_order_admin")
    Observable<HttpListModel> closeBatchOrderAdmin(@QueryMap WxMap map);



    /**
     * Colleges come as a plain List inside HttpModel, without paging.
     */
    @GET("/v2/user/college/list")
    Observable<HttpModel<List<HttpColleges>>> getCollegeList(@QueryMap WxMap map);
    /**
     * One college's detail; getNineDetail below returns the same HttpColleges type.
     */
    @GET("/v2/user/college/detail")
    Observable<HttpModel<HttpColleges>> getCollegeDetail(@QueryMap WxMap map);
    /**
     * Detail from a separate path, in the same HttpColleges type as getCollegeDetail.
     */
    @GET("/v2/user/college/get_9_detail")
    Observable<HttpModel<HttpColleges>> getNineDetail(@QueryMap WxMap map);
    /**
     * College courses as a page of HttpCourseDetail.
     */
    @GET("/v2/user/college/course_list")
    Observable<HttpPageModel<HttpCourseDetail>> getCollegeCourse(@QueryMap WxMap map);
    /**
     * No leading slash, so this path is resolved relative to the base URL's own path.
     */
    @GET("v1/organization/course/second_trades_tag")
    Observable<HttpModel<HttpTagList>> getSecodeTradesTag(@QueryMap WxMap map);
    /**
     * Reads course credit settings as ConfigCourseInfo; setConfigCourse writes them back through a
     * GET.
     */
    @GET("v1/organization/credit/get_config_course")
    Observable<HttpModel<ConfigCourseInfo>> getConfigCourse(@QueryMap WxMap map);
    /**
     * Relative path, no leading slash; returns only the raw wrapper.
     */
    @GET("v1/organization/credit/set_config_course")
    Observable<HttpModel> setConfigCourse(@QueryMap WxMap map);
    /**
     * The reply type is nested inside the city list presenter.
     */
    @GET("/v1/common/org_city_list")
    Observable<HttpModel<CourseCityListPresenter.CourseCityAll>> getCourseCitys(@QueryMap WxMap map);





    /**双修学堂*/
    @GET("/v1/course/improve/list")
    Observable<HttpModel<AssessmentModel>> getCourseImproveList(@QueryMap WxMap map);
    @GET("/v1/user/course/improve/detail")
    Observable<HttpModel<AssessmentModel>> getCourseImproveDetail(@QueryMap WxMap map);

    /**
     * Course management data from the v2 college path as HttpOnlineCourseManage.
     */
    @GET("/v2/organization/college_course/course_manage")
    Observable<HttpModel<HttpOnlineCourseManage>> v2OrgCollegeCourseManage(@QueryMap WxMap map);



    /**
     * The same list_msg path is declared again just below with ImData items.
     */
    @GET("/v1/course/live/list_msg")
    Observable<HttpPageModel<HttpOnlineCourseComment>> getLiveCourseLisens(@QueryMap WxMap map);

    /**
     * Same request as getLiveCourseLisens, parsed into ImData for the chat view.
     */
    @GET("/v1/course/live/list_msg")
    Observable<HttpPageModel<ImData>> getLiveCourseLisens2(@QueryMap WxMap map);
    /**
     * Sends the message as a body converted from ImSaveData and returns a WxMap.
     */
    @POST("/v1/course/live/send")
    Observable<HttpModel<WxMap>> saveImData(@Body ImSaveData params);



    /** 校内课堂课程记录相关*/
    @GET("/v2/user/org/course/list")
    Observable<HttpPageModel<HttpCourseDetail>> orgCourseList(@QueryMap WxMap map);

    /** 获取团队学习情况的 */
    @GET("/v2/organization/info/list")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> orgInfoList(@QueryMap WxMap map);

    /** 公司内部学习记录(学习进度的学员)*/
    @GET("/v1/course/online_course_manage")
    Observable<HttpModel<HttpOnlineCourseManage>> getOnlineCourseManage(@QueryMap WxMap map);

    /** 公司内部学习记录/公司内部课程管理*/
    @GET("/v1/organization/series_course/org_list")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> getOrgSeriesList(@QueryMap WxMap map);

    /**
     * Second-level classification tags in HttpTagList.
     */
    @GET("/v1/course/second_classify_tag")
    Observable<HttpModel<HttpTagList>> getSecondClassifyTag(@QueryMap WxMap map);

    /**
     * Organization variant of the second-level classification tags.
     */
    @GET("/v1/organization/course/second_classify_tag")
    Observable<HttpModel<HttpTagList>> getOrgSecondClassifyTag(@QueryMap WxMap map);

    /**
     * Posts to the org_list path as form fields, whereas getOrgSeriesList above queries the same
     * path by GET.
     */
    @FormUrlEncoded
    @POST("/v1/organization/series_course/org_list")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> organizationSeriesCourseOrgList(@FieldMap WxMap map);
    /**
     * Series course management data as HttpSeriesCManager.
     */
    @GET("/v1/organization/series_course/series_course_manage")
    Observable<HttpModel<HttpSeriesCManager>> getSeriesCourseManage(@QueryMap WxMap map);
    /** 更改资源是否显示*/
    @GET("/v1/user/course/change_show")
    Observable<HttpModel<String>> changeShowState(@QueryMap WxMap map);

    /** function 权限请求*/
    @FormUrlEncoded
    @POST("/v1/organization/function/change")
    Observable<HttpModel> changeFunction(@FieldMap WxMap param);
    /**
     * Function list as HttpFunction; changeFunction above changes it through a form post.
     */
    @GET("/v1/organization/function/list")
    Observable<HttpModel<HttpFunction>> getFunctionList(@QueryMap WxMap map);
    /**
     * Function check result as a WxMap read by key.
     */
    @GET("/v1/organization/function/check")
    Observable<HttpModel<WxMap>> checkFunction(@QueryMap WxMap map);

    /** 公开课课件权限管理 */
    @GET("/v1/course/get_free_course_list")
    Observable<HttpPageModel<HttpCourseDetail>> courseGetFreeCourseList(@QueryMap WxMap map);


    /**
     * Saves internal course material as form fields and returns the raw wrapper.
     */
    @FormUrlEncoded
    @POST("/v1/organization/in_course/save_datum")
    Observable<HttpModel> saveInternalCourseDatum(@FieldMap WxMap param);
    /**
     * Updates internal course material, with an Object payload.
     */
    @FormUrlEncoded
    @POST("/v1/organization/in_course/update_datum")
    Observable<HttpModel<Object>> upDateInternalCourseDatum(@FieldMap WxMap param);


    /** 保存课程的最后观看视频章节位置 */
    @FormUrlEncoded
    @POST("/v1/user/course/save_last_watch")
    Observable<HttpModel> saveLastWatch(@FieldMap WxMap param);
    /**
     * Creates an assessment through a form post.
     */
    @FormUrlEncoded
    @POST("/v1/course/improve/create")
    Observable<HttpModel<Object>> createAssessment(@FieldMap WxMap param);

    /**
     * Same learning/list path as getUserLearning3, parsed here as a page of HttpCourseDetail
     * instead of LearnManagerCircle.
     */
    @GET("/v2/user/learning/list")
    Observable<HttpPageModel<HttpCourseDetail>> getUserLearning2(@QueryMap WxMap map);

    /**
     * Company internal course list in the status-carrying page wrapper.
     */
    @GET("/v1/organization/course/in_course")
    Observable<HttpHasStatusPageModel<HttpCompanyInCourse>> getCompanyBrandList(@QueryMap WxMap map);

    /** 我的资源搜索*/
    @GET("/v2/user/course/search")
    Observable<HttpModel<HttpSearchResult>> getUserSearchResult(@QueryMap WxMap map);

    /**
     * Internal course tags as HttpTagList.
     */
    @GET("/v1/organization/course/in_course_tags")
    Observable<HttpModel<HttpTagList>> getCompanyTagList(@QueryMap WxMap map);


    /**
     * Sends the new material order as form fields.
     */
    @FormUrlEncoded
    @POST("/v1/course/datum_sort")
    Observable<HttpModel> sortCourseDatum(@FieldMap WxMap param);


    /**
     * Counts a section view with a form post.
     */
    @FormUrlEncoded
    @POST("/v2/user/course/section/pv_add")
    Observable<HttpModel> updatePv(@FieldMap WxMap param);
    /**
     * getCompanyCourseScoreRank and the three rank calls below all parse their replies as
     * RankModel.
     */
    @GET("/v2/organization/course_score_rank")
    Observable<HttpModel<RankModel>> getCompanyCourseScoreRank(@QueryMap WxMap map);

    /**
     * User-side course score ranking in RankModel.
     */
    @GET("/v2/user/organization/course_score_rank")
    Observable<HttpModel<RankModel>> getCourseScoreRank(@QueryMap WxMap map);

    /**
     * Learning ranking on the v2 user path, also RankModel.
     */
    @GET("/v2/user/organization/learning_rank")
    Observable<HttpModel<RankModel>> getLearningRank(@QueryMap WxMap map);

    /**
     * Index ranking data in the same RankModel type.
     */
    @GET("/v2/user/organization/index_ranks")
    Observable<HttpModel<RankModel>> getIndexRanks(@QueryMap WxMap map);

    /**
     * Given courses in the HttpCompanyInCourse page.
     */
    @GET("/v1/organization/give_course/list")
    Observable<HttpHasStatusPageModel<HttpCompanyInCourse>> getGiveCourseList(@QueryMap WxMap map);

    /**
     * Uses the HttpImprove imported from httpmodel, not the search type used by
     * getImproveUserList.
     */
    @GET("/v2/user/improve/list")
    Observable<HttpHasStatusPageModel<HttpImprove>> getImproveList(@QueryMap WxMap map);

    /**
     * Supervisor improvement list on the v2 path.
     */
    @GET("/v2/user/improve/list_by_supervisor")
    Observable<HttpHasStatusPageModel<HttpImprove>> newSupervisorImprove(@QueryMap WxMap map);

    /**
     * v1 supervisor improvement list, same result type as the v2 call above.
     */
    @GET("/v1/user/course/improve/list_by_supervisor")
    Observable<HttpHasStatusPageModel<HttpImprove>> supervisorImprove(@QueryMap WxMap map);

    /**
     * Exam list as a page of HttpExams.
     */
    @GET("/v1/user/exams/course_list")
    Observable<HttpPageModel<HttpExams>> getExamList(@QueryMap WxMap map);

    /** 套图保存页面*/
    @POST("/v1/course/upload_online_img")
    Observable<HttpModel<WxMap>> saveCoursePictures(@Body CoursePictureManagerFragment.SaveCoursePicture params);
    /** 套图列表页面*/
    @GET("/v1/course/online_img_book")
    Observable<HttpPageModel<CoursePictureManagerFragment.CoursePicture>> getCoursePictures(@QueryMap WxMap map);

    /**
     * Organization add check returned as a WxMap read by key.
     */
    @GET("/v1/organization/check_organization_add")
    Observable<HttpModel<WxMap>> checkOrganizationAdd(@QueryMap WxMap map);

    /**
     * Collage check returned as a WxMap read by key.
     */
    @GET("/v1/user/course/check_collage")
    Observable<HttpModel<WxMap>> checkCollage(@QueryMap WxMap map);

}
