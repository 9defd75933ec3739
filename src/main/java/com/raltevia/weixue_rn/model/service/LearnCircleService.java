package com.raltevia.weixue_rn.model.service;

import com.raltevia.weixue_rn.model.httpmodel.HttpLcRank;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllSituation;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCommentRepsonse;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpDocDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnShare;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpMapDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherHead;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherLearnInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.LCMaterialResult;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.PerfectActivityInfo;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 学习圈service
 */

public interface LearnCircleService {



    /**
     * 获取学习圈的作者文章列表
     *
     * @param map
     * @return
     */
    @GET("/v1/user/learn_index/get_customer_head_for_learn")
    Observable<HttpModel<HttpOtherHead>> getOtherLearnHeadInfo(@QueryMap WxMap map);

    /**
     * 获取作者的个人信息
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_customer_info_for_learn")
    Observable<HttpModel<HttpOtherLearnInfo>> getOtherLearnInfo(@QueryMap WxMap paras);

    /**
     * 转发圈子
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_share")
    Observable<HttpModel<HttpLearnShare>> getCircleShare(@QueryMap WxMap paras);

    /**
     * 获取圈子列表，可根据用户id获取
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_learn_circle_dynamics")
    Observable<HttpPageModel<HttpCircleList>> getCircleList(@QueryMap WxMap paras);


    /**
     * 获取资料列表
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/circle_datum")
    Observable<HttpModel<LCMaterialResult>> getCircleDatum(@QueryMap WxMap paras);
    /**
     * 获取学习圈实战地图列表
     *
     */
    @GET("/v1/organization/study/map_list")
    Observable<HttpPageModel<HttpMapDetail>> orgMapList(@QueryMap WxMap params);

    /**
     * 获取公司的学习圈列表
     * @param params
     * @return
     */
    @GET("/v1/organization/learn/circle/list")
    Observable<HttpPageModel<HttpLCDetail>> orgLearnCircleList(@QueryMap WxMap params);

    /**
     * 获取当前用户的学习圈列表
     * @param params
     * @return
     */
    @GET("/v1/user/learn/circle_list")
    Observable<HttpPageModel<HttpLCDetail>> userLearnCircleList(@QueryMap WxMap params);

    /**
     * 获取用户的学习圈排行
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_learn_circle_ranking")
    Observable<HttpModel<HttpLcRank>> userLearnCircleUserRank(@QueryMap WxMap paras);

    /**
     * 获取单个学习圈信息
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_learn_circle_info")
    Observable<HttpModel<HttpLCDetail>> getLearnCircleInfo(@QueryMap WxMap paras);

    /**
     * 通过学习见生产的模板课程，获取该课程的课程各个信息
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/before_prepare")
    Observable<HttpModel<HttpLearnPreview>> getBeforePreare(@QueryMap WxMap paras);

    /**
     * 获取文档详情
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/doc/info")
    Observable<HttpModel<HttpDocDetail>> getDocInfo(@QueryMap WxMap paras);

    /**
     * 阅读文档成功
     *
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/learn/read_doc")
    Observable<HttpModel<Object>> readDoc(@FieldMap WxMap paras);

    /**
     * 获取学习圈动态进去的课程详情
     *
     * @param params
     * @return
     */
    @GET("/v1/user/learn_index/get_learn_circle_course")
    Observable<HttpModel<HttpLearnCourses>> getLearnCourses(@QueryMap WxMap params);

    /**
     * 获取前期准备的详情
     *
     * @param params
     * @return
     */
    @GET("/v1/user/learn/before_detail")
    Observable<HttpModel<Object>> getCourseBeforeDetail(@QueryMap WxMap params);

    /**
     * 结束准备
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/save_dynamics")
    Observable<HttpModel<Object>> saveDynamics(@QueryMap WxMap paras);

    /**
     * 评论完成后二维码生成
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/finish_info")
    Observable<HttpModel<HttpAllPreview>> getLearnFinishInfo(@QueryMap WxMap paras);

    /**
     * 学习见总情况
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/whole_info")
    Observable<HttpModel<HttpAllSituation>> getCourseWholeInfo(@QueryMap WxMap paras);

    /**
     * 获取学习情况
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn/learn_info")
    Observable<HttpModel<HttpCourseLearnInfo>> getCourseLearnInfo(@QueryMap WxMap paras);

    /**
     * 阅读动态
     *
     * @param paras
     * @return
     */
    @GET("v1/user/learn_index/set_show_dynamics")
    Observable<HttpModel<WxMap>> setReadDynamics(@QueryMap WxMap paras);

    /**
     * 获取各个未读的接口
     *
     * @param paras
     * @return
     */
    @GET("v1/user/learn_index/get_counts")
    Observable<HttpModel<WxMap>> getMessageCount(@QueryMap WxMap paras);

    /**
     * 获取单个学习圈的详情
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_activity_for_learn")
    Observable<HttpModel<HttpOfficialActivity>> getLearnCircleDetail(@QueryMap WxMap paras);

    /**
     * 获取当前学习圈意情况
     *
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/get_role")
    Observable<HttpModel<HttpLearnCircleRole>> getLearnCircleRole(@QueryMap WxMap paras);

    /**
     * 设置置顶
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/set_status")
    Observable<HttpModel<Object>> setTop(@QueryMap WxMap paras);

    /**
     * 获取官方活动的详情
     * @param paras
     * @return
     */
    @GET("v1/user/learn_index/get_learn_circle_activity_info")
    Observable<HttpModel<HttpOfficialActivity>> getActivityInfo(@QueryMap WxMap paras);

    /**
     * 回复评论
     * @param paras
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/learn_index/add_comment")
    Observable<HttpModel<HttpCommentRepsonse>> addOfficialComment(@FieldMap WxMap paras);

    /**
     * 删除官方评论
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/del_comment")
    Observable<HttpModel<Object>> deleteComment(@QueryMap WxMap paras);


    /**
     * 删除动态
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/set_status")
    Observable<HttpModel<Object>> deleteDynamic(@QueryMap WxMap paras);

    /**
     * 点赞
     * @param paras
     * @return
     */
    @GET("/v1/user/learn_index/set_support")
    Observable<HttpModel<Object>> addPraise(@QueryMap WxMap paras);

    /**
     * 评论官方活动
     * @param params
     * @return
     */
    @GET("/v1/user/learn_index/add_dynamics")
    Observable<HttpModel<Object>> addActivityComment(@QueryMap WxMap params);

    /**
     * 完成活动
     * @param params
     * @return
     */
    @GET("/v1/user/learn_index/close_activity")
    Observable<HttpModel<Object>> finishActivity(@QueryMap WxMap params);

    /**
     * 添加官方活动
     * @param params
     * @return
     *
     */
    @POST("/v1/user/learn_index/add_activity")
    Observable<HttpModel<Object>> addOfficialActivity(@Body PerfectActivityInfo params);

    /**
     * 获取学习圈官方活动列表
     * @param params
     * @return
     */
    @GET("/v1/user/learn_index/get_learn_circle_activity")
    Observable<HttpPageModel<HttpOfficialActivity>> getActivityList(@QueryMap WxMap params);

    /**
     * 删除官方活动
     * @param params
     * @return
     */
    @GET("/v1/user/learn_index/del_activity")
    Observable<HttpModel<Object>> deleteActivity(@QueryMap WxMap params);
}
