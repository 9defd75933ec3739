/*
 * Declares the app's general HTTP endpoints as a Retrofit service interface. Each method maps to
 * one relative path. A proxy built from the interface returns an RxJava Observable that sends the
 * request when it is subscribed and emits the parsed response wrapper. Paths that are referenced
 * by name are kept as string constants, and the rest are written inline. GET methods send their
 * arguments as query parameters, and methods marked form-encoded send them as a form body. No
 * method here needs another to be called first.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.core.common.BaseEntity;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpAppUpdate;
import com.raltevia.weixue_rn.model.httpmodel.HttpData;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.LoginModel;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpQuestionOutModel;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Interface fields are implicitly static final compile-time constants, which is what lets them
     * appear as annotation values below.
     */
    String LOGIN = "/v1/appoauth";
    String PLATE_LOGIN = "/v1/user/auth/auth_app";
    String USER_TEL_LOGIN = "/v1/user/auth/login";
    String GET_CODE = "/v1/user/auth/get_code";
    String BIND_PHONE = "/v1/user/auth/register";
    String SAVE_CRASH_LOG = "/v1/set_applog";//保存崩溃日志
    String GET_APP_UPDATE = "/v1/get_app_update";// 获取更新包地址
    String GET_TREE = "/v1/common/tag_list";// 课程收藏树
    String SAVE_GETUI_CID = "/v1/getui/set_cid";// 存储个推信息
    String DEL_GETUI_CID = "/v1/getui/del_cid";// 删除个推信息
    /**
     * This constant holds the same path that getTencentSignature writes inline, so the two have to
     * be changed together if the route moves.
     */
    String GET_TENCENT_SIGNATURE = "/v1/common/tencent/signature";// 腾讯云上传签名
    /**
     * The HttpModel return type here has no type argument, so no payload class is named for the
     * response body.
     */
    @GET(ApiService.SAVE_GETUI_CID)
    Observable<HttpModel> saveGeTuiCid(@Query("cid") String cid);

    @GET(ApiService.DEL_GETUI_CID)
    Observable<HttpModel> delGeTuiCid(@Query("cid") String cid);

    @GET(ApiService.GET_TREE)
    Observable<HttpModel<HttpData>> getTree(@QueryMap WxMap params);

    /**
     * bindPhone and register post the same form-field map to the same BIND_PHONE path. The HTTP
     * request they send is therefore identical, and any difference lies only in the map the caller
     * builds.
     */
    @FormUrlEncoded
    @POST(ApiService.BIND_PHONE)
    Observable<HttpModel<WxMap>> bindPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiService.BIND_PHONE)
    Observable<HttpModel<WxMap>> register(@FieldMap Map<String, String> map);

    /**
     * A field map is sent as an application/x-www-form-urlencoded body. Retrofit rejects a null
     * key or value in the map with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST(ApiService.USER_TEL_LOGIN)
    Observable<HttpModel<WxMap>> userTelLogin(@FieldMap Map<String, String> map);

    //用第3方应用的openid、token 去中台获取中台的openid、token(openid,unionid,sex,headimgurl,nickname)
    @GET(ApiService.PLATE_LOGIN)
    Observable<HttpModel<WxMap>> platLogin(@QueryMap Map<String,String> map);

    //为app提供登录接口
    @GET(ApiService.LOGIN)
    Observable<HttpModel<LoginModel>> login(@Query("openid") String openid,  @Query("unionid") String unionid,  @Query("nickname") String nickname,
                                            @Query("sex") String sex,  @Query("headimgurl") String header);

    //跟新个人信息
    @GET("/v2/user/info/get")
    Observable<HttpModel<User>> getUserInfo(@QueryMap WxMap map);

    @GET("/v1/organization/xxb/wait_receiving")
    Observable<HttpModel<WxMap>> getWaitReceiving(@QueryMap WxMap map);

    //保存意见反馈
    @GET("/v1/user/feedback/save")
    Observable<HttpModel<Object>> saveFeedBack(@QueryMap WxMap map);

    //获取问题标签
    @GET("/v1/user/feedback/question")
    Observable<HttpModel<HttpQuestionOutModel>> getQuestionList(@QueryMap WxMap map);

    /**
     * Uses the same HttpAppUpdate response type as getAppUpdate but reads a different path, so
     * either call can fill the same update model.
     */
    @GET("/v1/get_android_version_code")
    Observable<HttpModel<HttpAppUpdate>> getAndroidUpdate();

    //获取app更新地址
    @GET(ApiService.GET_APP_UPDATE)
    Observable<HttpModel<HttpAppUpdate>> getAppUpdate();

    //获取个人标签树
    @GET("/v1/user/info/tree_tags")
    Observable<HttpModel<HttpData>> getTreeTags(@QueryMap WxMap map);

    //崩溃日志上传
    @FormUrlEncoded
    @POST(ApiService.SAVE_CRASH_LOG)
    Observable<HttpModel> saveCrashInfo(@Field("logs") String str);

    //检查权限
    @GET("/v1/user/auth/check_token")
    Observable<HttpModel> checkLogin(@QueryMap WxMap params);

    //保存在线答疑
    @FormUrlEncoded
    @POST("/v1/organization/online_course/save_file")
    Observable<HttpModel<MediaDetail>> organizationOnlineCourseSaveFile(@FieldMap WxMap map);

    @GET("/v2/user/mba/get_mine")
    Observable<HttpModel<HttpMba>> getMineMba(@QueryMap WxMap map);

    //腾讯云上传接口
    @GET("/v1/common/tencent/signature")
    Observable<HttpModel<WxMap>> getTencentSignature();

    //腾讯视频处理
    @GET("/v1/common/tencent/media_process")
    Observable<HttpModel<WxMap>> mediaProcess(@QueryMap WxMap params);

    @FormUrlEncoded
    @POST("/v1/organization/online_course/list_file")
    Observable<HttpHasStatusPageModel<MediaDetail>> organizationOnlineCourseListFile(@FieldMap WxMap map);

    //用户答疑列表
    @FormUrlEncoded
    @POST("/v1/user/online_course/list_file")
    Observable<HttpHasStatusPageModel<MediaDetail>> userOnlineCourseListFile(@FieldMap WxMap map);

    @FormUrlEncoded
    @POST("/v1/organization/info/create_private_tag")
    Observable<HttpModel> createPrivateTag(@FieldMap WxMap map);

    @FormUrlEncoded
    @POST("/v1/organization/info/remove_private_tag")
    Observable<HttpModel> deletePrivateTag(@FieldMap WxMap map);

    @FormUrlEncoded
    @POST("/v1/organization/info/update_private_tag")
    Observable<HttpModel> updatePrivateTag(@FieldMap WxMap map);

    @FormUrlEncoded
    @POST("/v1/course/save_document")
    Observable<HttpModel<WxMap>> v1courseSaveDocument(@FieldMap WxMap map);

    /**
     * Overloads login by parameter type. This form-posted variant targets a different path and
     * returns BaseEntity, and the compiler picks it only when a single Map is passed.
     */
    @FormUrlEncoded
    @POST("/msi/save_share.php")
    Observable<BaseEntity> login(@FieldMap Map<String,String> params);

    @GET(ApiService.GET_CODE)
    Observable<HttpModel> getCode(@Query("mobile") String mobile,@Query("sign") String sign,@Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("/v1/user/online_course/save_file")
    Observable<HttpModel<MediaDetail>> userOnlineCourseSaveFile(@FieldMap WxMap map);

    @GET("/v1/user/survey/popup_check")
    Observable<HttpModel<HttpQuestionnairePopup>> checkQuestionnaire(@QueryMap WxMap params);

    //三方获取
    @GET("/v1/user/auth/check_uuid")
    Observable<HttpModel<WxMap>> checkUUID(@QueryMap WxMap params);
}
