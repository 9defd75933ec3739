/*
 * Retrofit endpoints for organization notices: paged list, detail, user list, save, comment and
 * delete, each returning an RxJava Observable that sends its request on subscribe.
 */
package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.notice.ModelNotice;
import com.raltevia.weixue_rn.vp.user.homepage.notice.detail.NoticeInfoDetail;
import com.raltevia.weixue_rn.vp.user.homepage.notice.detail.personnel.UserListModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface NoticeService {
    /**
     * Map entries become query parameters; the result is a page model of HttpNotice.
     */
    @GET("/v1/organization/notice/list")
    Observable<HttpPageModel<HttpNotice>> getNoticeList(@QueryMap WxMap paras);

    @GET("/v1/organization/notice/info")
    Observable<HttpModel<NoticeInfoDetail>> getNoticeInfo(@QueryMap WxMap paras);

    @GET("/v1/organization/notice/user_list")
    Observable<HttpModel<UserListModel>> getUserList(@QueryMap WxMap paras);

    /**
     * The whole ModelNotice is serialized by the converter as the request body, unlike the maps
     * used elsewhere.
     */
    @POST("/v1/organization/notice/save")
    Observable<HttpModel> saveNotice(@Body ModelNotice notice);

    /**
     * Map entries become form fields; a null key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/v1/organization/notice/comment")
    Observable<HttpModel> addComment(@FieldMap WxMap paras);

    /**
     * Deletion goes as a form POST, and its raw HttpModel carries no typed payload.
     */
    @FormUrlEncoded
    @POST("/v1/organization/notice/delete")
    Observable<HttpModel> deleteNotice(@FieldMap WxMap paras);
}
