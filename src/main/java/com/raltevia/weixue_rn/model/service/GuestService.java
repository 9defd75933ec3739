/*
 * Retrofit endpoints for online-course guests and teacher document shares. They cover listing,
 * deleting and retyping guests, saving question-and-answer shares, and listing, adding and
 * deleting teacher document posts. Each call returns an RxJava Observable that sends its request
 * only when subscribed.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGuest;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpQuestShare;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpTeacherDocument;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The guest list and guest delete send their map as URL query parameters over GET, and the other
 * five send it as a form body over POST; every path starts with a slash, so it resolves from the
 * base URL's host root.
 */
public interface GuestService {
    /**
     * Map entries become query parameters, and the JSON is parsed into an HttpHasStatusPageModel
     * of HttpGuest.
     */
    @GET("/v1/organization/online_course_guest/guest_list")
    Observable<HttpHasStatusPageModel<HttpGuest>> getGuestList(@QueryMap WxMap paras);

    /**
     * Deletion is sent as a GET, so its parameters travel in the URL query string rather than a
     * body, and the payload is read as an untyped Object.
     */
    @GET("/v1/organization/online_course_guest/delete_guest")
    Observable<HttpModel<Object>> getDeleteGuest(@QueryMap WxMap paras);

    @FormUrlEncoded
    @POST("/v1/organization/online_course_guest/set_guest_type")
    Observable<HttpModel<Object>> setGuestType(@FieldMap WxMap paras);

    /**
     * 保存问答分享
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/organization/online_course_guest/save_guest_share")
    Observable<HttpModel<HttpQuestShare>> saveQuestShare(@FieldMap WxMap paras);


    /**
     * 获取老师的的操作的课程
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/course/document/share/list")
    Observable<HttpHasStatusPageModel<HttpTeacherDocument>> getTeacherDocument(@FieldMap WxMap paras);

    /**
     * 老师分享课件贴
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/course/document/share/add")
    Observable<HttpModel<HttpQuestShare>> saveDucumentShare(@FieldMap WxMap paras);

    /**
     * 删除老师分享帖
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/course/document/share/delete")
    Observable<HttpModel<Object>> deleteTeacherDocument(@FieldMap WxMap paras);
}
