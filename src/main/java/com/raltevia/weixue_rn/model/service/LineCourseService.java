package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourseInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.im.ImSaveData;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.pay.HttpPay;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 线上课程
 */
public interface LineCourseService {

    /**
     * 获取线下机构推广详情
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/live/agency_home")
    Observable<HttpModel<HttpAgencyHome>> getAgencyHome(@QueryMap WxMap paras);

    /**
     * 优惠课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/activity/free_course")
    Observable<HttpPageModel<HttpCourseDetail>> getFreeCourseList(@FieldMap WxMap paras);

    /**
     * 免费课程列表
     *
     * @return
     */
    @GET("/v1/course/get_free_course_list")
    Observable<HttpPageModel<HttpCourseDetail>> getFreeList(@QueryMap WxMap paras);

    /**
     * 获取当日的免费课程
     *
     * @return
     */
    @GET("/v1/course/get_free_course_today")
    Observable<HttpModel<HttpCourseDetail>> getTodayFreeCourse();

    /**
     * 更新历史进度
     *
     * @param paras 参数
     * @return
     */
    @GET("/v1/course/update_watched")
    Observable<HttpModel<HttpUpdateWatched>> updateWatched(@QueryMap WxMap paras);

    /**
     * 更新即时课进度
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/map/set_plan")
    Observable<HttpModel<HttpUpdateWatched>> updateWatchedByMap(@QueryMap WxMap paras);

    /**
     * 更新即时课的已读
     *
     * @param paras
     * @return
     */
    @GET("/v1/course/live/readed")
    Observable<HttpModel<HttpUpdateWatched>> readedImData(@QueryMap WxMap paras);

    /**
     * 获取线下结构课程
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/live/agency_courses")
    Observable<HttpPageModel<HttpCourseDetail>> getAgencyCourses(@QueryMap WxMap paras);

    /**
     * 获取某一门课程详情
     *
     * @param course_id 课程id
     * @param mark_id   用户定制id
     * @return
     */
    @GET("/v1/course/broadcast")
    Observable<HttpModel<HttpBroadcast>> getBroadCastCourseDetail(@Query("course_id") String course_id, @Query("map_id") String mark_id);

    /**
     * 获取实战地图老师评论
     *
     * @param paras
     * @return
     */
    @GET("/v1/course/live/comment")
    Observable<HttpHasStatusPageModel<HttpOnlineCourseComment>> getOnlineCourseComment(@QueryMap WxMap paras);

    /**
     * 获取机构课程列表
     *
     * @param paras
     * @return
     */
    @GET("/v1/org_course")
    Observable<HttpHasStatusPageModel<HttpCourseDetail>> getOrgCourse(@QueryMap WxMap paras);

    /**
     * 获取机构购买的课程列表
     *
     * @param paras
     * @return
     */
    @GET("/v1/organization/organization_buy_list")
    Observable<HttpPageModel<HttpOrderCourse>> getCompanyOrderCourse(@QueryMap WxMap paras);

    /**
     * 获得个人订单详情
     *
     * @param oid 订单id
     * @return
     */
    @GET("/v1/organization/organization_order_info")
    Observable<HttpModel<HttpOrderCourseInfo>> getCompanyOrderCourseInfo(@Query("organization_order_id") String oid);

    /**
     * 线下机构私课、保存提醒信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/organization/make_organization_order")
    Observable<HttpModel<WxMap>> makeCompanyOrder(@FieldMap WxMap params);

    /**
     * 课程是否支持导出
     *
     * @param params
     * @return
     */
    @GET("/v1/course/get_course_status")
    Observable<HttpModel<WxMap>> courseGetCourseStatus(@QueryMap WxMap params);

    /**
     * 线下课程获取即时课订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/order/make_online_order")
    Observable<HttpModel<WxMap>> makeOnlineOrder(@FieldMap WxMap params);

    /**
     * 机构下单
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/organization/organization_order_pay")
    Observable<HttpModel<HttpPay>> companyPayMoney(@FieldMap WxMap order_id);

    /**
     * 获取云信的sign信息
     *
     * @return
     */
    @GET("/v1/im/get_user_sign")
    Observable<HttpModel<WxMap>> getUserSign();

    /**
     * 获取群组id
     *
     * @param cid
     * @return
     */
    @GET("/v1/im/get_im_group_id")
    Observable<HttpModel<WxMap>> getImGroupId(@Query("course_id") String cid);

    /**
     * 获取课程参数的标签列表
     *
     * @param paras
     * @return
     */
    @GET("v2/user/course/college_tags")
    Observable<HttpHasStatusPageModel<HttpTagList>> getCollegeTags(@QueryMap WxMap paras);

    /**
     * 系列课程的标签列表
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/course/series_tags")
    Observable<HttpHasStatusPageModel<HttpTagList>> getSeriesTags(@QueryMap WxMap paras);

    /**
     * 获取课程中心的分类
     *
     * @param map
     * @return
     */
    @GET("/v1/user/course/xstagstat")
    Observable<HttpHasStatusPageModel<HttpTagList>> getTagLsit(@QueryMap WxMap map);

    /**
     * 适用于后台给线上课程下单
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/order/make_online_order_admin")
    Observable<HttpModel<WxMap>> adminMakeOnlineOrder(@FieldMap WxMap paras);

    /**
     * 评价公司课程
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/online_course/finish")
    Observable<HttpModel> finishOnlineCourse(@FieldMap WxMap paras);

    /**
     * 将系列课程打到域名
     *
     * @param map
     * @return
     */
    @GET("/v1/organization/series_course/sale")
    Observable<HttpModel> onSeriesCourseSale(@QueryMap WxMap map);

    /**
     * Single online-course counterpart of onSeriesCourseSale, with the same shape: a GET whose map
     * entries become query parameters on the online_course/sale path, answered by a raw HttpModel
     * with no typed payload. Because the path begins with a slash, Retrofit resolves it from the
     * host root of the base URL and drops any path segment the base URL carries. Nothing is sent
     * until the Observable is subscribed, and each subscription repeats the request.
     */
    @GET("/v1/organization/online_course/sale")
    Observable<HttpModel> onLineCourseSale(@QueryMap WxMap map);

    /**
     * 在互动的时候，传递参数
     *
     * @param imSaveData
     * @return
     */
    @POST("/v1/course/live/send")
    Observable<HttpModel<WxMap>> saveImData(@Body ImSaveData imSaveData);

    /**
     * 删除留课评论
     *
     * @param paras
     * @return
     */
    @GET("/v1/course/live/del")
    Observable<HttpModel<WxMap>> deleteComment(@QueryMap WxMap paras);

    /**
     * 付费直播切换
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/activity/status")
    Observable<HttpModel> changeStatus(@FieldMap WxMap paras);

    /**
     * 验证课程密码
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/course/checkpassword")
    Observable<HttpModel<HttpBroadcast>> checkPassWord(@FieldMap WxMap paras);

    /**
     * 取消公司课程合同
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/organization/organization_cancel_order")
    Observable<HttpModel<WxMap>> lineCourseCancelOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/v1/order/free_online_order")
    Observable<HttpModel<WxMap>>  makeFreeOnlineOrder(@FieldMap WxMap params);

}
