/*
 * Declares the Retrofit HTTP endpoints for orders, payments, refunds, course details and settings,
 * order contacts, report details and ticket QR codes. Every method returns an RxJava Observable
 * that wraps the server's envelope: HttpModel for a single result and HttpListModel for lists.
 * POST methods marked @FormUrlEncoded send their map or field as a form body. GET methods put
 * their map or single value into the query string. A few paths are also kept as String constants
 * so other code can refer to the same route.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpCertChange;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserForTeacher;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOrderEmployee;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportDetail;
import com.raltevia.weixue_rn.vp.pay.HttpPay;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;
import com.raltevia.weixue_rn.vp.user.makeorder.SuccessInfoModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderService {

    //创建个人订单
    String MAKE_USER_ORDER = "/v1/order/make_order";
    @FormUrlEncoded
    @POST(MAKE_USER_ORDER)
    Observable<HttpModel<WxMap>> makeUserOrder(@FieldMap Map<String, String> fields);

    //创建公司订单
    String MAKE_COMMANY_ORDER = "/v1/order/make_org_order";
    /**
     * Same request shape as makeUserOrder; only the path differs.
     */
    @FormUrlEncoded
    @POST(MAKE_COMMANY_ORDER)
    Observable<HttpModel<WxMap>> makeCommanyOrder(@FieldMap Map<String, String> fields);


    //机构资质变更记录列表
    @FormUrlEncoded
    @POST("/v1/organization/get_organization_cert_change")
    Observable<HttpModel<HttpCertChange>> getOrganizationCertChange(@FieldMap WxMap httpParams);

    //机构购买资质
    @FormUrlEncoded
    @POST("/v1/organization/make_cert_order")
    Observable<HttpModel<WxMap>> makeCertOrder(@FieldMap WxMap wxMap);


    //创建拼课订单
    @FormUrlEncoded
    @POST("/v1/order/make_customer_course_order")
    Observable<HttpModel<WxMap>> makeCustomerCourseOrder(@FieldMap Map<String, String> fields);

    //创建机构订单
    @FormUrlEncoded
    @POST("/v1/organization/make_organization_order")
    Observable<HttpModel<WxMap>> makeOrganizationOrder(@FieldMap Map<String, String> fields);


    //余额支付
    @FormUrlEncoded
    @POST("/v1/order/money_pay")
    Observable<HttpModel<HttpPay>> moneyPay(@FieldMap Map<String, String> fields);


    //代报名支付
    @FormUrlEncoded
    @POST("/v1/order/ticket_pay")
    Observable<HttpModel<WxMap>> tickPay(@FieldMap Map<String, String> fields);

    //线下公司线上支付
    @FormUrlEncoded
    @POST("/v1/organization/organization_order_pay")
    Observable<HttpModel<WxMap>> companyPayMoney(@FieldMap WxMap wxMap);

    //关闭线上订单
    @FormUrlEncoded
    @POST("/v1/order/close_online_order_admin")
    Observable<HttpModel<WxMap>> orderCloseOnlineOrderAdmin(@FieldMap WxMap wxMap);

    /**
     * Posts the WxMap fields to change_order_method; like the close call above, its reply data is
     * a WxMap.
     */
    @FormUrlEncoded
    @POST("/v1/order/change_order_method")
    Observable<HttpModel<WxMap>> changeOrderMethod(@FieldMap WxMap wxMap);


    //个人订单联系人
    String GET_ORDER_CONTACTS = "/v1/order/person_order_contacts";

    @GET(GET_ORDER_CONTACTS)
    Observable<HttpModel<HttpOrderContacts>> getUserOrderContacts(@Query("course_id") String course_id);

    //课程详情
    String COURSE_DETAIL = "/v1/course/detail";

    /**
     * getCourseDetail and getButtonText both take the same kind of query map. getButtonText
     * declares a raw HttpModel, so its data carries no generic type and callers must read it
     * themselves.
     */
    @GET(COURSE_DETAIL)
    Observable<HttpModel<HttpCourseDetail>> getCourseDetail(@QueryMap WxMap wxMap);

    @GET("/v1/course/new_detail")
    Observable<HttpModel> getButtonText(@QueryMap WxMap wxMap);

    //课程拼课详情
    @GET("/v1/user/course/collage_detail")
    Observable<HttpModel<CollageModel>> getCollageCourseDetail(@QueryMap WxMap wxMap);


    //换人
    @FormUrlEncoded
    @POST("/v1/order/change_user")
    Observable<HttpModel> changeUser(@FieldMap Map<String, String> map);


    //课程详情
    String GET_ORDER_COURSE = "/v1/order/get_course";

    /**
     * Returns the same HttpCourseDetail model as getCourseDetail, but from the order route and
     * keyed by a single course_id.
     */
    @GET(GET_ORDER_COURSE)
    Observable<HttpModel<HttpCourseDetail>> getOrderCourse(@Query("course_id") String course_id);

    /**
     * course_id string 课程ID
     */
    @GET("/v1/order/organization_order_contacts")
    Observable<HttpModel<HttpOrderContacts>> getCompanyOrderContacts(@Query("course_id") String course_id);

    /**
     * Overload of the method above on the same path: it takes any set of query parameters instead
     * of only course_id. getCompanyOrderContacts2 below also calls this path but decodes the reply
     * as HttpOrderEmployee.
     */
    @GET("/v1/order/organization_order_contacts")
    Observable<HttpModel<HttpOrderContacts>> getCompanyOrderContacts(@QueryMap WxMap wxMap);

    /**
     * makeCourseOrder and makeInternalOrder both post a WxMap to make_nx_order and return a raw
     * HttpModel, so the requests they send are identical.
     */
    @FormUrlEncoded
    @POST("/v1/order/make_nx_order")
    Observable<HttpModel> makeCourseOrder(@FieldMap WxMap map);


    //课件文件上传
    @FormUrlEncoded
    @POST("/v1/course/upload_datum")
    Observable<HttpModel> upLoadDatum(@FieldMap WxMap params);

    //课件设置页初始化
    String GET_COURSE_CONFIG = "/v1/course/get_course_config";
    /**
     * getCourseConfig and resetDuration both decode into HttpCourseConfig, so either call can
     * refill the same settings model.
     */
    @GET(GET_COURSE_CONFIG)
    Observable<HttpModel<HttpCourseConfig>> getCourseConfig(@QueryMap WxMap params);

    //查看课程设置时长
    @GET("/v1/course/reset_duration")
    Observable<HttpModel<HttpCourseConfig>> resetDuration(@QueryMap WxMap params);


    //查看课件信息
    @GET("/v1/course/datum")
    Observable<HttpModel<HttpCourseDatum>> getCourseDatum(@QueryMap WxMap map);


    //撤单管理员线上 线下退款
    @FormUrlEncoded
    @POST("/v1/order/return_order")
    Observable<HttpModel> returnOrder(@FieldMap Map<String, String> params);

    //培训撤单
    @FormUrlEncoded
    @POST("/v1/order/cancel_order")
    Observable<HttpModel<WxMap>> cancelOrder(@FieldMap Map<String, String> params);

    /**
     * 内训支付接口
     */
    @FormUrlEncoded
    @POST("/v1/order/make_nx_order")
    Observable<HttpModel> makeInternalOrder(@FieldMap WxMap params);


    /**
     * The only v2 organization route here; the report comes back as HttpReportDetail.
     */
    @GET("/v2/organization/course/report")
    Observable<HttpModel<HttpReportDetail>> getCourseReportDetailV2(@QueryMap WxMap params);


    //用户账号列表
    @GET("/v2/user/course/get_user2teacher")
    Observable<HttpListModel<HttpUserForTeacher>> getUserForTeacher(@QueryMap WxMap wxMap);

    /**
     * Reads the data shown after an order succeeds, decoded into SuccessInfoModel.
     */
    @GET("/v1/order/get_success_info")
    Observable<HttpModel<SuccessInfoModel>> getSuccessInfo(@QueryMap WxMap wxMap);


    String TICKET_QR = "/v1/order/ticket_qr";

    /**
     * Sends only order_info_id as a form field. The reply is decoded as HttpCourseDetail, so the
     * ticket data arrives in the course detail model.
     */
    @FormUrlEncoded
    @POST(TICKET_QR)
    Observable<HttpModel<HttpCourseDetail>> getTicketQr(@Field("order_info_id") String order_info_id);


    /**
     * Uses the HttpListModel list envelope instead of HttpModel, like getUserForTeacher.
     */
    @GET("/v1/user/course/open_course/live/course/list")
    Observable<HttpListModel<HttpOpenCourseLive>> getOpenCourseLiveList(@QueryMap WxMap wxMap);

    /**
     * Same path and parameter as the single-argument getCompanyOrderContacts. The same reply is
     * read into HttpOrderEmployee instead of HttpOrderContacts.
     */
    @GET("/v1/order/organization_order_contacts")
    Observable<HttpModel<HttpOrderEmployee>> getCompanyOrderContacts2(@Query("course_id") String course_id);

}
