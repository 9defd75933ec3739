/*
 * Declares the user-side HTTP API as a Retrofit interface. Each method maps to one endpoint path
 * and turns its arguments into query parameters, form fields or a request body. It returns an
 * RxJava Observable of a response wrapper such as HttpModel, HttpPageModel or HttpListModel.
 * Retrofit builds the implementation at runtime, and the Observable return type needs an RxJava
 * call adapter on that Retrofit instance. Paths start with a slash, so they resolve against the
 * host of the base URL rather than any path it carries. The methods share no state here, and any
 * order between calls is up to the callers.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.AuthCheckModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.model.httpmodel.HttpOauth;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationAdminInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpRankModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacherList;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearnChart;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningBase;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncome;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncomeRecord;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.LearnManagerCircle;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.StudyHistoryModel;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpWaitList;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpContactId;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.user.improvement.complete.LandingImprovementModel;
import com.raltevia.weixue_rn.vp.user.mine.MeMainCertModel;
import com.raltevia.weixue_rn.vp.user.mine.MeMainNumModel;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserService {

    /**
     * These paths are kept as constants because annotation arguments must be compile-time
     * constants. Each one is used by exactly one method below: CREATE_CONTACTS by addContacts,
     * GET_USER_CONTACTS by getUserContacts, DELETE_CONTACTS by deleteContacts, CONTACTS_LIST by
     * getContactsList and GET_ADMIN_INFO by getOrganizationAdminInfo. As interface fields they are
     * implicitly public static final, so other code can read them too.
     */
    String CREATE_CONTACTS = "/v1/user/contact/create";
    String GET_USER_CONTACTS = "/v1/user/contact/get";
    String DELETE_CONTACTS = "/v1/user/contact/remove";
    String CONTACTS_LIST = "/v1/order/list_order_contacts";
    String GET_ADMIN_INFO = "/v1/organization/admin_group/admin_info";

    @GET("/v1/user/course/numstat")
    Observable<HttpModel<MeMainNumModel>> getNumStat(@QueryMap WxMap wxMap);

    @GET("/v2/user/info/cert_stat")
    Observable<HttpModel<MeMainCertModel>> getCertStat(@QueryMap WxMap wxMap);

    /**
     * The payload is typed as WxMap rather than a model class, so callers read it by key.
     */
    @GET("/v1/user/popup")
    Observable<HttpModel<WxMap>> certPopup(@QueryMap WxMap wxMap);

    @GET("/v1/user/info/unbind_auth")
    Observable<HttpModel> unBindAuth(@Query("type") String type);

    @GET("/v2/user/course/get_plan_course")
    Observable<HttpPageModel<LearnManagerCircle>> getPlanCourse(@QueryMap WxMap wxMap);

    @GET("/v2/user/course/study_plan")
    Observable<HttpModel<StudyHistoryModel>> getStudyPlan(@QueryMap WxMap wxMap);

    @GET("/v2/user/course/history_data")
    Observable<HttpModel<StudyHistoryModel>> getStudyTime(@QueryMap WxMap wxMap);



    @GET("/v2/user/course/study_history")
    Observable<HttpHasStatusPageModel<HttpRecommendList>> getStudyHistory(@QueryMap WxMap wxMap);

    @FormUrlEncoded
    @POST("/v1/user/info/base")
    Observable<HttpModel<WxMap>> saveUserInfo(@FieldMap Map<String,String> map);

    @POST("/v1/user/info/tags")
    Observable<HttpModel<WxMap>> saveTages(@Body UserTags userTags);

    @GET("/v2/organization/teacher/list")
    Observable<HttpModel<HttpTeacherList>> getTeacherList(@QueryMap WxMap wxMap);

    @FormUrlEncoded
    @POST("/v2/organization/teacher/save")
    Observable<HttpModel<WxMap>> saveTeacher(@FieldMap WxMap wxMap);

    @FormUrlEncoded
    @POST("/v2/organization/teacher/delete")
    Observable<HttpModel<WxMap>> delTeacher(@FieldMap WxMap wxMap);

    @GET("/v2/user/improve/base")
    Observable<HttpModel<HttpImprove>> getImproveBase(@QueryMap WxMap wxMap);

    @GET("/v2/user/improve/detail")
    Observable<HttpModel<HttpImprove>> getImproveDetail(@QueryMap WxMap wxMap);

    @GET("/v2/organization/data_auth/get")
    Observable<HttpModel<AuthCheckModel>> getDataAuth(@Query("organization_id") String organization_id);


    /**
     * This posts the same body type as saveStage below; only the path differs.
     */
    @POST("/v2/user/improve/save")
    Observable<HttpModel> saveImprove(@Body LandingImprovementModel model);

    @POST("/v2/user/improve/save_stage")
    Observable<HttpModel> saveStage(@Body LandingImprovementModel model);

    @GET("/v1/im/get_user_sign")
    Observable<HttpModel<WxMap>> getUserSign();

    @FormUrlEncoded
    @POST("/v1/user/auth/reset_password")
    Observable<HttpModel<Object>> changePassword(@FieldMap WxMap wxMap);

    @GET("/v1/user/info/get_organization")
    Observable<HttpModel<HttpOrganization>> getOrgaizationMessage(@QueryMap WxMap wxMap);

    @GET("/v1/user/info/organizations_count")
    Observable<HttpModel<WxMap>> getOrganizationsCount(@QueryMap WxMap wxMap);

    /**
     * The path comes from the GET_ADMIN_INFO constant, and the id argument is sent as
     * organization_id.
     */
    @GET(GET_ADMIN_INFO)
    Observable<HttpModel<HttpOrganizationAdminInfo>>getOrganizationAdminInfo(@Query("organization_id") String id);

    @GET("/v1/user/learn/circle_list")
    Observable<HttpPageModel<LearnManagerCircle>> getCircleList(@QueryMap WxMap wxMap);

    @FormUrlEncoded
    @POST(CONTACTS_LIST)
    Observable<HttpModel<List<HttpContacts>>> getContactsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(CREATE_CONTACTS)
    Observable<HttpModel<HttpContacts>> addContacts(@Field("mobile") String phone, @Field("fullname") String name, @Field("company") String company, @Field("job") String jobs,@Field("inviter") String inviter);

    @GET(GET_USER_CONTACTS)
    Observable<HttpModel<HttpContacts>> getUserContacts(@Query("contact_id") String id);


    /**
     * The argument order differs from addContacts: fullname comes first, then contact_id, so
     * positional calls must follow this signature and not the create one.
     */
    @FormUrlEncoded
    @POST("/v1/user/contact/update")
    Observable<HttpModel<HttpContactId>> updateContacts(@Field("fullname") String name, @Field("contact_id") String id, @Field("company") String company, @Field("job") String jobs, @Field("inviter") String inviter);

    @FormUrlEncoded
    @POST(DELETE_CONTACTS)
    Observable<HttpModel<HttpContacts>> deleteContacts(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/v1/user/auth/modify_phone")
    Observable<HttpModel> modifyPhone(@FieldMap WxMap wxMap);

    @FormUrlEncoded
    @POST("/v1/user/auth/bind_auth_app")
    Observable<HttpModel<Object>> bindAuthApp(@FieldMap WxMap wxMap);
    @GET("/v1/order/list_order_department ")
    Observable<HttpModel<HttpDepartment>> getDepartContactsList(@QueryMap WxMap wxMap);

    @GET("/v1/organization/user/exit_organization")
    Observable<HttpModel> exitOrganization(@Query("organization_id") String organization_id);


    @GET("/v1/user/info/check_code")
    Observable<HttpModel> checkCode(@QueryMap WxMap wxMap);

    /**
     * This takes no parameters, and the response is a list wrapper of HttpOauth items rather than
     * a single object.
     */
    @GET("/v1/user/info/auth_app_list")
    Observable<HttpListModel<HttpOauth>> getAuthAppList();

    @GET("/v1/user/sign")
    Observable<HttpModel<WxMap>> userSign(@QueryMap WxMap wxMap);

    @GET("/v1/user/live/waiting_list")
    Observable<HttpModel<HttpWaitList>> getWaitingList(@QueryMap WxMap wxMap);

    /**
     * 学习
     */
    @GET("/v1/user/home/index")
    Observable<HttpModel<HttpUserLearningBase>> v1UserHomeIndex(@QueryMap WxMap params);
    /**
     * The response is typed as the nested HttpUserLearningBase.LearningBean, not the whole
     * HttpUserLearningBase that v1UserHomeIndex returns.
     */
    @GET("/v1/user/home/learning")
    Observable<HttpModel<HttpUserLearningBase.LearningBean>> v1UserHomeLearning(@QueryMap WxMap params);
    /**
     * This uses its own HttpRankModel wrapper instead of HttpModel or a page model.
     */
    @GET("/v1/user/home/learning_rank")
    Observable<HttpRankModel<HttpLearningRank>> v1UserHomeLearningRank(@QueryMap WxMap params);
    @GET("/v1/user/home/learning_list")
    Observable<HttpHasStatusPageModel<HttpUserLearningLog>> v1UserHomeLearningList(@QueryMap WxMap params);
    @GET("/v1/user/home/learning_chart")
    Observable<HttpListModel<HttpUserLearnChart>> v1UserHomeLearnChart(@QueryMap WxMap params);


    /**
     * 直播间收益
     */
    @GET("/v1/user/live/revenue")
    Observable<HttpModel<LiveRoomIncome>> v1UserLiveRevenue(@QueryMap WxMap params);
    @GET("/v1/user/live/transaction")
    Observable<HttpPageModel<LiveRoomIncomeRecord>> v1UserLiveTransaction(@QueryMap WxMap params);
    /**
     * This is a GET driven by a query map, and its payload is typed as a plain HashMap of string
     * keys and values.
     */
    @GET("/v1/user/account/withdraw_action")
    Observable<HttpModel<HashMap<String,String>>> v1UserAccountWithdrawAction(@QueryMap WxMap params);
}
