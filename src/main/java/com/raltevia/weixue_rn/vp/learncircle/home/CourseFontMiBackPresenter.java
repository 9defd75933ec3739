/*
 * Runs the network calls behind a course card and hands the results to the attached view.
 * getCourseBefore loads a course's learning info for setCourseLearnInfo. upLoadDatum posts an
 * uploaded file's record and refreshes the card. getOpenCourseLiveList loads live sessions for
 * setOpenCourseList. getCourseStatus is a plain helper that maps course status to the card's three
 * stage flags, and every success callback checks that a view is still attached first.
 */
package com.raltevia.weixue_rn.vp.learncircle.home;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;

/**
 * 课程卡片正面背面
 */

public class CourseFontMiBackPresenter extends AppPresenter<CourseFontMiBackView> {

    /**
     * 学习圈下课程具体数据
     * @param isShowBaseLoading 显示总体loading
     */
    public void getCourseBefore(HttpLearnCourses.DataBean courseDataBean, boolean isShowBaseLoading){
        // The request is keyed by learn id, course id and the user's organization id.
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", courseDataBean.getLearn_id());
        wxMap.put("course_id", courseDataBean.getCourse_id());
        wxMap.put("organization_id", Config.getUserOrganization_id());
        // isShowBaseLoading is handed to doHttpGoError as its last argument.
        doHttpGoError( RetrofitClient.createApi(LearnCircleService.class).getCourseLearnInfo(wxMap)
                , new WxNetWorkObserver<HttpModel<HttpCourseLearnInfo>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpCourseLearnInfo> iBaseBeanHttpModel) {
                        super.onSuccess(iBaseBeanHttpModel);
                        if (getView()!=null){
                            // A null model is passed on as null, which setCourseLearnInfo handles
                            // after updating roles.
                            getView().setCourseLearnInfo(iBaseBeanHttpModel==null?null:iBaseBeanHttpModel.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }, isShowBaseLoading);
    }

    /**
     * 上传作业文档
     */
    public void upLoadDatum(WxMap wxMap){
        // Adds fields to the caller's map; in company mode the upload is also sent with is_manager
        // set to "1".
        wxMap.put("organization_id", Config.getUserOrganization_id());
        if(Config.isCompany()){
            wxMap.put("is_manager", "1");//企业以管理员身份
        }
        doHttp(RetrofitClient.createApi(OrderService.class)
                        .upLoadDatum(wxMap)
                , new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel httpModel) {
                        if (getView() != null) {
                            // The card reloads its learning info, and the holding activity must be
                            // a LearnCircleActivity or the cast throws; it is told
                            // setNoRefresh(true) after each successful upload.
                            getView().onRefresh();
                            ((LearnCircleActivity)getHoldingActivity()).setNoRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * 获取小课的状态
     */
    public boolean[] getCourseStatus(HttpLearnCourses.DataBean mCourseDataBean) {
        // Exactly one flag is true in every branch: index 0 means before, 1 means middle and 2
        // means after.
        boolean[] boolCourseStatus = new boolean[3];
        if (BoolEnum.isTrue(mCourseDataBean.getLearn_course_status())){
            // For an unlocked course, a status below 3 marks the before stage, "4" the middle
            // stage and "5" the after stage. Any other value, such as "3", falls back to before,
            // and a locked course always marks before.
            if (Pub.getInt(mCourseDataBean.getCourse_status())<3){
                boolCourseStatus[0] = true;
                boolCourseStatus[1] = false;
                boolCourseStatus[2] = false;
            } else if (TextUtils.equals(mCourseDataBean.getCourse_status(),"4" )){
                boolCourseStatus[0] = false;
                boolCourseStatus[1] = true;
                boolCourseStatus[2] = false;
            } else if (TextUtils.equals(mCourseDataBean.getCourse_status(),"5" )){
                boolCourseStatus[0] = false;
                boolCourseStatus[1] = false;
                boolCourseStatus[2] = true;
            } else {
                boolCourseStatus[0] = true;
                boolCourseStatus[1] = false;
                boolCourseStatus[2] = false;
            }
        } else {
            boolCourseStatus[0] = true;
            boolCourseStatus[1] = false;
            boolCourseStatus[2] = false;
        }
        return boolCourseStatus;
    }

    public void getOpenCourseLiveList(String course_id, final boolean isCourseStatus, final HttpCourseLearnInfo.HttpLearningDetail learningDetail){
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        // The user's organization id is sent only when a company with a non-empty id exists and
        // the app is not in company mode.
        if (Config.getCompany()!=null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()){
            wxMap.put("user_organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class)
                        .getOpenCourseLiveList(wxMap)
                , new WxNetWorkObserver<HttpListModel<HttpOpenCourseLive>>() {
                    @Override
                    public void onSuccess(HttpListModel<HttpOpenCourseLive> dataListBeanHttpListModel) {
                        if (getView() != null) {
                            // The list comes back together with the stage flag and detail captured
                            // from setCourseLearnInfo, so the view can fill the middle stage in
                            // one call.
                            getView().setOpenCourseList(dataListBeanHttpListModel.getData(), isCourseStatus, learningDetail);
                        }
                    }
                });
    }
}
